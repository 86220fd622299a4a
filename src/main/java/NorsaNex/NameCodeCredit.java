/*
 * Shows creditor rows from the codecredit table (code, name, address, phone, outstanding total) in
 * a Swing table, with the grand total beside it. The constructor fills the table through
 * selectCodeCreditDebit. Printing runs on a background thread: selectPrintFromTBL copies the rows
 * on screen into printcodecredit under one random batch id, runs a Jasper report for that id, then
 * deletes the batch. Export to CSV also runs on its own thread, but it reads codecredit again
 * instead of the table. sendToProgramPay stores the selected row's code in the field code, then
 * passes this frame to ProgramPayCredit.
 */
package NorsaNex;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXBusyLabel;

public class NameCodeCredit extends JFrame {

    /**
     * Same object as jTable1's model, cast once in the constructor; rows added here show up in the
     * table.
     */
    DefaultTableModel model1;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col3;
    TableColumn col4;
    /**
     * A grouped pattern with two fixed decimals and no required integer digit, so 1234567.5
     * becomes "1,234,567.50" and 0.5 becomes ".50".
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    /**
     * d1 to d6 and rdCode are overwritten on every print run; d1 to d5 hold only the row being
     * inserted at that moment.
     */
    String d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, rdCode;
    /**
     * Set by sendToProgramPay to column 0 of the selected row, before this frame is handed to
     * ProgramPayCredit.
     */
    String code;

    /**
     * initComponents must run first: the cast of jTable1's model and the row loading both need the
     * table to exist. The selection listener is added only after loading finishes.
     */
    public NameCodeCredit() {
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        ct.alignRight(jTable1, 4);
        selectCodeCreditDebit("codecredit", model1);
        // The busy label stays disabled until a print or export thread starts it.
        jXBusyLabel1.setEnabled(false);
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });
    }

    /**
     * getSelectedRow returns -1 when nothing is selected, so jButton4 is enabled only while at
     * least one row is selected.
     */
    private void tblSelection(ListSelectionEvent e) {
        boolean selected = jTable1.getSelectedRow() != -1;
        jButton4.setEnabled(selected);
    }

    /**
     * Needs a selected row; jButton4 is enabled only while one exists. With no selection, select
     * would be -1 and getValueAt would throw.
     */
    public void sendToProgramPay() {
        ProgramPayCredit ppc = new ProgramPayCredit();
        int select = jTable1.getSelectedRow();
        // getSelectedRow and getValueAt both use view indices, so the code comes from the row the
        // user sees highlighted.
        code = jTable1.getValueAt(select, 0).toString();
        ppc.reciveFromNameCode(this);
        ppc.setVisible(true);
    }

    /**
     * Appends every row of table tbl to m without clearing it first, so calling it twice lists
     * each row twice. On any exception it prints the stack trace and shows the exception text in a
     * dialog. The finally block closes the connection whether or not the query succeeded.
     */
    public final void selectCodeCreditDebit(String tbl, DefaultTableModel m) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT * FROM " + tbl + "");
            ResultSet r = stm.getResultSet();
            while (r.next()) {
                String codeSQL = r.getString("code");
                String name = r.getString("name");
                String address = r.getString("address");
                String tel = r.getString("tel");
                double total = r.getDouble("total");
                // The array has 20 slots but the model has five columns; DefaultTableModel cuts
                // each added row to its column count, so slots 5 to 19 are dropped.
                String[] text = new String[20];
                text[0] = codeSQL;
                text[1] = name;
                text[2] = address;
                text[3] = tel;
                // Column 4 holds the formatted text, not a number: a total of 1500 is stored as
                // "1,500.00".
                text[4] = dfComma.format(total);
                m.addRow(text);
            }
            // The grand total is always summed over codecredit, whatever tbl was passed in.
            jTextField1.setText(dfComma.format(new ClassAboutSQL().sumTotalAllCrAndDb("codecredit")));
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        } finally {
            c.closeConnection();
        }
    }

    /**
     * Reads the rows as jTable1 currently shows them, in view order and count, not from the
     * database. All rows of one run share a single random id, so separate runs do not mix. The
     * rows stay in printcodecredit only until the report has been produced.
     */
    public void selectPrintFromTBL() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            Statement stm = con.createStatement();
            rdCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
            // The grand total text, for example "12,345.00", is stored on every inserted row as
            // d6.
            d6 = jTextField1.getText();
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                d1 = jTable1.getValueAt(i, 0).toString();
                // Objects.toString turns a null cell in columns 1 to 3 into "". Columns 0 and 4
                // are read with toString directly.
                d2 = java.util.Objects.toString(jTable1.getValueAt(i, 1), "");
                d3 = java.util.Objects.toString(jTable1.getValueAt(i, 2), "");
                d4 = java.util.Objects.toString(jTable1.getValueAt(i, 3), "");
                d5 = jTable1.getValueAt(i, 4).toString();
                // A new statement is prepared and closed for each row; every insert executes on
                // its own.
                java.sql.PreparedStatement insert = con.prepareStatement("INSERT  INTO printcodecredit (d1,d2,d3,d4, d5,d6,randcode) VALUES(?, ?, ?, ?, ?, ?, ?)");
                insert.setString(1, d1);
                insert.setString(2, d2);
                insert.setString(3, d3);
                insert.setString(4, d4);
                insert.setString(5, d5);
                insert.setString(6, d6);
                insert.setString(7, rdCode);
                insert.execute();
                insert.close();

            }
            // The report is filled from the rows just inserted under rdCode, so it must run before
            // the delete below.
            new ReportPrint().getReportMember("FilePrintPosSoftNew/CodeCredit.jasper", rdCode);
            // Removes only this run's batch, found by its random id.
            stm.execute("DELETE  FROM printcodecredit WHERE randcode='" + rdCode + "'");
            stm.close();
            con.close();

        } catch (SQLException ew) {
            ew.printStackTrace();
            JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้ครับ" + ew);
        } finally {
            c.closeConnection();
        }
    }

    /**
     * Printing runs on a new thread, so the report and database work do not block the window. The
     * busy label and jLabel2 are started before the work and stopped after it.
     */
    public void printCodeCredit() {

        Thread b = new Thread() {
            @Override
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    selectPrintFromTBL();
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        b.start();

    }

    /**
     * Same thread pattern as printCodeCredit, wrapped around exportToExcel.
     */
    public void startExportToExel() {
        Thread b = new Thread() {
            @Override
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    exportToExcel();
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        b.start();
    }

    /**
     * Writes every codecredit row, not only those shown in the table, as a comma-separated file in
     * TIS-620 encoding with CRLF line endings and a header row. It then opens the file. File
     * errors and database errors each show the same dialog.
     */
    public void exportToExcel() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT * FROM codecredit");
            ResultSet r = stm.getResultSet();
            String path = "d:\\codecredit.csv"; //path ของไฟล์
            // The file is created or truncated at this fixed path each run.
            try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "tis620"))) {
                writer.write("รหัสเจ้าหนี้");
                writer.write(",");
                writer.write("ชื่อ");
                writer.write(",");
                writer.write("ที่อยู่");
                writer.write(",");
                writer.write("โทรศัพท์");
                writer.write(",");
                writer.write("ยอดคงค้าง");
                writer.write("\r\n");
                while (r != null && r.next()) {
                    String code = r.getString("code");
                    String name = r.getString("name");
                    String address = r.getString("address");
                    String tel = r.getString("tel");
                    // The total is written as a raw double (1234.5 becomes "1234.5"), which keeps
                    // dfComma's thousands separator out of the comma-separated fields.
                    double total = r.getDouble("total");
                    writer.write(code);
                    writer.write(",");
                    // A null name, address or phone becomes an empty field, so each line keeps
                    // five fields.
                    writer.write(name == null ? "" : name);
                    writer.write(",");
                    writer.write(address == null ? "" : address);
                    writer.write(",");
                    writer.write(tel == null ? "" : tel);
                    writer.write(",");
                    writer.write(String.valueOf(total));
                    writer.write("\r\n");
                }
                // Closing here flushes the file before it is opened below. The later automatic
                // close of the resource has no further effect.
                writer.close();
                new OpenFileExel().openExlel("d:\\codecredit.csv");
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "ส่งออกไฟล์ไม่ได้");
            }
            // Reached only when the inner block finishes or handles its own exception; the finally
            // block closes the connection on every path.
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ส่งออกไฟล์ไม่ได้");
        } finally {
            c.closeConnection();
        }
    }

    /**
     * Uses a null layout with absolute bounds for every component; moving one means editing its
     * setBounds call.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jXBusyLabel1 = new JXBusyLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();
        jButton4 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1000, 600));
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(204, 204, 255));
        jPanel1.setLayout(null);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "รหัสเจ้าหนี้", "ชื่อ", "ที่อยู่", "โทรศัพท์", "ยอดค้างชำระ"
            }
        ) {
            // All five flags are false, so isCellEditable refuses every cell and the table is
            // read-only.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(40, 100, 930, 250);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("รหัส ชื่อและยอดค้างชำระของเจ้าหนี้");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(40, 20, 920, 30);

        jTextField1.setEditable(false);
        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
        // A placeholder; the constructor replaces it with the formatted grand total.
        jTextField1.setText("00");
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(690, 350, 280, 40);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(204, 0, 51));
        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel2);
        jLabel2.setBounds(220, 420, 380, 40);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("พิมพ์");
        jButton1.setToolTipText("พิมพ์ข้อมูลในตาราง");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(50, 360, 170, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ออก");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(240, 360, 170, 40);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        // The icon is loaded from the classpath at /NorsaNex/Excel.png, so that resource must be
        // packaged next to this class.
        jButton3.setIcon(new ImageIcon(getClass().getResource("/NorsaNex/Excel.png"))); // NOI18N
        jButton3.setToolTipText("ส่งออกไปยัง Exel");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(420, 360, 60, 60);
        jPanel1.add(jXBusyLabel1);
        jXBusyLabel1.setBounds(180, 420, 30, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("ยอดรวมค้างชำระ");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(490, 350, 200, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("ใส่รหัสเจ้าหนี้เพื่อค้นหา");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(410, 60, 250, 40);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(40, 60, 370, 40);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setForeground(new java.awt.Color(0, 0, 204));
        jButton4.setText("รายการชำระหนี้");
        // Starts disabled; tblSelection turns it on once a row is selected.
        jButton4.setEnabled(false);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(710, 70, 260, 30);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1090, 590);

        // pack sizes the frame from its content, with the minimum size set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Starts the CSV export on a background thread.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        startExportToExel();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Closes only this frame, the same as the window's close button under DISPOSE_ON_CLOSE.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Starts printing on a background thread.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        printCodeCredit();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1KeyReleased(KeyEvent evt) {
    }

    /**
     * Fires on every key release, including non-character keys, passing jTable1, column index 0
     * and this field.
     */
    private void jTextField2KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        cs.searching(jTable1, 0, jTextField2);
    }//GEN-LAST:event_jTextField2KeyReleased

    /**
     * Opens the payment window for the selected row's code.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        sendToProgramPay();
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Creates the frame on the event dispatch thread through invokeLater.
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new NameCodeCredit().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    /**
     * The status label passed to StartBusy together with the busy indicator during print and
     * export.
     */
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    /**
     * Holds the formatted grand total, which selectPrintFromTBL reads back as text into d6.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JXBusyLabel jXBusyLabel1;
    // End of variables declaration//GEN-END:variables
}
