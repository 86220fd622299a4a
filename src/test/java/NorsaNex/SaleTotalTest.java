/*
 * Checks the sales summary window over four sales on three days; the third day's sale of 999 lies
 * outside the range that data picks for the first two days. pick sets both date pickers and then
 * calls selectSaleTotal. The tests then read the sales table and total fields, or call the type
 * filter, search, export, print and buyer actions on that same window. The expected totals are
 * sums over the three sales in range: 180 sold, 12 tax and 4 discount.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Before;
import org.junit.Test;

public class SaleTotalTest {

    SaleTotal st;
    JTable table;

    /**
     * Writes one sale row. discounttbl is fixed at zero and randcode at 'r', while total, tax and
     * discountall come from the arguments.
     */
    static void sale(String dateEng, String dateTh, String code, String name, double price, double count, double total,
            double tax, double dis, String type, String custom, String debit, String bill) throws Exception {
        Db.run("INSERT INTO sale (dateeng, dateth, code, name, price, count, discounttbl, totaltbl, tax, discountall, typebuy, "
                + "namecustom, codedebit, bill, user, randcode) VALUES (?,?,?,?,?,?,0,?,?,?,?,?,?,?,'admin','r')",
                dateEng, dateTh, code, name, price, count, total, tax, dis, type, custom, debit, bill);
    }

    @Before
    public void data() throws Exception {
        Dialogs.clear();
        Db.run("DELETE FROM sale");
        // First day: rice for 100 (tax 7, discount 3) paid in cash, and water for 30 (tax 2) on
        // credit for D01. Second day: eggs for 50 (tax 3, discount 1) in cash. Third day: milk for
        // 999 in cash, outside the default range.
        sale("2026-03-05", "05 มีนาคม 2026", "A01", "ข้าว", 50, 2, 100, 7, 3, "เงินสด", "สมชาย", "", "B1");
        sale("2026-03-05", "05 มีนาคม 2026", "A02", "น้ำ", 10, 3, 30, 2, 0, "เงินเชื่อ", "สมหญิง", "D01", "B2");
        sale("2026-03-06", "06 มีนาคม 2026", "A03", "ไข่", 5, 10, 50, 3, 1, "เงินสด", "มานี", "", "B3");
        sale("2026-03-07", "07 มีนาคม 2026", "A04", "นม", 999, 1, 999, 0, 0, "เงินสด", "ปิติ", "", "B4");
        // The window is built after the rows exist, and the range is set here so each test starts
        // from the first two days.
        st = new SaleTotal();
        table = Db.get(st, "jTable2");
        pick("2026-03-05", "2026-03-06");
    }

    void pick(String from, String to) throws Exception {
        pick(st, from, to);
    }

    static void pick(SaleTotal w, String from, String to) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        ((JXDatePicker) Db.get(w, "jXDatePicker1")).setDate(f.parse(from));
        ((JXDatePicker) Db.get(w, "jXDatePicker2")).setDate(f.parse(to));
        // The pickers are set before selectSaleTotal is called, so the query runs on the new
        // range.
        w.selectSaleTotal();
    }

    String total(String field) throws Exception {
        return ((JTextField) Db.get(st, field)).getText();
    }

    @Test
    public void rangeListsSalesNewestFirstWithTheirTotals() throws Exception {
        assertEquals(3, table.getRowCount());
        // Newest first: row 0 is the second day's sale, named as name(code). The first day's two
        // sales follow, the second of them with a blank date because it repeats the row above.
        assertEquals("06 มีนาคม 2026", table.getValueAt(0, 0));
        assertEquals("ไข่(A03)", table.getValueAt(0, 1));
        assertEquals("05 มีนาคม 2026", table.getValueAt(1, 0));
        assertEquals("", table.getValueAt(2, 0));
        // Sold 100 + 30 + 50 = 180, tax 7 + 2 + 3 = 12, discount 3 + 0 + 1 = 4, and the net field
        // is 180 − 12 − 4 = 164.
        assertEquals("180.00", total("jTextField13"));
        assertEquals("12.00", total("jTextField15"));
        assertEquals("4.00", total("jTextField14"));
        assertEquals("164.00", total("jTextField16"));

        // A one-day range keeps only the first day's two sales.
        pick("2026-03-05", "2026-03-05");
        assertEquals(2, table.getRowCount());
    }

    @Test
    public void cashAndCreditChoices() throws Exception {
        ((JRadioButton) Db.get(st, "jRadioButton3")).setSelected(true);
        // The third radio button picks credit sales: only water remains, with a net of 30 − 2 − 0
        // = 28.
        st.selectSaleTotalByType();
        assertEquals(1, table.getRowCount());
        assertEquals("น้ำ(A02)", table.getValueAt(0, 1));
        assertEquals("28.00", total("jTextField16"));

        ((JRadioButton) Db.get(st, "jRadioButton2")).setSelected(true);
        // The second radio button picks cash sales, rice and eggs: 100 + 50 = 150 sold, and 150 −
        // (7 + 3) − (3 + 1) = 136 net.
        st.selectSaleTotalByType();
        assertEquals(2, table.getRowCount());
        assertEquals("150.00", total("jTextField13"));
        assertEquals("136.00", total("jTextField16"));
    }

    @Test
    public void emptyRangeSaysSoAndDisablesPrintAndExport() throws Exception {
        pick("2025-01-01", "2025-01-02");
        // With no sale in the chosen days, ifTblZero is run on the event thread. It must show the
        // empty-day dialog and disable the print and export buttons.
        Db.edt(st::ifTblZero);
        assertTrue(Dialogs.waitFor("วันนี้ไม่มีข้อมูล"));
        assertFalse(((JButton) Db.get(st, "jButton2")).isEnabled());
        assertFalse(((JButton) Db.get(st, "jButton3")).isEnabled());
    }

    @Test
    public void searchNarrowsAndEmptySearchShowsAll() throws Exception {
        JTextField search = Db.get(st, "jTextField12");
        // Typing '3' must leave only the eggs row.
        Db.type(search, '3');
        assertEquals(1, table.getRowCount());
        assertEquals("ไข่(A03)", table.getValueAt(0, 1));
        // The field is cleared and a backspace typed, so a key event arrives with empty text; all
        // three rows must return.
        Db.edt(() -> search.setText(""));
        Db.type(search, '\b');
        assertEquals(3, table.getRowCount());
    }

    @Test
    public void exportWritesTheRangeInTis620() throws Exception {
        st.exportToExcelAll();
        List<String> lines = Db.tis620("d:\\report.csv");
        // The first line names the range taken from the window's pickers. The file has five lines:
        // that heading, one more line, and one line per sale in range.
        assertEquals("ข้อมูลระหว่างที่,05 มีนาคม 2026,ถึง,06 มีนาคม 2026", lines.get(0));
        assertEquals(5, lines.size());
        // The third line is the first day's rice sale, with its numbers in plain double form,
        // followed by the type, user and bill.
        assertEquals("05 มีนาคม 2026,ข้าว(A01),50.0,2.0,0.0,100.0,เงินสด,admin,B1", lines.get(2));
    }

    @Test
    public void aSecondWindowsRangeLeavesTheFirstWindowsExport() throws Exception {
        // A second window set to the third day must not change what the first window exports; the
        // export uses the range of the window that exports.
        SaleTotal other = new SaleTotal();
        pick(other, "2026-03-07", "2026-03-07");
        st.exportToExcelAll();
        List<String> lines = Db.tis620("d:\\report.csv");
        assertEquals("ข้อมูลระหว่างที่,05 มีนาคม 2026,ถึง,06 มีนาคม 2026", lines.get(0));
        assertEquals(5, lines.size());
        other.dispose();
    }

    @Test
    public void printShowsEveryRowAndTheTotalsThenClearsItsRows() throws Exception {
        // The print must hold the three sales in range and the 180 and 164 totals, leave out the
        // milk sale, and remove its printsaletotal rows for rdCode.
        st.selectPrintFromTBL();
        List<String> texts = Reports.waitForViewerTexts();
        assertTrue(texts.toString(), texts.contains("ไข่(A03)") && texts.contains("ข้าว(A01)") && texts.contains("น้ำ(A02)"));
        assertTrue(texts.toString(), texts.contains("180.00") && texts.contains("164.00"));
        assertFalse(texts.contains("นม(A04)"));
        assertEquals("0", Db.one("SELECT count(*) FROM printsaletotal WHERE randcode=?", st.rdCode));
    }

    @Test
    public void twoQuickPrintsEachShowTheirOwnRowsAndLeaveNone() throws Exception {
        // The first print compiles the report, so the two quick ones only fill it.
        st.selectPrintFromTBL();
        Reports.waitForViewerTexts();
        // Rows left by the warm-up print are removed, so the final count covers only the two quick
        // prints.
        Db.run("DELETE FROM printsaletotal");
        st.printSaleTotal();
        st.printSaleTotal();
        for (int run = 0; run < 2; run++) {
            List<String> texts = Reports.waitForViewerTexts();
            // Each viewer must show the eggs sale exactly once, so rows from the two prints are
            // neither mixed nor doubled.
            assertEquals(texts.toString(), 1, Collections.frequency(texts, "ไข่(A03)"));
        }
        String left = Db.one("SELECT count(*) FROM printsaletotal");
        // Row removal may finish after the viewers open, so the count is polled up to 100 times,
        // 50 ms apart, before zero is asserted.
        for (int i = 0; i < 100 && !left.equals("0"); i++) {
            Thread.sleep(50);
            left = Db.one("SELECT count(*) FROM printsaletotal");
        }
        assertEquals("0", left);
    }

    @Test
    public void buyerNameShowsTheSelectedRowsBuyer() throws Exception {
        JButton buyer = Db.get(st, "jButton4");
        // Rows 1 and 2 are the first day's two sales, and the test does not fix their order. Each
        // expected buyer is therefore chosen from the bill read in column 8.
        for (int row = 1; row <= 2; row++) {
            final int r = row;
            Db.edt(() -> table.setRowSelectionInterval(r, r));
            Db.edt(buyer::doClick);
            String bill = table.getValueAt(r, 8).toString();
            NameSale ns = null;
            // The last showing NameSale window found is the one checked; the previous one is
            // disposed at the end of each pass.
            for (Window w : Window.getWindows()) {
                if (w instanceof NameSale && w.isShowing()) {
                    ns = (NameSale) w;
                }
            }
            assertEquals(bill, ((JTextField) Db.get(ns, "jTextField1")).getText());
            assertEquals(bill.equals("B1") ? "สมชาย" : "สมหญิง", ((JTextField) Db.get(ns, "jTextField4")).getText());
            // The debtor code field is empty for the cash bill B1 and holds D01 for the credit
            // bill B2.
            assertEquals(bill.equals("B1") ? "" : "D01", ((JTextField) Db.get(ns, "jTextField5")).getText());
            ns.dispose();
        }
    }
}
