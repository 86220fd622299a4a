/*
 * Reads and updates stock figures in the code and lotnumber tables. Each method opens its own
 * MySQLConnect connection, runs one prepared statement and calls closeConnection in finally, so
 * this happens on success and on failure. Query results are also kept in instance fields that each
 * method resets first, so a shared instance holds the last value read. Failures are printed and
 * give the default value (null or 0); only the update also shows a dialog.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;

public class ClassAboutTotalGoods {

    double total;
    private int countBid;
    double totalGoods = 0;
    double priceSaleOrder = 0;
    String recive;
    /**
     * Formats with grouping and two decimals, e.g. 1234.5 becomes "1,234.50"; dfNoComma gives
     * "1234.50".
     */
    DecimalFormat df = new DecimalFormat("#,###.00");
    DecimalFormat dfNoComma = new DecimalFormat("####.00");
    String chkBecome;
    private double totalLot;

    /**
     * Returns null when the code is not found or the query fails.
     */
    public String chkBecome(String code) {//เช็ค สถานะ ว่า ผ่าน มไล่เรียงมั๊ย
        // Reset first so a missing code or a failed query returns null instead of the previous
        // call's value.
        chkBecome = null;
        MySQLConnect connect = new MySQLConnect();
        Connection con = connect.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT become FROM code WHERE code = ?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                chkBecome = r.getString("become");
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            connect.closeConnection();
        }
        return chkBecome;
    }

    /**
     * Returns 0 when no row matches or the query fails.
     */
    public double stockGoods(String code) {
        // Cleared before the query so an exception returns 0, not a stale total.
        totalGoods = 0;
        MySQLConnect connect = new MySQLConnect();
        Connection con = connect.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT total FROM code WHERE code = ?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                totalGoods = r.getDouble("total");
            } else {
                totalGoods = 0;
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            connect.closeConnection();
        }
        return totalGoods;
    }

    //เช็คสินค้าในสต็อค งานนี้เรย่้อกเช็คสินค้าก่อน return เอาไปใช้คำนวณต่อ
    public double stockOneLotNumber(String code, String lot) {
        totalLot = 0;
        MySQLConnect connect = new MySQLConnect();
        Connection con = connect.connDB();
        try {
            // Matches one lot of one code; when there is no such row, the else branch sets 0.
            PreparedStatement stm = con.prepareStatement("SELECT total FROM lotnumber WHERE code = ? AND lotnumber=?");
            stm.setString(1, code);
            stm.setString(2, lot);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                totalLot = r.getDouble("total");
            } else {
                totalLot = 0;
            }

            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            connect.closeConnection();
        }
        return totalLot;
    }

    //เช็คสินค้าในสต็อค งานนี้เรย่้อกเช็คสินค้าก่อน return เอาไปใช้คำนวณต่อ
    public double stockAllLotNumber(String code) {
        totalLot = 0;
        MySQLConnect connect = new MySQLConnect();
        Connection con = connect.connDB();
        try {
            // An aggregate query always returns one row; when no lots match, SUM is NULL and
            // getDouble turns it into 0, so the else branch only runs if no row comes back at all.
            PreparedStatement stm = con.prepareStatement("SELECT sum(total) FROM lotnumber WHERE code = ?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                // The column is read by the label MySQL gives the unaliased expression.
                totalLot = r.getDouble("sum(total)");
            } else {
                totalLot = 0;
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            connect.closeConnection();
        }
        return totalLot;
    }

    //update total,become
    public void plusAndLimitGoods(double recive, double pay, double reciveNew, double payNew, double reciveOld, double payOld, String code, String yn) {
        MySQLConnect connect = new MySQLConnect();
        Connection con = connect.connDB();
        try {
            // Adjusts stock by the difference between new and old receipts: total 100, recive 30,
            // reciveOld 20 gives 110. become is set to yn in the same statement.
            PreparedStatement stm = con.prepareStatement("UPDATE  code SET total=(total+?)-?, become=? WHERE code = ?");
            stm.setDouble(1, recive);
            stm.setDouble(2, reciveOld);
            stm.setString(3, yn);
            stm.setString(4, code);
            stm.execute();

            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the read methods, a failed update is also shown to the user with the
            // exception text.
            JOptionPane.showMessageDialog(null, "ปรับปรุงข้อมูลไม่ได้" + e);
        } finally {
            connect.closeConnection();
        }

    }

    public static void main(String[] args) {

    }
}
