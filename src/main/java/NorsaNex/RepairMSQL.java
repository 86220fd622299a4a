package NorsaNex;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

/**
 * Runs REPAIR TABLE on each named table. The server answers a table that does not exist with a
 * message row, not an error, so such a name is passed over. Any other failure is passed on to the
 * caller, which tells the user.
 */
public class RepairMSQL {

    public void repairTables(List<String> tables) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            Statement stm = con.createStatement();
            for (String tbl : tables) {
                // The name is joined into the text because a placeholder cannot stand for a table
                // name.
                ResultSet r = stm.executeQuery("REPAIR TABLE " + tbl);
                while (r.next()) {
                    // Every row the server answers is only printed, the message row for a missing
                    // table included.
                    System.out.println(r.getString("Table") + " " + r.getString("Msg_type") + " " + r.getString("Msg_text"));
                }
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown unchecked so the caller can tell the user; closeConnection in finally still
            // runs.
            throw new RuntimeException(e);
        } finally {
            c.closeConnection();
        }
    }
}
