/*
 * Checks whether pwd has a row for a name, or for a name with its password, and returns whether
 * the query found any row. Both public methods pass their SQL and values to selectPWD, which opens
 * its own connection on each call.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Looks users up in pwd.
 */
public class PasswordAdmin {

    /**
     * True only when one row holds both this name and this password.
     */
    public boolean selectUserNameAndPWD(String name, String pwd) {
        return selectPWD("SELECT name FROM pwd WHERE name=? AND pwd=?", name, pwd);
    }

    public boolean selectUserName(String name) {
        return selectPWD("SELECT name FROM pwd WHERE name=?", name);
    }

    /**
     * Binds the values in order to placeholders 1, 2 and so on, so there must be as many values as
     * ? marks.
     */
    private boolean selectPWD(String sql, String... values) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        boolean status = false;
        try {
            PreparedStatement stm = con.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                stm.setString(i + 1, values[i]);
            }
            ResultSet r = stm.executeQuery();
            // A matching row exists when next() is true; its content is not read.
            status = r.next();
            stm.close();
            con.close();
        } catch (Exception e) {
            // On any exception status stays false, so a failure reads the same as no match.
            e.printStackTrace();
        }
        return status;
    }
}
