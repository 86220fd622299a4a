/*
 * Checks the database that setup built. It looks for each table the program reads, for the admin
 * row with its starting password, and for the regist table in the separate register database.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * CreateTBL's main, run by the README's setup, made every table the windows read.
 */
public class CreateTBLTest {

    @Test
    public void setupMadeTheTablesAndTheAdmin() throws Exception {
        // Each name is asserted on its own, with the name as the failure message, so a failing run
        // names the absent table.
        List<String> tables = Db.column("SHOW TABLES");
        for (String t : Arrays.asList("sale", "saleorder", "code", "codecredit", "codedebit", "creditpay", "debitpay",
                "lotnumber", "pwd", "marqueetxt", "namebusiness", "valuetax", "member_point", "code_goods", "sale_order",
                "printcodecredit", "printprogrampaycredit", "printprogrampaydebit", "printsaletotal")) {
            assertTrue(t, tables.contains(t));
        }
        assertEquals("1234", Db.one("SELECT pwd FROM pwd WHERE name=?", "ผู้ดูแลระบบ(Admin)"));
        // regist sits behind the connection from connDBRegister, so it is looked up through that
        // connection's metadata.
        assertTrue(new MySQLConnect().connDBRegister().getMetaData().getTables(null, null, "regist", null).next());
    }
}
