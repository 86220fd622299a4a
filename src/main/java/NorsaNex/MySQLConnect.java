/*
 * Opens JDBC connections to two databases on the local server through one private connect method.
 * It remembers the latest connection in con so that closeConnection can close it.
 */
package NorsaNex;

import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * Opens the connections to the shop database possoftnew and to the registration database, on the
 * server and as the user that CreateTBL.createDB uses.
 */
public class MySQLConnect {

    static final String URL = "jdbc:mysql://127.0.0.1/";
    static final String OPTIONS = "?useUnicode=true&characterEncoding=UTF-8&useSSL=false";
    /**
     * Each connect call overwrites this field, so closeConnection only ever closes the most recent
     * connection.
     */
    com.mysql.jdbc.Connection con = null;

    public com.mysql.jdbc.Connection connDB() {
        return connect("possoftnew");
    }

    public com.mysql.jdbc.Connection connDBRegister() {
        return connect("possoftnewregist");
    }

    private com.mysql.jdbc.Connection connect(String db) {
        try {
            Class.forName("com.mysql.jdbc.Driver");
            con = (com.mysql.jdbc.Connection) DriverManager.getConnection(URL + db + OPTIONS, "roots", "DB_PASSWORD_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ติดต่อฐานข้อมูลไม่ได้..." + e);
        }
        return con;
    }

    public void closeConnection() {
        try {
            if (con != null && !con.isClosed()) {
                con.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
