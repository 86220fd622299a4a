package NorsaNex;

import java.awt.Font;

import javax.swing.JTable;

/**
 * Gives a table and its header the Tahoma font at the given size, with rows high enough for it.
 */
public class SetHeaderAndFontTable {

    public void setTable(JTable table, int size) {
        table.setFont(new Font("Tahoma", Font.PLAIN, size));
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, size));
        // Rows are 12 pixels taller than the font size: size 16 gives rows 28 high.
        table.setRowHeight(size + 12);
    }
}
