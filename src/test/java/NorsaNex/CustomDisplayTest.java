/*
 * Feeds the customer display rows shaped like the sale screen's table and checks what the display
 * shows. The marquee text is read from marqueetxt when the window is built, so the test updates it
 * first. Each step then uses the display's own update methods and checks its table and labels.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class CustomDisplayTest {

    /** A row as the sale screen's table holds it: queue, code, name, unit, price, count, discount, total. */
    static Object[] item(String code, String name, String count, String total) {
        // Unit and price are fixed; only the code, the name, the count and the total vary between
        // rows.
        return new Object[]{"1", code, name, "ชิ้น", "10.00", count, "0", total};
    }

    String label(CustomDisplay cd, int n) throws Exception {
        // Reads a label by its field name, jLabel followed by the number.
        return ((JLabel) Db.get(cd, "jLabel" + n)).getText();
    }

    @Test
    public void showsTheMarqueeAndMirrorsTheSale() throws Exception {
        Db.run("UPDATE marqueetxt SET marqueetxt=?", "ยินดีต้อนรับ");
        CustomDisplay cd = new CustomDisplay();
        assertEquals("ยินดีต้อนรับ", label(cd, 7));

        DefaultTableModel sale = new DefaultTableModel(new Object[]{"", "", "", "", "", "", "", ""}, 0);
        JTable source = new JTable(sale);
        JTable shown = Db.get(cd, "jTable1");
        sale.addRow(item("A01", "ข้าว", "1", "10.00"));
        cd.updateFromSaleCashDebit(0, source);
        sale.setValueAt("3", 0, 5);
        sale.setValueAt("30.00", 0, 7);
        // Updating row 0 again changes the row already shown instead of adding a second one.
        cd.updateFromSaleCashDebit(0, source);
        sale.addRow(item("A02", "น้ำ", "2", "20.00"));
        cd.updateFromSaleCashDebit(1, source);
        assertEquals(2, shown.getRowCount());
        // The newest sale row shows on top: A02 at row 0, and A01 below it with count 3 in column
        // 3 and 30.00 in column 4.
        assertEquals("A02", shown.getValueAt(0, 0));
        assertEquals("3", shown.getValueAt(1, 3));
        assertEquals("30.00", shown.getValueAt(1, 4));

        cd.updateSumTotal(50);
        cd.updatePayMoney(50, 100);
        cd.textThank("ขอบคุณครับ");
        // Amounts show with two decimals, so 50 becomes 50.00.
        assertEquals("50.00", label(cd, 2));
        assertEquals("100.00", label(cd, 3));
        assertEquals("50.00", label(cd, 6));
        assertEquals("ขอบคุณครับ", label(cd, 8));

        cd.removeRowByCode("A01");
        assertEquals(1, shown.getRowCount());
        cd.delTBL();
        assertEquals(0, shown.getRowCount());
        // After delTBL the table is empty and label 2 reads 00.
        assertEquals("00", label(cd, 2));
        cd.dispose();
    }
}
