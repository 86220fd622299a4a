/*
 * Helpers for a Swing JTable and its DefaultTableModel: turning on header sorting, finding a
 * column's largest integer, deleting selected or all rows, re-sorting the model by a numeric
 * column, and setting column alignment and fixed width. Deletions convert view indices to model
 * indices first, because a row sorter can make the two orders differ. After delTBL removes rows,
 * column 0 is renumbered as a descending sequence.
 */
package NorsaNex;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class ClassAboutTable {

    private String selectLot;

    /*
     เรียงรายการ
     */
    public void SortTable(JTable table) {
        // Installs a row sorter so header clicks reorder the view only; the model keeps its order,
        // which is why later methods convert indices.
        table.setAutoCreateRowSorter(true);

    }

    /*
    ดูรายการทั้งหมดมากที่สุด
     */
    public int getDesc(JTable table, int column) {
        // Starting at 0 means an empty table, or one whose values are all negative, returns 0;
        // each cell in the column must parse as an int or this throws.
        int max = 0;
        for (int i = 0; i < table.getRowCount(); i++) {
            int v = Integer.parseInt(table.getValueAt(i, column).toString());
            if (v > max) {
                max = v;
            }
        }

        return max;
    }

    public void delTBL(JTable table, DefaultTableModel dt) throws Exception {

        int[] viewRows = table.getSelectedRows();  // ได้รายการที่มองเห็น
        // Removing from the last selected row upward keeps the remaining indices valid, since each
        // removal shifts only the rows below it.
        for (int i = viewRows.length - 1; i >= 0; i--) {
            int modelRow = table.convertRowIndexToModel(viewRows[i]); // แปลงเป็น model row
            dt.removeRow(modelRow);
        }
        refreshQueueNumbers(dt);
    }

    private void refreshQueueNumbers(DefaultTableModel table) {
        int rowCount = table.getRowCount();
        int num = rowCount;
        for (int i = 0; i < rowCount; i++) {
            // Counts down from the row count, so three rows get 3, 2, 1 in model order.
            table.setValueAt(num--, i, 0); // คอลัมน์ 0
        }
    }

    public void sortModelDesc(DefaultTableModel model, int no) {
        int rowCount = model.getRowCount();
        List<Vector> rows = new ArrayList<>();

        // เก็บแถวที่มีอยู่ใน model
        for (int i = 0; i < rowCount; i++) {
            // Keeps references to the row vectors so they survive the clear below and can be
            // re-added.
            rows.add(model.getDataVector().get(i));
        }

        // เคลียร์แล้วใส่ใหม่เรียงลง
        // Each row's column "no" must parse as an int or the sort throws; it runs before the
        // model is cleared, so then the model keeps its rows.
        rows.sort((a, b) -> {
            int v1 = Integer.parseInt(a.get(no).toString());
            int v2 = Integer.parseInt(b.get(no).toString());
            // Arguments are swapped to sort descending: values 5, 9, 2 come back as 9, 5, 2.
            return Integer.compare(v2, v1); // มาก->น้อย
        });
        model.setRowCount(0);

        for (Vector row : rows) {
            model.addRow(row);
        }
    }

    public void removeDataAll(DefaultTableModel table) {

        // Goes from the last index down so each index still exists when removed; an empty model
        // skips the loop.
        for (int i = table.getRowCount() - 1; i >= 0; i--) {
            table.removeRow(i);

        }

    }

    /*
      ลบที่เอาเม้าไปคลิ๊ก
     */
    public void deleteSelectedRow(JTable table, DefaultTableModel dt) {

        // Only the first selected row is taken; -1 means nothing is selected, and a dialog is
        // shown instead.
        int selectedRow = table.getSelectedRow(); // ดูว่าคุณเลือกแถวไหน
        if (selectedRow != -1) {
            dt.removeRow(table.convertRowIndexToModel(selectedRow)); // ลบแถวที่เลือก
        } else {
            JOptionPane.showMessageDialog(null, "กรุณาเลือกแถวที่ต้องการลบ");
        }
    }

    /*
      การจัดให้อยู่ด้านขวา
     */
    public void alignRight(JTable table, int no) {
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(JLabel.RIGHT);
        // The column index is looked up in the column model, so it follows the current view order;
        // the new renderer replaces any earlier one.
        table.getColumnModel().getColumn(no).setCellRenderer(rightRenderer);
    }

    /*
      การจัดให้อยู่ด้านกลาง
     */
    public void alignCenter(JTable table, int no) {
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(JLabel.CENTER);
        table.getColumnModel().getColumn(no).setCellRenderer(centerRenderer);
    }

    /*
      การกำหนดความกว้างคอลัม
     */
    public void setWidthCol(JTable table, int no, int width, TableColumn cl) {
        // Whatever column was passed in is replaced by the one looked up here.
        cl = table.getColumnModel().getColumn(no);
        cl.setMinWidth(width);
        // Equal min and max pin the column to this width so it cannot be resized.
        cl.setMaxWidth(width);

    }

}
