/*
 * Runs single-table SQL reads and updates through MySQLConnect and gives the results to Swing
 * screens, either as return values or by writing them into text fields and labels the caller
 * passes in. Each method opens its own connection with connDB, so no method relies on another
 * having run first. Many methods put a caller-supplied table or column name into the SQL text,
 * while row values are bound as parameters. On an error most methods show a dialog, two only print
 * it, and the caller gets a default value rather than an exception.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ClassAboutSQL {

	/**
	 * Formats amounts with grouping and exactly two decimals. For example, 1234.5 becomes
	 * 1,234.50, and 0.5 becomes .50 because the integer part is optional.
	 */
	DecimalFormat dfComma = new DecimalFormat("#,###.00");
	/**
	 * Shared by totalCrOrDb, cancelBecomeCrOrDb and sumTotalAllCrAndDb, which all return it. When
	 * a query finds no row or fails, the caller gets whatever the last of these calls stored.
	 */
	double total;
	boolean nameBusiness, chkBecome, chkSale;
	/**
	 * Fallback result of sumSale; nothing in this class changes it from 0.
	 */
	int sumSale = 0;

	/**
	 * Reports whether a lotnumber row matches both this lot number and this product code. An error
	 * shows a dialog and yields false.
	 */
	public boolean checkLotNumber(String lotNo, String code) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT lotnumber FROM lotnumber WHERE lotnumber=? AND  code=?");
			stm.setString(1, lotNo);
			stm.setString(2, code);

			stm.execute();
			ResultSet r = stm.getResultSet();

			// On a match the method returns at once, so after this point only closeConnection in
			// the finally block runs.
			if (r.next()) {
				return true;
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		} finally {
			c.closeConnection();
		}
		return false;
	}

	/**
	 * Starts as "0" and keeps the last value read, so a later failed read returns the previous
	 * value instead of "0".
	 */
	String valueTax = "0";

	/**
	 * Reads the valuetax column from the first row the unordered query returns, and stores it in
	 * the field before returning it.
	 */
	public String valueTax() {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			Statement stm = con.createStatement();
			stm.execute("SELECT * FROM valuetax");
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				return valueTax = r.getString("valuetax");
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ดูข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		} finally {
			c.closeConnection();
		}
		return valueTax;
	}

	public void selectEditPayMoney(String rCode, JTextField jt1, JTextField jt2, JTextField jt3) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT * FROM sale WHERE randcode=?");
			stm.setString(1, rCode);
			stm.execute();
			ResultSet r = stm.getResultSet();

			// Only the first matching sale row is shown. The paid amount is shown as a plain
			// double (e.g. 1500.0), while total and change go through dfComma (e.g. 1,500.00).
			// With no match the fields keep their text.
			if (r.next()) {
				double pay = r.getDouble("pay");
				double totalSQL = r.getDouble("total");
				double moneyChange = r.getDouble("moneychange");

				jt1.setText(String.valueOf(pay));
				jt2.setText(dfComma.format(totalSQL));
				jt3.setText(dfComma.format(moneyChange));
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ดูข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		}
	}

	/**
	 * Counts the rows of tbl for one randcode by counting bid, so rows with a null bid are not
	 * counted. An aggregate without GROUP BY always gives one row, so the fallback is reached only
	 * on error.
	 */
	public int sumSale(String tbl, String rCode) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT count(bid) FROM " + tbl + " WHERE randcode=?");
			stm.setString(1, rCode);

			stm.execute();
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				return r.getInt("count(bid)");
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ดูข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		} finally {
			c.closeConnection();
		}
		return sumSale;
	}

	/**
	 * True only when the row for code in tbl has txtbecome exactly "YES". Any other value, a
	 * missing row or an error gives false. A null txtbecome throws inside the try, so it also ends
	 * in the dialog and false.
	 */
	public boolean checkBecome(String code, String tbl) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT txtbecome FROM " + tbl + " WHERE code=?");
			stm.setString(1, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				String txtBecome = r.getString("txtbecome");
				if (txtBecome.equals("YES")) {
					return true;
				}
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		} finally {
			c.closeConnection();
		}
		return false;
	}

	/**
	 * Same check as checkBecome, but on the sale column, which upValueCrAndDb writes.
	 */
	public boolean checkBecomeSale(String code, String tbl) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT sale FROM " + tbl + " WHERE code=?");
			stm.setString(1, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				String sale = r.getString("sale");
				if (sale.equals("YES")) {
					return true;
				}
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		} finally {
			c.closeConnection();
		}
		return false;
	}

	/**
	 * Returns the named column from the first row of namebusiness, or "" when the table is empty
	 * or the query fails. field is both put into the SELECT and used as the result label, so it
	 * has to be a plain column name.
	 */
	public String nameBusiness(String field) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			Statement stm = con.createStatement();

			stm.execute("SELECT " + field + " FROM namebusiness ");
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				return r.getString("" + field + "");
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			c.closeConnection();
		}
		return "";
	}

	/**
	 * True when the first namebusiness row has a non-null namebusiness column. Errors are only
	 * printed and give false.
	 */
	public boolean chkName() {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			Statement stm = con.createStatement();

			stm.execute("SELECT namebusiness FROM namebusiness ");
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				String name = r.getString("namebusiness");
				if (name != null) {
					return true;
				}
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			c.closeConnection();
		}
		return false;
	}

	/**
	 * Reads total for code from tbl. If several rows match, the loop keeps the last one; with
	 * none, the shared total from an earlier call is returned.
	 */
	public double totalCrOrDb(String tbl, String code) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT total FROM " + tbl + " WHERE code=?");
			stm.setString(1, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				total = r.getDouble("total");
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "เลือกข้อมูลไม่ได้" + e1);
		}
		return total;
	}

	/**
	 * Sets txtbecome to 'NO' and total to 0 for the row with this code. The return value is the
	 * shared total field, which this method does not change.
	 */
	public double cancelBecomeCrOrDb(String tbl, String code) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("UPDATE " + tbl + " SET txtbecome='NO', total=0 WHERE code=?");
			stm.setString(1, code);

			stm.execute();
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "ปรับปรุงข้อมูลไม่ได้" + e1);
		}
		return total;
	}

	/**
	 * Sums total over every row of tbl. SQL sum over no rows is NULL, which getDouble reads as 0.
	 */
	public double sumTotalAllCrAndDb(String tbl) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			Statement stm = con.createStatement();

			stm.execute("SELECT sum(total) FROM " + tbl + "");
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				total = r.getDouble("sum(total)");
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "เลือกข้อมูลไม่ได้" + e1);
		}
		return total;
	}

	/**
	 * Adjusts the stored total by adding plus and subtracting pay, and sets txtbecome and sale in
	 * the same statement. For example, total 500 with plus 200 and pay 150 becomes 550. The two
	 * doubles enter the SQL as Java's string form of the numbers.
	 */
	public void upValueCrAndDb(double plus, double pay, String code, String tbl, String txtBecome, String txtSale) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("UPDATE " + tbl + " SET total=(total+" + plus + ")-" + pay
					+ ", txtbecome= ?, sale= ? WHERE code = ?");
			stm.setString(1, txtBecome);
			stm.setString(2, txtSale);
			stm.setString(3, code);

			stm.execute();
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "ปรับปรุงข้อมูลไม่ได้" + e1);
		} finally {
			c.closeConnection();
		}
	}

	/**
	 * Adds one row to tbl. total is bound as a string, and the database converts it to the column
	 * type.
	 */
	public void insertDataDbCr(String code, String name, String address, String tel, String tbl, String total,
			String sale, String txtBecome, String user) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("INSERT INTO " + tbl
					+ "( code, name, address, tel, total, sale, txtbecome, user) VALUES( ?, ?, ?, ?, ?, ?, ?, ?)");
			stm.setString(1, code);
			stm.setString(2, name);
			stm.setString(3, address);
			stm.setString(4, tel);
			stm.setString(5, total);
			stm.setString(6, sale);
			stm.setString(7, txtBecome);
			stm.setString(8, user);

			stm.execute();
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		}
	}

	/**
	 * Returns whether tbl already holds a row with this code. An error shows a dialog and returns
	 * false.
	 */
	public boolean checkCodeDbCr(String code, String tbl) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		// The flag lets the statement and connection be closed before the result is returned.
		boolean chkCode = false;
		try {
			PreparedStatement stm = con.prepareStatement("SELECT code FROM " + tbl + " WHERE code=?");
			stm.setString(1, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				chkCode = true;
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		}
		return chkCode;
	}

	/**
	 * Copies code, name, address and tel of the first matching row into the label and the three
	 * fields. With no match they keep their current text.
	 */
	public void selectCode(String code, JTextField jt1, JTextField jt2, JTextField jt3, String tbl, JLabel jb) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT * FROM " + tbl + "  WHERE code = ?");
			stm.setString(1, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				jb.setText(r.getString("code"));
				jt1.setText(r.getString("name"));
				jt2.setText(r.getString("address"));
				jt3.setText(r.getString("tel"));
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "เลือกข้อมูลไม่ได้" + e1);
		}
	}

	/**
	 * Overwrites name, address and tel for code in tbl, leaving code, total, sale and txtbecome as
	 * they are.
	 */
	public void updateDataDbCr(String code, String name, String address, String tel, String tbl) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("UPDATE " + tbl + "" + " SET  name=?, address=?, tel=?"
					+ " WHERE code=?");
			stm.setString(1, name);
			stm.setString(2, address);
			stm.setString(3, tel);
			stm.setString(4, code);

			stm.execute();
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + e1);
			e1.printStackTrace();
		}
	}

	public static void main(String[] args) {
	}

}
