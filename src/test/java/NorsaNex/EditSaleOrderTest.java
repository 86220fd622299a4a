/*
 * Tests the window that edits sale orders. It covers listing unsold orders and working out a new
 * total as numbers are typed. It also covers saving and deleting, where stock, the lot and the
 * creditor's balance move by the difference. Before each test the five tables are emptied and
 * refilled. Stock is A01 100 and A02 30, lot L1 holds 40, and C01's balance is 1000. There are
 * three orders: A01 on credit at 10×5=50, A02 in cash at 20×2=40, and a sold A02 row marked
 * chksale YES.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class EditSaleOrderTest {

    EditSaleOrder eso;
    JTable table;

    static void order(String code, String saleFrom, String codeCredit, double price, double count, double total, String type,
            String lot, String chkSale) throws Exception {
        // Every order gets the same date, name, unit and bill number; only the fields that matter
        // to a test are passed in.
        Db.run("INSERT INTO saleorder (dateth, dateeng, time, code, name, unit, salefrom, numbill, price, count, discount, total, "
                + "typesale, codecredit, chksale, lotnumber, user) VALUES ('01 มีนาคม 2026','2026-03-01','10:00',?,'สินค้า','ชิ้น',?,'N1',?,?,0,?,?,?,?,?,'admin')",
                code, saleFrom, price, count, total, type, codeCredit, chkSale, lot);
    }

    @Before
    public void data() throws Exception {
        Dialogs.clear();
        for (String t : new String[]{"saleorder", "code", "lotnumber", "codecredit", "codedebit"}) {
            Db.run("DELETE FROM " + t);
        }
        Db.run("INSERT INTO code (code, name, unit, total) VALUES ('A01','ข้าว','ถุง',100), ('A02','น้ำ','ขวด',30)");
        Db.run("INSERT INTO lotnumber (code, lotnumber, total, dateexp, dateexpth) VALUES ('A01','L1',40,'2027-01-01','01 มกราคม 2027')");
        new ClassAboutSQL().insertDataDbCr("C01", "ร้านหนึ่ง", "", "", "codecredit", "1000", "YES", "YES", "admin");
        order("A01", "ร้านหนึ่ง", "C01", 10, 5, 50, "เงินเชื่อ", "L1:01 มกราคม 2027", "NO");
        order("A02", "ร้านสอง", "", 20, 2, 40, "เงินสด", "", "NO");
        order("A02", "ร้านสอง", "", 20, 9, 180, "เงินสด", "", "YES");
        eso = new EditSaleOrder();
        table = Db.get(eso, "jTable1");
    }

    JTextField field(int n) throws Exception {
        return Db.get(eso, "jTextField" + n);
    }

    /** Selects the order of that code and types the new price, count and discount. */
    void edit(String code, String price, String count, String discount) throws Exception {
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.getValueAt(i, 1).equals(code)) {
                final int r = i;
                // The row is selected on the event thread so the window's selection listener runs
                // there. If a code matches several rows, the last match stays selected.
                Db.edt(() -> table.setRowSelectionInterval(r, r));
            }
        }
        String[] values = {price, count, discount};
        for (int n = 1; n <= 3; n++) {
            JTextField f = field(n);
            // Each field is cleared and then typed one key at a time, so the window's key
            // listeners run as they would for a user; setText alone would skip them.
            Db.edt(() -> f.setText(""));
            for (char ch : values[n - 1].toCharArray()) {
                Db.type(f, ch);
            }
        }
    }

    String stock(String sql) throws Exception {
        return Db.one(sql);
    }

    @Test
    public void unsoldOrdersAreListedAndANewTotalIsWorkedOut() throws Exception {
        // Only the two rows with chksale NO are listed.
        assertEquals(2, table.getRowCount());
        edit("A01", "12", "8", "6");
        int row = table.getSelectedRow();
        // 12 × 8 − 6 = 90, shown as 90.00. Column 11 shows the new count, 8.00.
        assertEquals("90.00", table.getValueAt(row, 6));
        assertEquals("8.00", table.getValueAt(row, 11));
    }

    @Test
    public void numberFieldsRefuseALetter() throws Exception {
        edit("A02", "20", "2", "0");
        JTextField price = field(1);
        Db.edt(() -> price.setText(""));
        Db.type(price, '1');
        Db.type(price, 'a');
        Db.type(price, '.');
        Db.type(price, '5');
        Db.type(price, '.');
        // Typing 1, a, ., 5, . gives 1.5, because the letter and the second dot are refused.
        assertEquals("1.5", price.getText());
    }

    @Test
    public void savingMovesStockLotAndCreditBalanceByTheDifference() throws Exception {
        edit("A01", "12", "8", "6");
        Db.edt(eso::editData);
        assertTrue(Dialogs.waitFor("ปรับปรุงข้อมูลเรียบร้อยแล้ว"));
        assertEquals("90", Db.one("SELECT total FROM saleorder WHERE code='A01'"));
        assertEquals("12", Db.one("SELECT price FROM saleorder WHERE code='A01'"));
        // The count went from 5 to 8, so A01's stock goes 100 → 103 and its lot 40 → 43. The total
        // went from 50 to 90, so C01's balance goes 1000 → 1040. A02 is left at 30.
        assertEquals("103", Db.one("SELECT total FROM code WHERE code='A01'"));
        assertEquals("30", Db.one("SELECT total FROM code WHERE code='A02'"));
        assertEquals("43", Db.one("SELECT total FROM lotnumber WHERE code='A01'"));
        assertEquals("1040", Db.one("SELECT total FROM codecredit WHERE code='C01'"));
    }

    @Test
    public void aZeroCountIsRefused() throws Exception {
        edit("A02", "20", "0", "0");
        Db.edt(eso::editData);
        assertTrue(Dialogs.waitFor("ยอดจำนวนสินค้าบางรายการเป็นศูนย์"));
        // The refused save leaves both the order's count and the stock as they were.
        assertEquals("2", Db.one("SELECT count FROM saleorder WHERE code='A02' AND chksale='NO'"));
        assertEquals("30", Db.one("SELECT total FROM code WHERE code='A02'"));
    }

    @Test
    public void deleteRemovesTheOrderAndTakesItsCountBack() throws Exception {
        edit("A01", "10", "5", "0");
        Db.edt(eso::delSaleOrder);
        assertTrue(Dialogs.waitFor("ลบข้อมูลเรียบร้อยแล้ว"));
        assertEquals(1, table.getRowCount());
        assertEquals("0", Db.one("SELECT count(*) FROM saleorder WHERE code='A01'"));
        // Deleting the order moves A01's stock 100 → 95 and its lot 40 → 35, and moves C01's
        // balance 1000 → 950.
        assertEquals("95", Db.one("SELECT total FROM code WHERE code='A01'"));
        assertEquals("35", Db.one("SELECT total FROM lotnumber WHERE code='A01'"));
        assertEquals("950", Db.one("SELECT total FROM codecredit WHERE code='C01'"));
        // No message may contain the failure text.
        assertFalse(Dialogs.messages.toString().contains("ไม่ได้"));
    }

    @Test
    public void savingAgainAfterALaterRowFailedMovesTheSavedRowsOnlyOnce() throws Exception {
        // A credit sale with no creditor code: the save stops at this last row.
        order("A02", "ร้านสาม", "", 20, 1, 20, "เงินเชื่อ", "", "NO");
        // The window is built again so the new row is listed as the last one.
        eso = new EditSaleOrder();
        table = Db.get(eso, "jTable1");
        edit("A01", "12", "8", "6");
        Db.edt(eso::editData);
        // The first save stops at the new row. The second save reaches that row again.
        Db.edt(eso::editData);
        assertTrue(Dialogs.waitFor("ปรับปรุงข้อมูลไม่ได้"));
        // The figures are the same as after one good save, so the rows already saved were not
        // moved again.
        assertEquals("90", Db.one("SELECT total FROM saleorder WHERE code='A01'"));
        assertEquals("103", Db.one("SELECT total FROM code WHERE code='A01'"));
        assertEquals("43", Db.one("SELECT total FROM lotnumber WHERE code='A01'"));
        assertEquals("1040", Db.one("SELECT total FROM codecredit WHERE code='C01'"));
    }

    @Test
    public void aDeleteThatFailsLeavesTheCreditBalanceAndARetryTakesItOnce() throws Exception {
        // The current lock wait is read first so the finally block can put it back.
        String timeout = Db.one("SELECT @@global.innodb_lock_wait_timeout");
        // Another till holds the order, so the delete waits for it and gives up.
        java.sql.Connection till = new MySQLConnect().connDB();
        try {
            // A wait of 1 second makes the blocked delete give up quickly.
            Db.run("SET GLOBAL innodb_lock_wait_timeout=1");
            till.setAutoCommit(false);
            // With autocommit off, FOR UPDATE keeps A01's row locked until the rollback, so the
            // window's delete has to wait on it.
            till.createStatement().execute("SELECT * FROM saleorder WHERE code='A01' FOR UPDATE");
            edit("A01", "10", "5", "0");
            Db.edt(eso::delSaleOrder);
            assertTrue(Dialogs.waitFor("ลบข้อมูลไม่ได้"));
            // The failed delete leaves C01's balance untouched.
            assertEquals("1000", Db.one("SELECT total FROM codecredit WHERE code='C01'"));
            till.rollback();
            // The retry takes 50 from the balance and 5 from stock exactly once.
            Db.edt(eso::delSaleOrder);
            assertTrue(Dialogs.waitFor("ลบข้อมูลเรียบร้อยแล้ว"));
            assertEquals("0", Db.one("SELECT count(*) FROM saleorder WHERE code='A01'"));
            assertEquals("950", Db.one("SELECT total FROM codecredit WHERE code='C01'"));
            assertEquals("95", Db.one("SELECT total FROM code WHERE code='A01'"));
        } finally {
            till.close();
            // The connection is closed and the timeout restored in finally, so later tests wait as
            // usual even when an assertion fails.
            Db.run("SET GLOBAL innodb_lock_wait_timeout=" + Integer.parseInt(timeout));
        }
    }
}
