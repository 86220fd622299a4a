/*
 * Lists rows of the sale table for a date range taken from two date pickers. Radio buttons can
 * narrow the list to one typebuy value, and four fields show the summed totaltbl, tax and
 * discountall plus the net figure. The select methods clear and refill the table and store the
 * range in the date fields, which the sums, the print run and both CSV exports then read; the
 * constructor runs the first select. Picker and radio events reload through the same select
 * methods and then enable or disable print and export by row count. Printing stages the rows under
 * one random code for a report, and exporting writes a CSV file; both run on their own threads
 * behind a busy indicator.
 */
package NorsaNex;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Each select, print and export method opens its own connection from a new MySQLConnect, so none
 * of them shares a Connection with another.
 */
public class SaleTotal extends javax.swing.JFrame {

    /**
     * Model behind jTable2, taken from it in the constructor; the select methods empty it and add
     * one row per fetched sale row.
     */
    DefaultTableModel model1;
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    /**
     * Formats every amount shown in the table and in the total fields, always with two decimals:
     * 1234.5 becomes "1,234.50" and 0.5 becomes ".50", since the integer part uses # and so prints
     * no leading zero.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col1;
    TableColumn col2;
    TableColumn col3;
    TableColumn col4;
    TableColumn col5;
    TableColumn col6;
    /**
     * Each SaleTotal window keeps its own. sumTotalAll, sumTotalAllByType and both exports read
     * dateEng1/dateEng2 and dateTh1/dateTh2, so one of the select methods must run first to fill
     * them.
     */
    String dateEng1, dateEng2, dateTh1, dateTh2;
    /**
     * d8 to d13 hold the four total texts and the two Thai dates of one print run;
     * selectPrintFromTBL sets them and binds them to the d11 to d16 columns of every staged row.
     */
    String d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, d14, d15;
    String rdCode;
    /**
     * Set only on the filtered paths, from the second or third radio button, and read only there;
     * before the first such run it is null.
     */
    private String typeBuy;
    /**
     * bid of the selected row, set by toPageNameSale; the locals named bid in the select methods
     * shadow it and leave it unchanged.
     */
    String bid;
    static double totalPlus;
    /**
     * Overwritten for each fetched row, so after a select it holds the randcode of the last row
     * read, or its earlier value if no row came back.
     */
    String rd;

    /**
     * Builds the components, sets up jTable2, then loads the range in the pickers with
     * selectSaleTotal, the unfiltered load that fits the first radio button being selected by
     * default.
     */
    public SaleTotal() {
        initComponents();
        // Both pickers show and accept day, month number and four-digit year; the single M lets
        // the month appear with one digit.
        jXDatePicker1.setFormats(new String[]{"dd/M/yyyy"});
        jXDatePicker2.setFormats(new String[]{"dd/M/yyyy"});
        model1 = (DefaultTableModel) jTable2.getModel();

        new SetHeaderAndFontTable().setTable(jTable2, 20);
        new ClassAboutTable().SortTable(jTable2);

        // Widths for the visible columns 0 to 7 in pixels; column 8 keeps its default width.
        ct.setWidthCol(jTable2, 0, 120, col1);
        ct.setWidthCol(jTable2, 1, 300, col2);
        ct.setWidthCol(jTable2, 2, 130, col2);
        ct.setWidthCol(jTable2, 3, 100, col3);
        ct.setWidthCol(jTable2, 4, 100, col4);
        ct.setWidthCol(jTable2, 5, 130, col5);
        ct.setWidthCol(jTable2, 6, 100, col6);
        // Columns 9 (bid) and 10 (dateEng) are given width 0; their values are still read back by
        // toPageNameSale and by the print run.
        ct.setWidthCol(jTable2, 9, 0, col1);
        ct.setWidthCol(jTable2, 10, 0, col1);
        ct.setWidthCol(jTable2, 7, 200, col6);
        // Price, count, discount and total (columns 2 to 5) are right-aligned; the type and user
        // columns are centred.
        ct.alignRight(jTable2, 2);
        ct.alignRight(jTable2, 3);
        ct.alignRight(jTable2, 4);
        ct.alignRight(jTable2, 5);
        ct.alignCenter(jTable2, 6);
        ct.alignCenter(jTable2, 7);

        // The first load happens before the selection listener is attached; from then on the
        // listener keeps jButton4 in step with the selection.
        selectSaleTotal();
        jTextField12.requestFocusInWindow();
        jTable2.getSelectionModel().addListSelectionListener(
                new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });


        // The busy label starts disabled; the print and export threads pass it to StartBusy around
        // their work.
        jXBusyLabel1.setEnabled(false);
    }

    /**
     * Precondition: a row is selected. jButton4, its only caller here, is enabled only while one
     * is; with no selection getSelectedRow returns -1 and getValueAt would throw.
     */
    public final void toPageNameSale() {
        int row = jTable2.getSelectedRow();
        // JTable.getValueAt takes view indices, as getSelectedRow returns, so the bid comes from
        // the row the user clicked even when the view order differs from the model order.
        bid = jTable2.getValueAt(row, 9).toString();
        NameSale ns = new NameSale();
        // bid is set before this window is handed over, so it is already in place when NameSale
        // receives it.
        ns.reciveFromSaleTotal(this);
    }

    /**
     * Enables the buyer button only while some row is selected, and disables it again when the
     * selection goes away.
     */
    private void tblSelection(ListSelectionEvent e) {
        boolean selected = jTable2.getSelectedRow() != -1;
        jButton4.setEnabled(selected);
    }

    /**
     * Clears the table and reloads it with every sale row whose dateeng lies between the two
     * picker dates, both ends included as BETWEEN does, newest first.
     */
    public final void selectSaleTotal() {
        MySQLConnect conn = new MySQLConnect();
        Connection con = conn.connDB();
        ct.removeDataAll(model1);
        // The range is read from the pickers here and kept in the fields, so the sums, prints and
        // exports that follow use exactly this range.
        dateEng1 = cdt.showDateEng(jXDatePicker1);
        dateEng2 = cdt.showDateEng(jXDatePicker2);
        dateTh1 = cdt.showDateTHAI(jXDatePicker1);
        dateTh2 = cdt.showDateTHAI(jXDatePicker2);

        // Holds the Thai date of the previous row, so each date is shown only on the first row of
        // its run; the empty start makes the first row always show its date.
        String lastDate = "";

        try {
            // Any failure in the query or the loop ends in the catch below, which shows the error
            // text in a dialog.
            Statement stm = con.createStatement();
            stm.execute("SELECT bid, dateeng, dateth, code, name, count, price, discounttbl, totaltbl, typebuy, user, bill, randcode FROM sale "
                    + "WHERE dateeng BETWEEN '" + dateEng1 + "' AND '" + dateEng2 + "'  ORDER BY dateeng DESC");
            ResultSet r = stm.getResultSet();
            while (r.next()) {
                String currentDate = r.getString("dateth");
                String showDate = "";
                // Example: rows with dateth A, A, B put A, empty, B in column 0. This relies on
                // the ORDER BY dateeng, which keeps rows of one day next to each other.
                if (!currentDate.equals(lastDate)) {
                    showDate = currentDate;
                    lastDate = currentDate;
                }
                String dateEng = r.getString("dateeng");
                // Name and code are joined as name(code), the column the search box is matched
                // against.
                String name = r.getString("name") + "(" + r.getString("code") + ")";
                double p = r.getDouble("price");
                double c = r.getDouble("count");
                double d = r.getDouble("discounttbl");
                double total = r.getDouble("totaltbl");
                String typeBuys = r.getString("typebuy");
                String user = r.getString("user");
                String bill = r.getString("bill");
                String bid = r.getString("bid");
                rd = r.getString("randcode");

                // Only slots 0 to 10 are filled; DefaultTableModel trims each added row to its 11
                // columns, so slots 11 to 19 are dropped.
                String[] text = new String[20];
                // Slot order must match the column headers in initComponents, because
                // toPageNameSale and the print run read cells back by column index.
                text[0] = showDate;
                text[1] = name;
                // Amounts are stored as formatted text, so the print run later copies text such as
                // "1,234.50" rather than the raw numbers.
                text[2] = dfComma.format(p);
                text[3] = dfComma.format(c);
                text[4] = dfComma.format(d);
                text[5] = dfComma.format(total);
                text[6] = typeBuys;
                text[7] = user;
                text[8] = bill;
                text[9] = bid;
                text[10] = dateEng;
                model1.addRow(text);
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        } finally {
            conn.closeConnection();
        }
        // The sums run after the dates are set above, so the table and the totals cover the
        // same range. Note that the totals come from separate queries, not from the table rows.
        sumTotalAll();
        jTextField12.setText("");
    }

    /**
     * Same load as selectSaleTotal with an extra typebuy filter taken from the selected radio
     * button, followed by totals for that typebuy only.
     */
    public final void selectSaleTotalByType() {
        MySQLConnect conn = new MySQLConnect();
        Connection con = conn.connDB();
        ct.removeDataAll(model1);

        dateEng1 = cdt.showDateEng(jXDatePicker1);
        dateEng2 = cdt.showDateEng(jXDatePicker2);
        dateTh1 = cdt.showDateTHAI(jXDatePicker1);
        dateTh2 = cdt.showDateTHAI(jXDatePicker2);

        // Each of the two radio buttons maps to one fixed typebuy literal. If neither is selected
        // typeBuy keeps its earlier value; callers here run this method only when the first radio
        // button is not selected.
        if (jRadioButton2.isSelected()) {
            typeBuy = "เงินสด";
        }
        if (jRadioButton3.isSelected()) {
            typeBuy = "เงินเชื่อ";
        }

        String lastDate = "";

        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT bid, dateth, dateeng, code, name, count, price, discounttbl, totaltbl, typebuy, user, bill, randcode FROM sale "
                    + "WHERE dateeng BETWEEN '" + dateEng1 + "' AND '" + dateEng2 + "' AND typebuy ='" + typeBuy + "'  ORDER BY dateeng DESC");
            ResultSet r = stm.getResultSet();

            // Same date blanking and row layout as in selectSaleTotal.
            while (r.next()) {
                String currentDate = r.getString("dateth");
                String showDate = "";
                if (!currentDate.equals(lastDate)) {
                    showDate = currentDate;
                    lastDate = currentDate;
                }
                String dateEng = r.getString("dateeng");
                String name = r.getString("name") + "(" + r.getString("code") + ")";
                double p = r.getDouble("price");
                double c = r.getDouble("count");
                double d = r.getDouble("discounttbl");
                double total = r.getDouble("totaltbl");
                String typeBuys = r.getString("typebuy");
                String userSQL = r.getString("user");
                String bill = r.getString("bill");
                String bid = r.getString("bid");
                rd = r.getString("randcode");

                String[] text = new String[20];
                text[0] = showDate;
                text[1] = name;
                text[2] = dfComma.format(p);
                text[3] = dfComma.format(c);
                text[4] = dfComma.format(d);
                text[5] = dfComma.format(total);
                text[6] = typeBuys;
                text[7] = userSQL;
                text[8] = bill;
                text[9] = bid;
                text[10] = dateEng;
                model1.addRow(text);

            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        } finally {
            conn.closeConnection();
        }
        // Runs after the catch, so the totals are refreshed for this range and typebuy even when
        // the row query fails.
        sumTotalAllByType(typeBuy);
        jTextField12.setText("");
    }

    /**
     * Fills the four total fields for one typebuy value over the current date range.
     */
    public void sumTotalAllByType(String type) {
        // Each figure is its own ClassAboutSQL2 call, so the three sums come from three separate
        // queries over the same range and typebuy.
        double totalTBL = new ClassAboutSQL2().sumTotalSQLDateByType("sale", "totaltbl", dateEng1, dateEng2, "typebuy", type);
        double tax = new ClassAboutSQL2().sumTotalSQLDateByType("sale", "tax", dateEng1, dateEng2, "typebuy", type);
        double dis = new ClassAboutSQL2().sumTotalSQLDateByType("sale", "discountall", dateEng1, dateEng2, "typebuy", type);
        // Net is the line total less tax and the bill-wide discount: 1000 total, 70 tax and 30
        // discount give 900.
        double total = totalTBL - (tax + dis);
        // On screen the fields run from top to bottom 13, 15, 14, 16: total, tax, discount, net.
        jTextField13.setText(dfComma.format(totalTBL));
        jTextField15.setText(dfComma.format(tax));
        jTextField14.setText(dfComma.format(dis));
        jTextField16.setText(dfComma.format(total));
    }

    /**
     * Fills the four total fields for all sales in the current date range.
     */
    public void sumTotalAll() {
        // Same three sums and net as sumTotalAllByType, without the typebuy filter.
        double totalTBL = new ClassAboutSQL2().sumTotalSQLDate("sale", "totaltbl", dateEng1, dateEng2);
        double tax = new ClassAboutSQL2().sumTotalSQLDate("sale", "tax", dateEng1, dateEng2);
        double dis = new ClassAboutSQL2().sumTotalSQLDate("sale", "discountall", dateEng1, dateEng2);
        double total = totalTBL - (tax + dis);
        jTextField13.setText(dfComma.format(totalTBL));
        jTextField15.setText(dfComma.format(tax));
        jTextField14.setText(dfComma.format(dis));
        jTextField16.setText(dfComma.format(total));
    }

    /**
     * Enables print and export only when the table has rows, and otherwise shows a notice and
     * disables both. Both buttons start disabled and this is the only place in the class that
     * enables them, so they follow the latest load; it runs when the window opens and after each
     * picker or radio reload.
     */
    public void ifTblZero() {
        if (jTable2.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "วันนี้ไม่มีข้อมูล");
            jButton2.setEnabled(false);
            jButton3.setEnabled(false);
        } else {
            jButton2.setEnabled(true);
            jButton3.setEnabled(true);
        }
    }

    // Copies the table rows into printsaletotal under a random code, prints the report, then removes them.
    public void selectPrintFromTBL() {

        // Totals are copied from the text fields as shown, commas included, so they are staged as
        // text.
        d8 = (jTextField13.getText() == null) ? "" : jTextField13.getText();
        d9 = (jTextField15.getText() == null) ? "" : jTextField15.getText();
        d10 = (jTextField14.getText() == null) ? "" : jTextField14.getText();
        d11 = (jTextField16.getText() == null) ? "" : jTextField16.getText();

        // A cleared picker gives an empty date string instead of handing the formatter a picker
        // with no date.
        d12 = (jXDatePicker1.getDate() == null) ? "" : cdt.showDateTHAI(jXDatePicker1);
        d13 = (jXDatePicker2.getDate() == null) ? "" : cdt.showDateTHAI(jXDatePicker2);

        // try-with-resources closes the statement and then the connection, also when the batch or
        // the report throws.
        try ( Connection con = new MySQLConnect().connDB()) {
            try ( PreparedStatement ps = con.prepareStatement("INSERT INTO printsaletotal (d1,d2,d3,d4,d5,d6,d7,d8, "
                    + "d9,d10,d11,d12,d13,d14,d15,d16,randcode) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
                // Every row of one print run shares this random code, held in a local of its own
                // run (the field keeps the last one). The report reads only rows with this code,
                // and the later delete removes only them, so concurrent print runs keep their rows
                // apart.
                String rdCode = this.rdCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
                // One batch entry per table row, with cells read through the JTable in view order.
                for (int i = 0; i < jTable2.getRowCount(); i++) {
                    ps.setString(1, getCellValue(jTable2, i, 0));
                    ps.setString(2, getCellValue(jTable2, i, 1));
                    ps.setString(3, getCellValue(jTable2, i, 2));
                    ps.setString(4, getCellValue(jTable2, i, 3));
                    ps.setString(5, getCellValue(jTable2, i, 4));
                    ps.setString(6, getCellValue(jTable2, i, 5));
                    ps.setString(7, getCellValue(jTable2, i, 6));
                    ps.setString(8, getCellValue(jTable2, i, 7));
                    ps.setString(9, getCellValue(jTable2, i, 8));
                    // Column 9 (bid) is skipped: table columns 0 to 8 fill d1 to d9 and the hidden
                    // dateEng column fills d10.
                    ps.setString(10, getCellValue(jTable2, i, 10));
                    // d11 to d16 carry the same four totals and two Thai dates on every row of the
                    // run.
                    ps.setString(11, d8);
                    ps.setString(12, d9);
                    ps.setString(13, d10);
                    ps.setString(14, d11);
                    ps.setString(15, d12);
                    ps.setString(16, d13);
                    ps.setString(17, rdCode);
                    ps.addBatch();
                }
                // Every row is inserted in one batch before the report runs, so the report sees
                // the whole run.
                ps.executeBatch();
                new ReportPrint().getReportMember("FilePrintPosSoftNew/SaleTotal.jasper", rdCode);
                ps.execute("DELETE  FROM printsaletotal WHERE randcode='" + rdCode + "'");
            }
        } catch (SQLException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "พิมพ์รายงานไม่ได้" + e);
        }
    }

    /**
     * Cell text by view row and column, with a null cell turned into an empty string so the insert
     * never binds a null.
     */
    public String getCellValue(JTable table, int row, int col) {
        Object val = table.getValueAt(row, col);
        return val == null ? "" : val.toString();
    }

    /**
     * Runs the print on a new thread; busyStop sits in finally, so the indicator stops even if
     * selectPrintFromTBL throws.
     */
    public void printSaleTotal() {
        Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    selectPrintFromTBL();

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                }
            }
        };
        myThread.start();
    }

    /**
     * Runs exportToExcelAll on a new thread between busyStart and busyStop of the busy label.
     */
    public void startExportToExelAll() {
        Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    exportToExcelAll();
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        myThread.start();
    }

    /**
     * Runs exportToExcelTypeBy on a new thread between busyStart and busyStop of the busy label.
     */
    public void startExportToExelTypeBuy() {
        Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    exportToExcelTypeBy();
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        myThread.start();
    }

    /**
     * Writes sale rows of the stored range and the selected typebuy to a CSV file, then passes the
     * path to OpenFileExel. Unlike exportToExcelAll it writes each value as getString returns it,
     * with no date blanking and no (code) suffix on the name; rows are ordered by bid.
     */
    public void exportToExcelTypeBy() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        // typeBuy is read again from the radio buttons, while the range comes from the date fields
        // stored by the last select.
        if (jRadioButton2.isSelected()) {
            typeBuy = "เงินสด";
        }
        if (jRadioButton3.isSelected()) {
            typeBuy = "เงินเชื่อ";
        }
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT bid, dateth, code, name, count, price, discounttbl, totaltbl, typebuy, user, bill, randcode FROM sale "
                    + "WHERE dateeng BETWEEN '" + dateEng1 + "' AND '" + dateEng2 + "' AND typebuy ='" + typeBuy + "'  ORDER BY bid ASC");
            ResultSet r = stm.getResultSet();
            String path = "d:\\saleTotal.csv";
            // Thai text is encoded as TIS-620, and FileOutputStream truncates the file, so each
            // export replaces the previous one.
            try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "tis620"))) {
                // The first line holds the Thai range as label, start date, label, end date; the
                // second holds nine column headings; then one line per row, all ending in CRLF.
                writer.write("ข้อมูลระหว่างที่");
                writer.write(",");
                writer.write(dateTh1);
                writer.write(",");
                writer.write("ถึง");
                writer.write(",");
                writer.write(dateTh2);
                writer.write("\r\n");

                writer.write("วันที่");
                writer.write(",");
                writer.write("ชื่อสินค้า");
                writer.write(",");
                writer.write("ราคา");
                writer.write(",");
                writer.write("จำนวน");
                writer.write(",");
                writer.write("ส่วนลด");
                writer.write(",");
                writer.write("รวม");
                writer.write(",");
                writer.write("การขาย");
                writer.write(",");
                writer.write("ผู้ทำรายการ");
                writer.write(",");
                writer.write("บิลที่");
                writer.write("\r\n");
                // Nine fields per line, matching the nine headings; bid and randcode are selected
                // but not written.
                while (r != null && r.next()) {
                    writer.write(r.getString("dateth"));
                    writer.write(",");
                    writer.write(r.getString("name"));
                    writer.write(",");
                    writer.write(r.getString("price"));
                    writer.write(",");
                    writer.write(r.getString("count"));
                    writer.write(",");
                    writer.write(r.getString("discounttbl"));
                    writer.write(",");
                    writer.write(r.getString("totaltbl"));
                    writer.write(",");
                    writer.write(r.getString("typebuy"));
                    writer.write(",");
                    writer.write(r.getString("user"));
                    writer.write(",");
                    writer.write(r.getString("bill"));
                    writer.write("\r\n");
                }
                // Closed before the file is opened so the buffered text is on disk first; the
                // close done by try-with-resources afterwards has no further effect.
                writer.close();
                new OpenFileExel().openExlel("d:\\saleTotal.csv");
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "ส่งออกไฟล์ไม่ได้");
            }
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ส่งออกไฟล์ไม่ได้");
        } finally {
            c.closeConnection();
        }
    }

    /**
     * Writes every sale row of the stored range to its own CSV path with the same two header lines
     * and nine columns as the typebuy export, then passes that path to OpenFileExel.
     */
    public void exportToExcelAll() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT bid, dateeng, dateth, code, name, count, price, discounttbl, totaltbl, typebuy, user, bill, randcode FROM sale "
                    + "WHERE dateeng BETWEEN '" + dateEng1 + "' AND '" + dateEng2 + "'   ORDER BY bid ASC");
            ResultSet r = stm.getResultSet();
            String path = "d:\\report.csv";
            // Same date blanking as in the table, but runs are judged in bid order here: dates A,
            // B, A in bid order are written as A, B, A, not blanked.
            String lastDate = "";
            try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "tis620"))) {
                writer.write("ข้อมูลระหว่างที่");
                writer.write(",");
                writer.write(dateTh1);
                writer.write(",");
                writer.write("ถึง");
                writer.write(",");
                writer.write(dateTh2);
                writer.write("\r\n");

                writer.write("วันที่");
                writer.write(",");
                writer.write("ชื่อสินค้า");
                writer.write(",");
                writer.write("ราคา");
                writer.write(",");
                writer.write("จำนวน");
                writer.write(",");
                writer.write("ส่วนลด");
                writer.write(",");
                writer.write("รวม");
                writer.write(",");
                writer.write("การขาย");
                writer.write(",");
                writer.write("ผู้ทำรายการ");
                writer.write(",");
                writer.write("บิลที่");
                writer.write("\r\n");
                while (r.next()) {
                    String currentDate = r.getString("dateth");
                    String showDate = "";
                    if (!currentDate.equals(lastDate)) {
                        showDate = currentDate;
                        lastDate = currentDate;
                    }
                    // Unlike the typebuy export, the name carries the (code) suffix, as in the
                    // table.
                    String name = r.getString("name") + "(" + r.getString("code") + ")";
                    double p = r.getDouble("price");
                    double cc = r.getDouble("count");
                    double d = r.getDouble("discounttbl");
                    double total = r.getDouble("totaltbl");
                    String typeBuys = r.getString("typebuy");
                    String userSQL = r.getString("user");
                    String bill = r.getString("bill");
                    writer.write(showDate);
                    writer.write(",");
                    writer.write(name);
                    writer.write(",");
                    // Numbers go through String.valueOf, so 1234.5 is written as 1234.5 and 3 as
                    // 3.0; no grouping commas appear, which in a CSV line would split one value
                    // into two fields.
                    writer.write(String.valueOf(p));
                    writer.write(",");
                    writer.write(String.valueOf(cc));
                    writer.write(",");
                    writer.write(String.valueOf(d));
                    writer.write(",");
                    writer.write(String.valueOf(total));
                    writer.write(",");
                    writer.write(typeBuys);
                    writer.write(",");
                    writer.write(userSQL);
                    writer.write(",");
                    writer.write(bill);
                    writer.write("\r\n");

                }
                writer.close();
                new OpenFileExel().openExlel("d:\\report.csv");
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "ส่งออกไฟล์ไม่ได้");
            }
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ส่งออกไฟล์ไม่ได้");
        } finally {
            c.closeConnection();
        }

    }

    /**
     * Creates every component at fixed bounds in a null layout and wires each listener to a
     * handler method below. The table model, the starting button states and the default radio
     * choice set here are what the other methods rely on.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jTextField12 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jXBusyLabel1 = new org.jdesktop.swingx.JXBusyLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jXDatePicker1 = new org.jdesktop.swingx.JXDatePicker();
        jXDatePicker2 = new org.jdesktop.swingx.JXDatePicker();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField13 = new javax.swing.JTextField();
        jTextField14 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField15 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jTextField16 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton3 = new javax.swing.JRadioButton();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();

        // Closing disposes only this window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ยอดขายสินค้า");
        setMinimumSize(new java.awt.Dimension(1370, 700));
        // When the window first opens, ifTblZero checks the rows the constructor loaded.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(102, 102, 0));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("ยอดรวม");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(470, 490, 170, 30);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("ใส่ชื่อหรือรหัสสินค้าเพื่อค้นหา");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(60, 60, 370, 30);

        jTextField12.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField12.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField12FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField12FocusLost(evt);
            }
        });
        jTextField12.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField12KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField12);
        jTextField12.setBounds(60, 90, 370, 40);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton1.setText("ออก");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(1070, 550, 120, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton2.setText("พิมพ์");
        jButton2.setToolTipText("พิมพ์ข้อมูลในตาราง");
        // Print, export and buyer buttons all start disabled; ifTblZero enables the first two and
        // tblSelection the last.
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(1070, 500, 120, 40);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/NorsaNex/Excel.png")));
        jButton3.setToolTipText("ส่งออกไปยัง Exel");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(1200, 500, 50, 40);
        jPanel1.add(jXBusyLabel1);
        jXBusyLabel1.setBounds(50, 580, 30, 40);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel2.setForeground(new java.awt.Color(204, 0, 51));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel2);
        jLabel2.setBounds(90, 580, 350, 40);

        // Eleven columns in the order the select methods fill them; the last two are the hidden
        // bid and dateEng.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "วันที่", "ชื่อสินค้า", "ราคา", "จำนวน", "ส่วนลด", "รวม", "การขาย", "ผู้ทำรายการ", "บิลที่", "ิbid", "dateEng"
            }
        ) {
            // canEdit is indexed by model column and every entry is false, so no cell can be
            // edited.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable2);

        jPanel1.add(jScrollPane2);
        jScrollPane2.setBounds(20, 140, 1310, 350);

        jXDatePicker1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jXDatePicker1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jXDatePicker1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXDatePicker1);
        jXDatePicker1.setBounds(560, 90, 210, 40);

        jXDatePicker2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jXDatePicker2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jXDatePicker2ActionPerformed(evt);
            }
        });
        jPanel1.add(jXDatePicker2);
        jXDatePicker2.setBounds(810, 92, 220, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("ยอดขายสินค้า");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(400, 0, 190, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("ขาย :");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(1050, 60, 70, 40);

        // The four total fields are read-only; only the two sum methods write them.
        jTextField13.setEditable(false);
        jTextField13.setBackground(new java.awt.Color(204, 255, 204));
        jTextField13.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField13.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField13.setText("00");
        jTextField13.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField13FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField13FocusLost(evt);
            }
        });
        jTextField13.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField13KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField13);
        jTextField13.setBounds(650, 490, 260, 35);

        jTextField14.setEditable(false);
        jTextField14.setBackground(new java.awt.Color(204, 255, 204));
        jTextField14.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField14.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField14.setText("00");
        jTextField14.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField14FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField14FocusLost(evt);
            }
        });
        jTextField14.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField14KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField14);
        jTextField14.setBounds(650, 560, 260, 35);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel6.setText("ส่วนลดรวม");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(520, 560, 120, 30);

        jTextField15.setEditable(false);
        jTextField15.setBackground(new java.awt.Color(204, 204, 255));
        jTextField15.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField15.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField15.setText("00");
        jTextField15.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField15FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField15FocusLost(evt);
            }
        });
        jTextField15.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField15KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField15);
        jTextField15.setBounds(650, 525, 260, 35);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel8.setText("รวมภาษี");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(520, 530, 120, 30);

        jTextField16.setEditable(false);
        jTextField16.setBackground(new java.awt.Color(153, 153, 255));
        jTextField16.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField16.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField16.setText("00");
        jTextField16.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField16FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField16FocusLost(evt);
            }
        });
        jTextField16.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField16KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField16);
        jTextField16.setBounds(650, 595, 260, 40);

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel9.setText("ยอดรวมทั้งหมด");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(460, 600, 180, 30);

        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jRadioButton1.setForeground(new java.awt.Color(255, 255, 51));
        // The first radio button starts selected, matching the unfiltered load in the constructor;
        // all three share buttonGroup1, so once one is selected exactly one stays selected.
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("ทั้งหมด");
        jRadioButton1.setOpaque(false);
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton1);
        jRadioButton1.setBounds(1130, 40, 110, 30);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jRadioButton2.setForeground(new java.awt.Color(255, 255, 51));
        jRadioButton2.setText("ขายสด");
        jRadioButton2.setOpaque(false);
        jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton2);
        jRadioButton2.setBounds(1130, 70, 110, 30);

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jRadioButton3.setForeground(new java.awt.Color(255, 255, 51));
        jRadioButton3.setText("ขายเชื่อ");
        jRadioButton3.setOpaque(false);
        jRadioButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton3);
        jRadioButton3.setBounds(1130, 100, 110, 30);

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("ถึง");
        jPanel1.add(jLabel10);
        jLabel10.setBounds(770, 90, 40, 40);

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel11.setForeground(new java.awt.Color(255, 255, 255));
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("เลือกวันที่");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(450, 90, 110, 40);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton4.setText("ชื่อผู้ซื้อ");
        jButton4.setToolTipText("คลิ๊กเลือกข้อมูลในตารางก่อน");
        jButton4.setEnabled(false);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(20, 490, 170, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1490, 660);

        pack();
    }

    /**
     * The export follows the radio buttons: the first means all rows, either of the others the
     * typebuy export.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if(jRadioButton1.isSelected()){
           startExportToExelAll(); 
        }else{
           startExportToExelTypeBuy(); 
        } 
}                                        

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        printSaleTotal();
}                                        

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
}                                        

    /**
     * Every key release hands the search box and column 1, the name(code) column, to ClassSet.
     */
    private void jTextField12KeyReleased(java.awt.event.KeyEvent evt) {                                         
        cs.searching123(jTable2, 1, jTextField12);
    }                                        

    private void jTextField12FocusLost(java.awt.event.FocusEvent evt) {                                       
        cs.lostOnly(jTextField12);
    }                                      

    private void jTextField12FocusGained(java.awt.event.FocusEvent evt) {                                         
        cs.gaindOnly(jTextField12);
    }                                        

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        ifTblZero();
    }                                 

    /**
     * Reloads for the new range with the filter of the selected radio button, then updates the
     * print and export buttons.
     */
    private void jXDatePicker1ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        if (jRadioButton1.isSelected()) {
            selectSaleTotal();
        } else {
            selectSaleTotalByType();
        }

        ifTblZero();
    }                                             

    /**
     * Same steps as the first picker's handler, for the end of the range.
     */
    private void jXDatePicker2ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        if (jRadioButton1.isSelected()) {
            selectSaleTotal();
        } else {
            selectSaleTotalByType();
        }
        ifTblZero();
    }                                             

    /**
     * The focus and key handlers of the read-only total fields do nothing.
     */
    private void jTextField14FocusGained(java.awt.event.FocusEvent evt) {                                         
    }                                        

    private void jTextField14FocusLost(java.awt.event.FocusEvent evt) {                                       
    }                                      

    private void jTextField14KeyReleased(java.awt.event.KeyEvent evt) {                                         
    }                                        

    private void jTextField15FocusGained(java.awt.event.FocusEvent evt) {                                         
    }                                        

    private void jTextField15FocusLost(java.awt.event.FocusEvent evt) {                                       
    }                                      

    private void jTextField15KeyReleased(java.awt.event.KeyEvent evt) {                                         
    }                                        

    private void jTextField16FocusGained(java.awt.event.FocusEvent evt) {                                         
    }                                        

    private void jTextField16FocusLost(java.awt.event.FocusEvent evt) {                                       
    }                                      

    private void jTextField16KeyReleased(java.awt.event.KeyEvent evt) {                                         
    }                                        

    /**
     * Choosing all reloads at once with the current picker range and no typebuy filter.
     */
    private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        selectSaleTotal();
        ifTblZero();
    }                                             

    /**
     * Both typed buttons take one path; selectSaleTotalByType reads which of them is selected.
     */
    private void jRadioButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        selectSaleTotalByType();
        ifTblZero();
    }                                             

    private void jRadioButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        selectSaleTotalByType();
        ifTblZero();
    }                                             

    /**
     * Reachable only with a selected row, as jButton4 is enabled only then.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        toPageNameSale();
    }                                        

    private void jTextField13KeyReleased(java.awt.event.KeyEvent evt) {                                         
    }                                        

    private void jTextField13FocusLost(java.awt.event.FocusEvent evt) {                                       
    }                                      

    private void jTextField13FocusGained(java.awt.event.FocusEvent evt) {                                         
    }                                        
/**
 * Creates and shows the window on the event thread, so the constructor's first load runs there as
 * well.
 */
public static void main(String args[]) {
       
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SaleTotal().setVisible(true);
            }
        });
    }
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton3;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Columns as laid out in initComponents; columns 9 and 10 hold bid and dateEng at width 0.
     */
    private javax.swing.JTable jTable2;
    private javax.swing.JTextField jTextField12;
    /**
     * jTextField13 to 16 show total, discount (14), tax (15) and net (16), written only by the sum
     * methods.
     */
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField jTextField14;
    private javax.swing.JTextField jTextField15;
    private javax.swing.JTextField jTextField16;
    private org.jdesktop.swingx.JXBusyLabel jXBusyLabel1;
    /**
     * Start and end of the range; both ends are included in the queries.
     */
    private org.jdesktop.swingx.JXDatePicker jXDatePicker1;
    private org.jdesktop.swingx.JXDatePicker jXDatePicker2;
}
