/*
 * Drives the creditor and debtor list windows and their payment windows against two accounts of
 * each kind, with three payments for C01 only, so C02 serves as the account with no payments. The
 * static helpers are shared by both kinds: listShowsBothWithTheirSumAndSearches checks a list
 * window, paymentList selects a row and presses the button that opens payments, and showing waits
 * for the payment window. paymentsNewestFirst and printHasEveryPaymentAndTheOutstanding then check
 * what that window shows and prints. Windows are built inside each test after data has reset the
 * tables, and the expected counts and sums hold only in that order.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * Creditors (NameCodeCredit) and their payments (ProgramPayCredit), and the same for debtors
 * (NameCodeDebit, ProgramPayDebit).
 */
public class NameCodeCreditTest {

    /**
     * Writes one payment row for an account into the named payment table. The table name is joined
     * into the statement text, the values are bound as parameters, and the stored total is fixed
     * at '0'.
     */
    static void pay(String tbl, String code, String dateEng, String dateTh, double pay) throws Exception {
        Db.run("INSERT INTO " + tbl + " (dateeng, dateth, code, pay, total, user) VALUES (?,?,?,?,'0','admin')", dateEng, dateTh, code, pay);
    }

    /**
     * Runs before each test. It clears recorded dialogs and empties the account and payment
     * tables. It then adds C01 (total 1500) and C02 (total 250.5) to both account tables, and
     * three C01 payments to both payment tables.
     */
    @Before
    public void data() throws Exception {
        Dialogs.clear();
        for (String t : new String[]{"codecredit", "creditpay", "codedebit", "debitpay"}) {
            Db.run("DELETE FROM " + t);
        }
        for (String t : new String[]{"codecredit", "codedebit"}) {
            new ClassAboutSQL().insertDataDbCr("C01", "ร้านหนึ่ง", "กรุงเทพ", "0811111111", t, "1500", "YES", "YES", "admin");
            new ClassAboutSQL().insertDataDbCr("C02", "ร้านสอง", "เชียงใหม่", "0822222222", t, "250.5", "YES", "YES", "admin");
        }
        for (String t : new String[]{"creditpay", "debitpay"}) {
            // Payments of 500 on the earlier day, and 200 and 100 on the later day. The two
            // same-day rows let the payment window be checked for showing a day's date only once.
            pay(t, "C01", "2026-03-01", "01 มีนาคม 2026", 500);
            pay(t, "C01", "2026-03-02", "02 มีนาคม 2026", 200);
            pay(t, "C01", "2026-03-02", "02 มีนาคม 2026", 100);
        }
    }

    /**
     * Polls the open windows up to 100 times, 50 ms apart, so it waits about five seconds. It
     * returns the first showing window of the type, or null when none appears; callers use it both
     * to find a window and to check that none opened.
     */
    static <T extends JFrame> T showing(Class<T> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Chooses a row of a list window and presses its "payment list" button. */
    static void paymentList(JFrame list, int row) throws Exception {
        JTable table = Db.get(list, "jTable1");
        // The row is selected before the click so the button acts on that account. In these tests
        // row 0 is C01 and row 1 is C02.
        Db.edt(() -> table.setRowSelectionInterval(row, row));
        JButton button = Db.get(list, "jButton4");
        Db.edt(button::doClick);
    }

    static void listShowsBothWithTheirSumAndSearches(JFrame list) throws Exception {
        JTable table = Db.get(list, "jTable1");
        assertEquals(2, table.getRowCount());
        // Row 0 is C01, whose 1500 is shown grouped with two decimals. The sum field is 1500 +
        // 250.5 = 1,750.50.
        assertEquals("1,500.00", table.getValueAt(0, 4));
        assertEquals("1,750.50", ((JTextField) Db.get(list, "jTextField1")).getText());
        JTextField search = Db.get(list, "jTextField2");
        // Typing '2' must leave only C02.
        Db.type(search, '2');
        assertEquals(1, table.getRowCount());
        assertEquals("C02", table.getValueAt(0, 0));
        // The text is cleared and then a backspace is typed, so a key event reaches the field
        // while it is empty; both rows must then be back.
        Db.edt(() -> search.setText(""));
        Db.type(search, '\b');
        assertEquals(2, table.getRowCount());
    }

    static void paymentsNewestFirst(JFrame pay) throws Exception {
        assertNotNull(pay);
        JTable table = Db.get(pay, "jTable1");
        // Three payments, newest day first. Row 0 is a later-day payment. Row 1 is the other
        // later-day payment, with its date left blank because it repeats the row above. Row 2 is
        // the earlier day's 500.
        assertEquals(3, table.getRowCount());
        assertEquals("02 มีนาคม 2026", table.getValueAt(0, 0));
        assertEquals("", table.getValueAt(1, 0));
        assertEquals("01 มีนาคม 2026", table.getValueAt(2, 0));
        assertEquals("500.00", table.getValueAt(2, 1));
        // The outstanding field shows the account's stored total of 1500 rather than 1500 less the
        // 800 paid, and the name field shows C01's name.
        assertEquals("1,500.00", ((JTextField) Db.get(pay, "jTextField1")).getText());
        assertEquals("ร้านหนึ่ง", ((JTextField) Db.get(pay, "jTextField4")).getText());
    }

    static void printHasEveryPaymentAndTheOutstanding(List<String> texts) {
        // The report must carry the account code, name and outstanding total, plus each of the
        // three amounts. The list is passed as the failure message so a miss shows what was
        // printed.
        assertTrue(texts.toString(), texts.contains("C01") && texts.contains("ร้านหนึ่ง") && texts.contains("1,500.00"));
        assertTrue(texts.toString(), texts.contains("500.00") && texts.contains("200.00") && texts.contains("100.00"));
    }

    @Test
    public void creditorsListSumSearchAndExport() throws Exception {
        NameCodeCredit ncc = new NameCodeCredit();
        listShowsBothWithTheirSumAndSearches(ncc);
        // The export is written to a fixed path and read back as TIS-620 text. Its first line is
        // the column heading, and C02's total keeps the plain form 250.5.
        ncc.exportToExcel();
        List<String> lines = Db.tis620("d:\\codecredit.csv");
        assertEquals("รหัสเจ้าหนี้,ชื่อ,ที่อยู่,โทรศัพท์,ยอดคงค้าง", lines.get(0));
        assertTrue(lines.contains("C02,ร้านสอง,เชียงใหม่,0822222222,250.5"));
    }

    @Test
    public void creditorWithoutPhoneIsExportedAndPrinted() throws Exception {
        // C03 is inserted directly with a NULL phone, since insertDataDbCr takes phone text. The
        // export must write an empty field for the phone and 10.0 for the total text '10', and the
        // print must still list the row.
        Db.run("INSERT INTO codecredit (code, name, address, tel, total, sale, txtbecome, user) VALUES ('C03','ร้านสาม','ขอนแก่น',NULL,'10','YES','YES','admin')");
        NameCodeCredit ncc = new NameCodeCredit();
        ncc.exportToExcel();
        assertTrue(Db.tis620("d:\\codecredit.csv").contains("C03,ร้านสาม,ขอนแก่น,,10.0"));
        ncc.selectPrintFromTBL();
        List<String> texts = Reports.waitForViewerTexts();
        assertTrue(texts.toString(), texts.contains("C03") && texts.contains("ร้านสาม"));
    }

    @Test
    public void creditorsPrintListsEveryCreditorAndTheSum() throws Exception {
        NameCodeCredit ncc = new NameCodeCredit();
        ncc.selectPrintFromTBL();
        List<String> texts = Reports.waitForViewerTexts();
        assertTrue(texts.toString(), texts.contains("C01") && texts.contains("C02") && texts.contains("1,750.50"));
        // The print fills printcodecredit under the window's rdCode and must leave no rows under
        // it once the viewer is open.
        assertEquals("0", Db.one("SELECT count(*) FROM printcodecredit WHERE randcode=?", ncc.rdCode));
    }

    @Test
    public void creditorPaymentsOpenNewestFirstPrintAndExport() throws Exception {
        NameCodeCredit ncc = new NameCodeCredit();
        paymentList(ncc, 0);
        ProgramPayCredit ppc = showing(ProgramPayCredit.class);
        paymentsNewestFirst(ppc);

        ppc.selectPrintFromTBL();
        printHasEveryPaymentAndTheOutstanding(Reports.waitForViewerTexts());
        assertEquals("0", Db.one("SELECT count(*) FROM printprogrampaycredit WHERE randcode=?", ppc.rdCode));

        ppc.exportToExcel();
        List<String> lines = Db.tis620("d:\\creditpay.csv");
        // The fifth line of the payment export is the oldest payment, written with its amount as
        // 500 and followed by the user who entered it.
        assertEquals("01 มีนาคม 2026,500,admin", lines.get(4));
        ppc.dispose();
    }

    @Test
    public void creditorWithoutPaymentsIsTold() throws Exception {
        // Row 1 is C02, which has no payments, so a dialog is expected instead of a payment
        // window.
        paymentList(new NameCodeCredit(), 1);
        assertTrue(Dialogs.waitFor("ยังไม่มีรายการชำระเงิน"));
        // The pause gives any payment window time to appear before the check runs.
        Thread.sleep(200);
        // Each call to showing waits about five seconds and gives null when no payment window is
        // showing.
        assertFalse(showing(ProgramPayCredit.class) != null && showing(ProgramPayCredit.class).isShowing());
    }

    @Test
    public void debtorsListAndPayments() throws Exception {
        NameCodeDebit ncd = new NameCodeDebit();
        listShowsBothWithTheirSumAndSearches(ncd);
        // The debtor windows are checked with the same helpers and the same rows, so they must
        // show the same counts, sums and order as the creditor ones.
        paymentList(ncd, 0);
        ProgramPayDebit ppd = showing(ProgramPayDebit.class);
        paymentsNewestFirst(ppd);

        ppd.selectPrintFromTBL();
        printHasEveryPaymentAndTheOutstanding(Reports.waitForViewerTexts());
        assertEquals("0", Db.one("SELECT count(*) FROM printprogrampaydebit WHERE randcode=?", ppd.rdCode));
        ppd.dispose();

        // The debtor list is reused after its payment window is disposed; row 1 is C02, which has
        // no debtor payments.
        paymentList(ncd, 1);
        assertTrue(Dialogs.waitFor("ยังไม่มีรายการชำระเงิน"));
    }
}
