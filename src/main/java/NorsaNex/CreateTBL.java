/*
 * Sets up the application's MySQL schema. main first creates two databases over a direct server
 * connection, then calls one method per table in a fixed order. Each table method opens its own
 * connection through MySQLConnect and runs one CREATE TABLE whose key is an auto-increment bid
 * column; some methods also insert seed rows in the same try block. Failures are caught inside
 * each method and only printed, so a failed step does not stop the later calls.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * Each public method stands alone and can be called on its own. The two fields are scratch state
 * shared by those calls, not data passed from one call to the next.
 */
public class CreateTBL {

	/**
	 * Reassigned at the start of every method with the connection that call opens, so its value is
	 * only meaningful while that method runs.
	 */
	Connection con = null;
	/**
	 * Written only by createDB, which also returns it. The table methods declare their own local
	 * sql or SQL variable and never touch this field.
	 */
	String sql;

	/**
	 * Creates a database named strDB over a server-level connection and returns the statement it
	 * ran. It returns null if the connection or the statement fails, for example when the database
	 * already exists.
	 */
	public String createDB(String strDB) {
		try {
			// Loads the MySQL JDBC driver class by name before DriverManager is asked for a
			// connection.
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException ex) {
			// A missing driver only shows a dialog. Execution still falls through to
			// getConnection, whose failure then ends in the null return below.
			JOptionPane.showMessageDialog(null, "ติดต่อฐานข้อมูลไม่ได้...");
		}

		try {
			// The URL names no database, so the connection is made to the server itself, which is
			// what CREATE DATABASE needs.
			con = DriverManager.getConnection("jdbc:mysql://127.0.0.1", "roots", "DB_PASSWORD_PLACEHOLDER");
			Statement st = con.createStatement();
			// strDB is pasted in as-is, so it must be a valid MySQL identifier.
			// createDB("possoftnew") runs "CREATE DATABASE possoftnew".
			sql = "CREATE DATABASE " + strDB;
			st.executeUpdate(sql);
			System.out.println("สร้างฐานข้อมูล " + strDB + " เรียบร้อยแล้ว");

		} catch (SQLException e) {
			e.printStackTrace();
			// The finally block below still runs after this return, so the connection is closed on
			// the failure path as well.
			return null;
		} finally {
			try {
				// The null check covers a first call on a new instance where getConnection threw
				// before con was ever assigned.
				if (con != null) con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Reached only on success, so callers can tell success (the SQL text) from failure (null).
		return sql;
	}

	/**
	 * Creates debitpay. Its column layout matches creditpay from createCreditPayTBL; only the
	 * table name differs. pay is a double while total is stored as varchar.
	 */
	public void createDebitPayTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE debitpay( bid int(11) auto_increment , "

					+ " dateth varchar(100), "

					+ " dateeng varchar(100), "

					+ " code varchar(500), "

					+ " name varchar(500), "

					+ " address text, "

					+ " tel varchar(100), "

					+ " becomedebit varchar(100), "

					+ " pay double, "

					+ " total varchar(100), "

					+ " user varchar(500), "

					+ " randcode varchar(100), "

					+ " primary key(bid))";
			// Uses execute rather than executeUpdate; a DDL statement returns no result set either
			// way.
			st.execute(sql);

			// The statement and connection are closed here on the success path. If CREATE TABLE
			// throws, control jumps past these two lines.
			st.close();
			con.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			// Runs on both paths, so MySQLConnect is asked to release its connection even when
			// CREATE TABLE failed before the explicit closes.
			connDB.closeConnection();
		}
	}

	/**
	 * Creates nameuserdefault with codeuser and nameuser columns. Unlike several sibling methods,
	 * it inserts no seed row.
	 */
	public void createNameUserDefault() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE TABLE nameuserdefault ( bid int(11) auto_increment , " + " codeuser VARCHAR(200), "
					+ " nameuser VARCHAR(200), " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง userDefault ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates valuetax and seeds it with a single row holding 7. On a fresh table that row gets
	 * bid 1.
	 */
	public void createValueTax() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE TABLE valuetax ( bid int(11) auto_increment , " + " valuetax double, " + " primary key(bid))";
			st.execute(sql);

			// Runs only if CREATE TABLE succeeded, because an exception skips straight to the
			// catch. Rerunning against an existing table therefore adds no second row.
			sql = "INSERT INTO valuetax (valuetax)VALUES(7)";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง valueTax ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates the numbers table and fills it with n = 1 through 10. In a fresh table these rows
	 * get bid 1 through 10, so bid and n match.
	 */
	public void createNumberBarcode() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE TABLE numbers ( bid int(11) auto_increment , " + " n INT, " + " primary key(bid))";
			st.execute(sql);

			// A single multi-row INSERT adds all ten values in one statement.
			sql = "INSERT INTO  numbers (n)VALUES(1),(2),(3),(4),(5),(6),(7),(8),(9),(10)";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง product ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates product and inserts one placeholder row with empty strings and qty 0, so the table
	 * starts with exactly one row.
	 */
	public void createProductBarcode() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE TABLE product ( bid int(11) auto_increment , " + " product_code VARCHAR(50), "
					+ " product_name VARCHAR(100), " + " qty INT, " + " randcode VARCHAR(50), " + " primary key(bid))";
			st.execute(sql);

			sql = "INSERT INTO  product (product_code, product_name, qty, randcode)VALUES('', '', 0, '')";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง product ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates barcode, which has the same shape as product but uses the column names code, name
	 * and count. It is seeded with the same kind of empty row with count 0.
	 */
	public void createBarcode() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE TABLE barcode ( bid int(11) auto_increment , " + " code VARCHAR(50), " + " name VARCHAR(100), "
					+ " count INT, " + " randcode VARCHAR(50), " + " primary key(bid))";
			st.execute(sql);

			sql = "INSERT INTO  barcode (code, name, count, randcode)VALUES('', '', 0, '')";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง product ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates pwd with name and pwd columns plus sixteen varchar(50) columns, pwd1 to pwd16. It
	 * then inserts one initial account row.
	 */
	public void createPWDTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE pwd( bid int(11) auto_increment , " + " name varchar(500) ," + " pwd varchar(500), "
					+ " pwd1 varchar(50), " + " pwd2 varchar(50), " + " pwd3 varchar(50), " + " pwd4 varchar(50), "
					+ " pwd5 varchar(50), " + " pwd6 varchar(50), " + " pwd7 varchar(50), " + " pwd8 varchar(50), "
					+ " pwd9 varchar(50), " + " pwd10 varchar(50), " + " pwd11 varchar(50), " + " pwd12 varchar(50), "
					+ " pwd13 varchar(50), " + " pwd14 varchar(50), " + " pwd15 varchar(50), " + " pwd16 varchar(50) , "
					+ " primary key(bid))";
			st.execute(sql);

			// The seed row sets all sixteen columns pwd1 to pwd16 to 'YES'. The VALUES list has 18
			// entries, matching the 18 named columns.
			sql = "INSERT INTO pwd(name, pwd, pwd1, pwd2, pwd3, pwd4, pwd5, pwd6, pwd7, pwd8, pwd9, pwd10, pwd11, pwd12, pwd13, pwd14, pwd15, pwd16)VALUES('ผู้ดูแลระบบ(Admin)','1234', 'YES','YES','YES','YES','YES','YES','YES', 'YES','YES','YES','YES','YES','YES','YES', 'YES','YES')";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง pwd ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates marqueetxt with a single text column and seeds it with one empty-string row.
	 */
	public void createMarqueeTxtTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE marqueetxt( bid int(11) auto_increment , " + " marqueetxt text, " + " primary key(bid))";
			st.execute(sql);

			sql = "INSERT INTO  marqueetxt (marqueetxt)VALUES('')";
			st.execute(sql);

			st.close();
			con.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates namebusiness with no seed row. Here valuetax is a varchar column, whereas the
	 * valuetax table created by createValueTax stores a double.
	 */
	public void createNameBusinessTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE namebusiness( bid int(11) auto_increment , " + " namebusiness text, " + " address text, "
					+ " tel varchar(100), " + " valuetax varchar(100), " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates sale, the widest fixed table. It keeps both dateth and dateeng as varchar text,
	 * stores prices, counts, discounts, tax and totals as double, and adds a randcode varchar(50)
	 * like several other tables.
	 */
	public void createSaleTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE sale( bid int(11) auto_increment , " + " dateth varchar(100), "
					+ " dateeng varchar(100), " + " namebusiness text, " + " address text, " + " tel varchar(100), "
					+ " que varchar(100), " + " code varchar(100), " + " name varchar(500), "
					+ " unit varchar(500), " + " price double, " + " count double, " + " discounttbl double, "
					+ " totaltbl double, " + " totalpost double, " + " tax double, " + " valuetax double, "
					+ " discountall double, " + " total double, " + " namecustom varchar(500), "
					+ " bill varchar(200), " + " comment text, " + " typebuy varchar(100), "
					+ " codedebit varchar(100), " + " user varchar(500), " + " pay double, "
					+ " moneychange double, " + " randcode varchar(50), " + " lotnumber varchar(100), "
					+ " dateexp varchar(100), " + " paydebit varchar(100), " + " cost double, " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates a table named nameTBL with thirteen varchar columns named f1 to f13, all of length
	 * s1, followed by a fixed randcode varchar(50) column.
	 */
	public void createTBL(String nameTBL, String f1, String f2, String f3, String f4, String f5, String f6, String f7,
			String f8, String f9, String f10, String f11, String f12, String f13, String s1) {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			// Every name and s1 are concatenated directly into the DDL. Each name must therefore
			// be a valid identifier, and s1 must be an integer literal. For example, nameTBL
			// "printcodecredit", columns "d1" to "d13" and s1 "500" give d1 varchar(500) through
			// d13 varchar(500), then randcode.
			String sql = "CREATE  TABLE " + nameTBL + "( bid int(11) auto_increment , " + " " + f1 + " varchar(" + s1 + "), "
					+ f2 + " varchar(" + s1 + "), " + f3 + " varchar(" + s1 + "), " + f4 + " varchar(" + s1 + "), " + f5
					+ " varchar(" + s1 + "), " + f6 + " varchar(" + s1 + "), " + f7 + " varchar(" + s1 + "), " + f8
					+ " varchar(" + s1 + "), " + f9 + " varchar(" + s1 + "), " + f10 + " varchar(" + s1 + "), " + f11
					+ " varchar(" + s1 + "), " + f12 + " varchar(" + s1 + "), " + f13 + " varchar(" + s1 + "), "
					+ "randcode varchar(50), " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง " + nameTBL + " ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Works like createTBL but builds seventeen varchar(s1) columns, f1 to f17, before randcode.
	 */
	public void createPlusTBL(String nameTBL, String f1, String f2, String f3, String f4, String f5, String f6,
			String f7, String f8, String f9, String f10, String f11, String f12, String f13, String f14, String f15,
			String f16, String f17, String s1) {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE " + nameTBL + "( bid int(11) auto_increment , " + " " + f1 + " varchar(" + s1 + "), "
					+ f2 + " varchar(" + s1 + "), " + f3 + " varchar(" + s1 + "), " + f4 + " varchar(" + s1 + "), " + f5
					+ " varchar(" + s1 + "), " + f6 + " varchar(" + s1 + "), " + f7 + " varchar(" + s1 + "), " + f8
					+ " varchar(" + s1 + "), " + f9 + " varchar(" + s1 + "), " + f10 + " varchar(" + s1 + "), " + f11
					+ " varchar(" + s1 + "), " + f12 + " varchar(" + s1 + "), " + f13 + " varchar(" + s1 + "), " + f14
					+ " varchar(" + s1 + "), " + f15 + " varchar(" + s1 + "), " + f16 + " varchar(" + s1 + "), " + f17
					+ " varchar(" + s1 + "), " + "randcode varchar(50), " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง " + nameTBL + " ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates regist through connDBRegister instead of connDB, so this table uses a different
	 * MySQLConnect connection from every other table method.
	 */
	public void createRegistTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDBRegister();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE regist( bid int(11) auto_increment , " + " usernonexpire varchar(500), "
					+ " usermonthyear varchar(500), " + " pwdnonexpire varchar(500), " + " registtype varchar(500), "
					+ " open varchar(100), " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง regist ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates codedebit. This method and the next three neither close the statement nor call
	 * con.close themselves; only closeConnection in finally runs. A failure prints an extra
	 * console line after the stack trace.
	 */
	public void createCodeDebitTbl() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();
		try {
			Statement st = con.createStatement();
			String SQL = "CREATE  TABLE codedebit ( bid int(11) auto_increment, "

					+ " code varchar(100), " + " name varchar(500), " + " address varchar(500), "
					+ " tel varchar(500), " + " total double, " + " sale varchar(50), " + " txtbecome varchar(50), "
					+ " user  varchar(500), " + "primary key(bid))";
			st.execute(SQL);

			System.out.println("สร้างตาราง codedebt  เรียบร้อยแล้ว");
		} catch (SQLException e1) {
			e1.printStackTrace();
			System.out.println("สร้างตาราง codedebt  ไม่ได้");
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates codecredit with exactly the same columns as codedebit from createCodeDebitTbl.
	 */
	public void createCodeCreditTbl() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();
		try {
			Statement st = con.createStatement();
			String SQL = "CREATE  TABLE codecredit ( bid int(11) auto_increment, "

					+ " code varchar(100), " + " name varchar(500), " + " address varchar(500), "
					+ " tel varchar(500), " + " total double, " + " sale varchar(50), " + " txtbecome varchar(50), "
					+ " user  varchar(500), " + "primary key(bid))";
			st.execute(SQL);

			System.out.println("สร้างตาราง codecredit  เรียบร้อยแล้ว");
		} catch (SQLException e1) {
			e1.printStackTrace();
			System.out.println("สร้างตาราง codecredit  ไม่ได้");
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates saleorder, which is a different table from sale_order made by
	 * createSaleOrderBillTBL. Its lotnumber column is text here, whereas sale stores lotnumber as
	 * varchar(100).
	 */
	public void createSaleOrderTbl() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();
		try {
			Statement st = con.createStatement();
			String SQL = "CREATE  TABLE saleorder ( bid int(11) auto_increment, " + " dateth varchar(100), "
					+ " dateeng varchar(100), " + " time varchar(100), " + " code varchar(100), "
					+ " name varchar(500), " + " unit varchar(500), " + " salefrom varchar(500), "
					+ " numbill varchar(500), " + " price double, " + " count double," + " discount double,"
					+ " total double," + " typesale varchar(100), " + " codecredit varchar(200),"
					+ " chksale varchar(100)," + " lotnumber text," + " user  varchar(500), " + "primary key(bid))";
			st.execute(SQL);

			System.out.println("สร้างตาราง saleorder  เรียบร้อยแล้ว");
		} catch (SQLException e1) {
			e1.printStackTrace();
			System.out.println("สร้างตาราง saleorder  ไม่ได้");
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates a table named code that also contains a column named code. It holds cost and
	 * pricesale as double values.
	 */
	public void createCodeGoogsTbl() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();
		try {
			Statement st = con.createStatement();
			String SQL = "CREATE  TABLE code ( bid int(11) auto_increment, "

					+ " code varchar(100), " + " name varchar(500), " + " unit varchar(500), " + " cost double, "
					+ " pricesale double," + " total double," + " become varchar(500), " + " txtcomment  varchar(500), "
					+ " user  varchar(500), " + "primary key(bid))";
			st.execute(SQL);

			System.out.println("สร้างตาราง code  เรียบร้อยแล้ว");
		} catch (SQLException e1) {
			e1.printStackTrace();
			System.out.println("สร้างตาราง code  ไม่ได้");
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates creditpay, with the same column layout as debitpay, and no seed row.
	 */
	public void createCreditPayTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE creditpay( bid int(11) auto_increment , " + " dateth varchar(100), "
					+ " dateeng varchar(100), " + " code varchar(500), " + " name varchar(500), " + " address text, "
					+ " tel varchar(100), " + " becomedebit varchar(100), " + " pay double, " + " total varchar(100), "
					+ " user varchar(500), " + " randcode varchar(100), " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates lotnumber with two varchar expiry columns, dateexp and dateexpth, next to a double
	 * total.
	 */
	public void createLotNumberTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE  TABLE lotnumber( bid int(11) auto_increment , " + " code varchar(100), "
					+ " lotnumber varchar(100), " + " total double, " + " dateexp varchar(100), "
					+ " dateexpth varchar(100), " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง lotnumber ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates member_point with Code and Name columns and inserts one empty placeholder row.
	 */
	public void createMemberPointTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE TABLE member_point ( bid int(11) auto_increment , " + " Code VARCHAR(100), "
					+ " Name VARCHAR(500), " + " primary key(bid))";
			st.execute(sql);

			sql = "INSERT INTO  member_point (Code, Name)VALUES('', '')";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง member_point ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates code_goods with Code and Goods_Name columns and inserts one empty placeholder row.
	 */
	public void createCodeGoodsNameTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE TABLE code_goods ( bid int(11) auto_increment , " + " Code VARCHAR(100), "
					+ " Goods_Name VARCHAR(500), " + " primary key(bid))";
			st.execute(sql);

			sql = "INSERT INTO  code_goods (Code, Goods_Name)VALUES('', '')";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง code_goods ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * Creates sale_order with Date, Bill and BillDate columns, all varchar, and no seed row.
	 */
	public void createSaleOrderBillTBL() {
		MySQLConnect connDB = new MySQLConnect();
		con = connDB.connDB();

		try {
			Statement st = con.createStatement();

			String sql = "CREATE TABLE sale_order ( bid int(11) auto_increment , " + " Date VARCHAR(100), "
					+ " Bill VARCHAR(200), " + " BillDate VARCHAR(100), " + " primary key(bid))";
			st.execute(sql);

			st.close();
			con.close();
			System.out.println("สร้างตาราง sale_order ได้");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			connDB.closeConnection();
		}
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String[] args) {
		// A single instance runs every step in order. Because each method catches its own
		// SQLException, a failed step prints a trace and the next call still runs.
		CreateTBL c = new CreateTBL();
		// The databases are created before any table. Their null-or-SQL return values are ignored,
		// so an existing database only prints a trace.
		c.createDB("possoftnew");
		c.createDB("possoftnewregist");
		// The regist table is created right after the databases, and it is the only step that goes
		// through connDBRegister.
		c.createRegistTBL();
		c.createPWDTBL();
		c.createNameUserDefault();
		c.createValueTax();
		c.createNumberBarcode();
		c.createProductBarcode();
		c.createBarcode();
		c.createMarqueeTxtTBL();
		c.createNameBusinessTBL();
		c.createSaleTBL();
		c.createCodeDebitTbl();
		c.createCodeCreditTbl();
		c.createSaleOrderTbl();
		c.createCodeGoogsTbl();
		c.createDebitPayTBL();
		c.createCreditPayTBL();
		c.createLotNumberTBL();
		c.createMemberPointTBL();
		c.createCodeGoodsNameTBL();
		c.createSaleOrderBillTBL();
		// This call yields a printcodecredit table with columns d1 to d13, each varchar(500), plus
		// randcode varchar(50). The next two calls build the same shape under other names.
		c.createTBL("printcodecredit", "d1", "d2", "d3", "d4", "d5", "d6", "d7", "d8", "d9", "d10", "d11", "d12", "d13", "500");
		c.createTBL("printprogrampaycredit", "d1", "d2", "d3", "d4", "d5", "d6", "d7", "d8", "d9", "d10", "d11", "d12", "d13", "500");
		c.createTBL("printprogrampaydebit", "d1", "d2", "d3", "d4", "d5", "d6", "d7", "d8", "d9", "d10", "d11", "d12", "d13", "500");
		// createPlusTBL gives printsaletotal seventeen varchar(500) columns, d1 to d17, plus
		// randcode.
		c.createPlusTBL("printsaletotal", "d1", "d2", "d3", "d4", "d5", "d6", "d7", "d8", "d9", "d10", "d11", "d12", "d13", "d14",
				"d15", "d16", "d17", "500");
	}

}
