/*
 * Runs further queries for the same Swing screens through MySQLConnect: sums and counts over
 * tables, a product cost lookup, lot-number checks and quantity changes, and filling a combo box
 * with lots. Each method opens its own connection and binds row values as parameters, while table
 * and column names from the caller go into the SQL text. The sum and cost methods store their
 * results in fields of this object, so an empty result or an error returns the value from the
 * previous call. Lots travel as "lot:expiry" strings.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class ClassAboutSQL2 {

	DecimalFormat dfComma = new DecimalFormat("#,###.00");
	/**
	 * total is set by the three sum methods and cost by selectCostByCode; both keep their values
	 * between calls.
	 */
	double total, cost;
	boolean nameBusiness, chkBecome, chkSale;
	/**
	 * Last count from sumTotalSQL, returned unchanged if the query fails.
	 */
	int sumSaleOrSaleOrder = 0;

	/**
	 * Looks up cost in the code table; if several rows match, the last one wins.
	 */
	public double selectCostByCode(String code) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT cost  FROM code WHERE code=? ");
			stm.setString(1, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				cost = r.getDouble("cost");
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "เลือกข้อมูลไม่ได้" + e1);
		}
		return cost;
	}

	/**
	 * Counts non-null bid values over the whole table, with no filter.
	 */
	public int sumTotalSQL(String tbl) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			Statement stm = con.createStatement();

			stm.execute("SELECT count(bid)  FROM " + tbl + " ");
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				sumSaleOrSaleOrder = r.getInt("count(bid)");
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "เลือกข้อมูลไม่ได้" + e1);
		}
		return sumSaleOrSaleOrder;
	}

	/**
	 * Sums the named column over the rows of tbl for one randcode. The result is read back under
	 * the label sum(field), e.g. sum(total). No matching rows give SQL NULL, which is read as 0.
	 */
	public double sumTotalSQLRandcode(String tbl, String field, String rd) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT sum(" + field + ")  FROM " + tbl + " WHERE randcode=?");
			stm.setString(1, rd);

			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				total = r.getDouble("sum(" + field + ")");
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
	 * Sums field over rows whose dateeng lies between date1 and date2, both ends included, and
	 * whose column field2 equals fSQL. The dates are bound as strings, so they must be written in
	 * a form the dateeng column compares correctly.
	 */
	public double sumTotalSQLDateByType(String tbl, String field, String date1, String date2, String field2,
			String fSQL) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT sum(" + field + ")  FROM " + tbl
					+ " WHERE dateeng BETWEEN ?  AND ? AND " + field2 + "=?");
			stm.setString(1, date1);
			stm.setString(2, date2);
			stm.setString(3, fSQL);

			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				total = r.getDouble("sum(" + field + ")");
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
	 * Same as sumTotalSQLDateByType, without the extra column filter.
	 */
	public double sumTotalSQLDate(String tbl, String field, String date1, String date2) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT sum(" + field + ")  FROM " + tbl
					+ " WHERE dateeng BETWEEN ?  AND ?");
			stm.setString(1, date1);
			stm.setString(2, date2);

			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				total = r.getDouble("sum(" + field + ")");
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
	 * Sets chksale to 'YES' on every saleorder row with this code.
	 */
	public void updateTxtSaleYes(String code) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("UPDATE saleorder SET chksale='YES' WHERE code = ?");
			stm.setString(1, code);

			stm.execute();
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "ปรับปรุงข้อมูลไม่ได้"+e1);
		}
	}
	

	/**
	 * Unlike ClassAboutSQL.checkLotNumber, tbl here names a column of lotnumber that must hold
	 * 'YES'. For example, tbl "sale" requires sale='YES' for the given code and lot.
	 */
	public boolean checkLotNumber (String tbl, String code, String lotNo) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT lotnumber FROM lotnumber WHERE  "+tbl+"='YES' AND code=? AND lotnumber=?");
			stm.setString(1, code);
			stm.setString(2, lotNo);

			stm.execute();
			ResultSet r = stm.getResultSet();
			if(r.next()) {
				return true;
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้"+e1);
			e1.printStackTrace();
		} finally {
			c.closeConnection();
		}
		return false;
	}
	
	/**
	 * Replaces an old quantity with a new one in the lot's total by computing total minus newLot
	 * plus oldLot. For example, total 100 with oldLot 5 and newLot 8 gives 97.
	 */
	public void plusLimitLotNumber (String code, String lotNum, double newLot, double oldLot) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("UPDATE  lotnumber SET total=(total-"+newLot+")+"+oldLot+" WHERE code = ? AND lotnumber=?");
			stm.setString(1, code);
			stm.setString(2, lotNum);

			stm.execute();
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "ปรับปรุงข้อมูลไม่ได้"+e1);
		}
	}

	/**
	 * Returns "lot:dateexp" for the sale row with this randcode and code. It returns "" when the
	 * lot is empty, no row matches or an error occurs; a null lotnumber throws and also ends in
	 * "".
	 */
	public String selectLotForEdit(String rCode, String code) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT lotnumber, dateexp FROM sale WHERE randcode = ? AND code=?");
			stm.setString(1, rCode);
			stm.setString(2, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				String lot = r.getString("lotnumber");
				if (!lot.equals("")) {
					return (r.getString("lotnumber")+":"+r.getString("dateexp"));
				}
				return "";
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
	 * Returns "lot:dateexpth" for the first lotnumber row of code the unordered query returns, or
	 * "" when there is none.
	 */
	public String selectLotNumberForTBL(String code) {
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT lotnumber, dateexpth FROM lotnumber WHERE code = ?");
			stm.setString(1, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				return (r.getString("lotnumber")+":"+r.getString("dateexpth"));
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

	public void selectLotNumberForClick(String code, JComboBox jcb) {
		// Clearing first makes the box list only this code's lots, one "lot:dateexpth" item per
		// row. On an error it keeps whatever was added before the failure.
		jcb.removeAllItems();
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try {
			PreparedStatement stm = con.prepareStatement("SELECT lotnumber, dateexpth FROM lotnumber WHERE code = ?");
			stm.setString(1, code);

			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				String lot = r.getString("lotnumber");
				String dateExp = r.getString("dateexpth");
				jcb.addItem(lot + ":" + dateExp);
			}
			stm.close();
			con.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public static void main(String[] args) {
	}
}
