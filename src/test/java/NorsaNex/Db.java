package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: runs SQL with parameters on the database that CreateTBL's main made.
 */
public class Db {

    public static void run(String sql, Object... values) throws Exception {
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.execute();
        }
    }

    /** The first column of every row the query gives, as text. */
    public static List<String> column(String sql, Object... values) throws Exception {
        List<String> out = new ArrayList<String>();
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            ResultSet r = st.executeQuery();
            while (r.next()) {
                out.add(r.getString(1));
            }
        }
        return out;
    }

    public static String one(String sql, Object... values) throws Exception {
        List<String> c = column(sql, values);
        return c.isEmpty() ? null : c.get(0);
    }

    /** Runs a Swing call on the event thread and waits for it. */
    public static void edt(Runnable r) throws Exception {
        javax.swing.SwingUtilities.invokeAndWait(r);
    }
}
