/*
 * Database helpers that each open a new connection through MySQLConnect and run one query. The
 * helpers use connDB for the main data and connDBRegister for the registration data. Each copies
 * what it finds into a return value, an instance field or the given Swing components, then closes
 * the statement and connection. Errors are caught and printed, and chkRandCode and getCode also
 * show a dialog. priceSaleOrder, getDataRegistTBL and countBidRegistDB return instance fields, so
 * when no row is found or a query fails, the value left from an earlier call on the same object
 * can be returned. The exception is priceSaleOrder, which is reset to 0 when no row is found.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class DataMSQL {

    String date;
    private int cBid;
    String getData;
    boolean chkTBL = false;
    boolean chkLoan = false;
    String defualtReciept;
    double total;
    private int countBid;
    double totalGoods = 0.0;
    double priceSaleOrder = 0.0;
    String recive;
    DecimalFormat df = new DecimalFormat("#,###.00");
    DecimalFormat dfNoComma = new DecimalFormat("####.00");

    /**
     * Looks up code only in the sale order with the largest bid in the whole saleorder table. If
     * the largest bid is 57 and code has no row under bid 57, the result is 0, even when earlier
     * bids contain it. If an exception is thrown, the previously stored value is returned.
     */
    public double priceSaleOrder(String code) {

        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT price FROM saleorder  WHERE code = ? "
                    + "AND bid = (SELECT max(bid) FROM saleorder)");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                priceSaleOrder = r.getDouble("price");
            } else {
                this.priceSaleOrder = 0;
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceSaleOrder;
    }

    /**
     * The table name and the two amounts are joined into the SQL text, and the database computes
     * the subtraction. For example, recive 500.0 and pay 120.0 give "SET total=500.0-120.0", so
     * the row's total becomes 380. Only the row whose code matches is changed.
     */
    public void plusAndLimitCrDb(double recive, double pay, double reciveNew, double payNew, double reciveOld, double payOld, String code, String tbl) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("UPDATE " + tbl + " SET total=" + recive + "-" + pay + " WHERE code = ?");
            stm.setString(1, code);
            stm.execute();
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * jb1 to jb3 receive code, name and unit. The total goes to jb4 without grouping commas and to
     * both text fields with them, so 1234.5 shows as "1234.50" and "1,234.50". If no row matches,
     * nothing is changed.
     */
    public void showCodeAndName(JLabel jb1, JLabel jb2, JLabel jb3, String code, JTextField jt1, JTextField jt2, JLabel jb4) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT code,name, unit, total FROM code WHERE code = ?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                jb1.setText(r.getString("code"));
                jb2.setText(r.getString("name"));
                jb3.setText(r.getString("unit"));
                jb4.setText(dfNoComma.format(r.getDouble("total")));
                jt1.setText(df.format(r.getDouble("total")));
                jt2.setText(df.format(r.getDouble("total")));
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The label is set only when the code exists in the code table; otherwise it keeps its text.
     */
    public void showCodeOnly(JLabel jb, String jt) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT code,name, unit FROM code WHERE code = ?");
            stm.setString(1, jt);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                jb.setText(r.getString("code"));
            }

            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when any row of table tbl has this randcode. It returns false when no row
     * matches, and also after a SQL error once the dialog has been shown.
     */
    public boolean chkRandCode(String rCode, String tbl) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        boolean status = false;
        try {
            PreparedStatement stm = con.prepareStatement("SELECT *  FROM " + tbl + "  WHERE randcode = ?");
            stm.setString(1, rCode);
            stm.execute();

            ResultSet rs = stm.getResultSet();
            if (rs.next()) {
                status = true;
            }
            stm.close();
            con.close();
        } catch (SQLException ew) {
            ew.printStackTrace();
            JOptionPane.showMessageDialog(null, "ดึงมูลcode...ไม่ได้ครับ......." + ew);
        }

        return status;
    }

    /**
     * Same pattern as chkRandCode, but it matches the code column of table tbl.
     */
    public boolean getCode(String code, String tbl) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        boolean status = false;
        try {
            PreparedStatement stm = con.prepareStatement("SELECT code FROM " + tbl + "  WHERE code = ?");
            stm.setString(1, code);
            stm.execute();
            ResultSet rs = stm.getResultSet();
            if (rs.next()) {
                status = true;
            }
            stm.close();
            con.close();
        } catch (SQLException ew) {
            ew.printStackTrace();
            JOptionPane.showMessageDialog(null, "ดึงมูลcode...ไม่ได้ครับ......." + ew);
        }

        return status;
    }

    /**
     * Reads only the first row of regist from the registration connection. getData starts as null,
     * so it stays null if no row has ever been found.
     */
    public String getDataRegistTBL() {

        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDBRegister();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT registtype FROM regist");
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                getData = r.getString("registtype");
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getData;
    }

    /**
     * COUNT(bid) skips rows whose bid is NULL. The result column is read by the label
     * "count(bid)", the expression text as written in the query. cBid starts at 0.
     */
    public int countBidRegistDB(String tbl) {

        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDBRegister();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT count(bid) FROM " + tbl + "");
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                cBid = r.getInt("count(bid)");
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cBid;
    }

    public static void main(String[] args) {

    }
}
