/*
 * Checks table and combo box helpers on their own: queue renumbering and sorting in a JTable
 * model, combo boxes filled from database tables that narrow on typed text, and month name
 * conversions. Each combo test seeds the rows it reads. Where keys are typed, the test lets the
 * event queue run before reading the items.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * ClassAboutTable, the combo box helpers of ClassSearchForComboBox (with JComboBoxDecorator) and
 * DateSendTo.
 */
public class TableAndComboTest {

    @Test
    public void removingRowsRenumbersTheQueueAndSortingGoesHighestFirst() throws Exception {
        // The first column holds queue numbers as the strings 3, 2, 1 and 4; getDesc gives the
        // highest, 4.
        DefaultTableModel model = new DefaultTableModel(new Object[][]{{"3", "a"}, {"2", "b"}, {"1", "c"}, {"4", "d"}},
                new Object[]{"que", "name"});
        JTable table = new JTable(model);
        ClassAboutTable ct = new ClassAboutTable();
        assertEquals(4, ct.getDesc(table, 0));
        // After the descending sort the rows read d, a, b, c.
        ct.sortModelDesc(model, 0);
        assertEquals("d", model.getValueAt(0, 1));
        assertEquals("c", model.getValueAt(3, 1));

        // Selecting rows 1 and 2 removes a and b. The two rows left are renumbered from the count
        // down, d to 2 and c to 1, and now hold Integer values instead of the original strings.
        table.setRowSelectionInterval(1, 2);
        ct.delTBL(table, model);
        assertEquals(2, model.getRowCount());
        assertEquals("d", model.getValueAt(0, 1));
        assertEquals(2, model.getValueAt(0, 0));
        assertEquals(1, model.getValueAt(1, 0));
    }

    /** Clears an editable combo box, types text into it and waits for its narrowing to run. */
    static void typeInto(JComboBox<?> jc, String text) throws Exception {
        JTextField editor = (JTextField) jc.getEditor().getEditorComponent();
        Db.edt(() -> editor.setText(""));
        for (char ch : text.toCharArray()) {
            Db.type(editor, ch);
        }
        Db.edt(() -> { });
    }

    @Test
    public void comboBoxesFillFromTheirTablesAndNarrowOnTypedText() throws Exception {
        Db.run("DELETE FROM codecredit");
        Db.run("DELETE FROM member_point WHERE bid > 1");
        Db.run("DELETE FROM lotnumber");
        new ClassAboutSQL().insertDataDbCr("C01", "ร้านหนึ่ง", "", "", "codecredit", "0", "NO", "NO", "admin");
        new ClassAboutSQL().insertDataDbCr("C02", "ร้านสอง", "", "", "codecredit", "0", "NO", "NO", "admin");
        Db.run("INSERT INTO member_point (Code, Name) VALUES ('M01','สมชาย'), ('M02','สมหญิง')");
        Db.run("INSERT INTO lotnumber (code, lotnumber, dateexp) VALUES ('A01','L1','2027-01-01')");

        JComboBox<Object> codes = new JComboBox<Object>();
        // Items read code::name, and typing the full code C02 narrows the list to that one item.
        new ClassSearchForComboBox().searchingCode(codes, "codecredit", "code", "name");
        assertEquals(2, codes.getItemCount());
        assertEquals("C01::ร้านหนึ่ง", codes.getItemAt(0));
        typeInto(codes, "C02");
        assertEquals(1, codes.getItemCount());
        assertEquals("C02::ร้านสอง", codes.getItemAt(0));

        JComboBox<Object> lots = new JComboBox<Object>();
        new ClassSearchForComboBox().searchingCodeLot(lots, "lotnumber", "lotnumber", "dateexp", "A01");
        // A lot item joins the lot number and its expiry date with a fixed label between them.
        assertEquals(Arrays.asList("L1::หมดอายุ 2027-01-01"), Arrays.asList(lots.getItemAt(0)));

        JComboBox<Object> members = new JComboBox<Object>();
        members.setEditable(true);
        // Member items read name : code. The three typed characters must keep only M02.
        new ClassSearchForComboBox().searchingMember(members);
        assertEquals(2, members.getItemCount());
        typeInto(members, "สมห");
        assertEquals(1, members.getItemCount());
        assertEquals("สมหญิง : M02", members.getItemAt(0));

        JComboBox<Object> one = new JComboBox<Object>();
        new ClassSearchForComboBox().searchingTblOne(one, "codecredit", "name");
        // searchingTblOne lists the values of one column; index 1 is C02's name.
        assertEquals("ร้านสอง", one.getItemAt(1));
    }

    @Test
    public void saleOrdersWithoutABillAreListedWithADash() throws Exception {
        Db.run("DELETE FROM sale_order");
        Db.run("INSERT INTO sale_order (Date, Bill, BillDate) VALUES ('2024-01-05', NULL, '05/01/2024'), ('2024-01-05', 'B7', '05/01/2024')");
        JComboBox<Object> bills = new JComboBox<Object>();
        // Orders of the given date are listed with their bill and date text, and a NULL bill is
        // shown as a dash.
        new ClassSearchForComboBox().searchingBillOrder(bills, "2024-01-05");
        assertEquals(2, bills.getItemCount());
        assertEquals("- :: ลงวันที่05/01/2024", bills.getItemAt(0));
        assertEquals("B7 :: ลงวันที่05/01/2024", bills.getItemAt(1));
        Db.run("DELETE FROM sale_order");
    }

    @Test
    public void sellerSuggestionsFollowTheTextTypedInTheirOwnField() throws Exception {
        Db.run("DELETE FROM code_goods WHERE bid > 1");
        Db.run("INSERT INTO code_goods (Code, Goods_Name) VALUES ('A01','สบู่'), ('B02','แชมพู')");
        JComboBox<Object> sellers = new JComboBox<Object>();
        sellers.setEditable(true);
        JTextField field = new JTextField();
        // The suggestions follow the separate text field, not the combo's own editor. Typing B
        // there keeps only B02, and the editor must show the same text.
        new ClassSearchForComboBox().searchingSeller(sellers, field);
        Db.type(field, 'B');
        Db.edt(() -> { });
        assertEquals(1, sellers.getItemCount());
        assertEquals("B02 : แชมพู", sellers.getItemAt(0));
        assertEquals("B", ((JTextField) sellers.getEditor().getEditorComponent()).getText());
        Db.run("DELETE FROM code_goods WHERE bid > 1");
    }

    @Test
    public void monthNamesAndNumbersBothWays() {
        DateSendTo ds = new DateSendTo();
        // subDate maps an English short month to a Thai name, subNumDate maps it to a two-digit
        // number, subThaiDate maps a Thai name to a number, and subMonthTH maps a two-digit number
        // back to a name.
        assertEquals("มีนาคม", ds.subDate("Mar"));
        assertEquals("09", ds.subNumDate("Sep"));
        assertEquals("12", ds.subThaiDate("ธันวาคม"));
        assertEquals("มกราคม", ds.subMonthTH("01"));
        // A one-digit input is returned unchanged, so only the two-digit form is mapped.
        assertEquals("1", ds.subMonthTH("1"));
    }
}
