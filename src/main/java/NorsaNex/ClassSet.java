package NorsaNex;

import java.awt.Color;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Small behaviours the windows give their text fields and tables: focus colours, blank and zero
 * fields, and a search that narrows a table to the rows whose column holds the typed text.
 */
public class ClassSet {

    public void gaindOnly(JTextField jt) {
        jt.setBackground(new Color(255, 255, 153));
    }

    public void lostOnly(JTextField jt) {
        jt.setBackground(Color.WHITE);
    }

    public void setTextfieldBlank(JTextField jt) {
        jt.setText("");
    }

    /**
     * Only a blank or whitespace-only field becomes "0". Any other text is left as it is.
     */
    public void setTextfieldZero(JTextField jt) {
        setKeyZero(jt);
    }

    public void setKeyZero(JTextField jt) {
        if (jt.getText().trim().equals("")) {
            jt.setText("0");
        }
    }

    /**
     * Keeps the table's own sorter when it has one, so header sorting goes on working.
     */
    public void searching(JTable table, int col, JTextField jt) {
        TableRowSorter<TableModel> sorter;
        if (table.getRowSorter() instanceof TableRowSorter) {
            sorter = (TableRowSorter<TableModel>) table.getRowSorter();
        } else {
            sorter = new TableRowSorter<TableModel>(table.getModel());
            table.setRowSorter(sorter);
        }
        String text = jt.getText();
        // Empty text removes the filter, so every row shows again.
        if (text.equals("")) {
            sorter.setRowFilter(null);
        } else {
            // Pattern.quote makes the typed text match literally, so "." or "(" are not regex. The
            // match is case-sensitive, may fall anywhere in the cell, and col is a model column
            // index.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(text), col));
        }
    }

    public void searching123(JTable table, int col, JTextField jt) {
        searching(table, col, jt);
    }
}
