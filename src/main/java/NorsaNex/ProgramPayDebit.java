/*
 * A Swing window that lists one debtor's payment history and can print it as a report or export it
 * to a CSV file. The debtor code arrives through reciveFromNameCode, which stores it in the static
 * codeDebit and calls selectPay to fill the table, the header fields and the outstanding total.
 * Printing runs on a background thread: it copies the table rows into a staging table under one
 * random code, runs a compiled report keyed on that code, then deletes those rows. Export runs on
 * a background thread too: it re-reads the payments from the database, writes them to a fixed file
 * path and opens the file. When the window opens with an empty table it shows a message and
 * disposes itself, so rows must be loaded before the frame is made visible.
 */
package NorsaNex;

import java.awt.EventQueue;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXBusyLabel;

public class ProgramPayDebit extends javax.swing.JFrame {

    /**
     * Taken from jTable1 in the constructor. selectPay only appends rows to it and never clears
     * earlier ones.
     */
    DefaultTableModel model1;
    ClassAboutTable ct = new ClassAboutTable();
    TableColumn col3, col4;
    /**
     * With "#,###.00", 1234.5 formats as "1,234.50" and 0.5 as ".50", because the leading # places
     * print no zero.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    SetComponentAndDate sc = new SetComponentAndDate();
    DataMSQL dm = new DataMSQL();
    DecimalFormat df = new DecimalFormat("#,###.00");
    /**
     * d1 to d8 and rdCode carry the values for each staging-table insert in selectPrintFromTBL.
     */
    String d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, rdCode;
    /**
     * Static, so one value is shared by every instance. selectPay reads it for the header lookup
     * rather than its own code parameter.
     */
    static String codeDebit;

    public ProgramPayDebit() {
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        // Column indexes here are 0 date, 1 payment, 2 balance and 3 user, matching the model
        // built in initComponents.
        ct.setWidthCol(jTable1, 2, 0, col3);
        ct.alignRight(jTable1, 1);
        ct.alignRight(jTable1, 2);
        ct.alignCenter(jTable1, 3);
        ct.alignCenter(jTable1, 0);
        // The busy label stays disabled until a print or export run starts it through StartBusy.
        jXBusyLabel1.setEnabled(false);
        // The print button is enabled only while a row is selected; tblSelection re-checks this on
        // every selection change.
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });
    }

    /**
     * ************* รับค่าจากหน้าหน้ารายชื่อ *********************************
     */
    public void reciveFromNameCode(NameCodeDebit ncd) {
        // Stored before selectPay runs, because selectPay fills the header from codeDebit, not
        // from its parameter.
        codeDebit = ncd.code;
        selectPay("debitpay", codeDebit);
        // This shows the NameCodeDebit window that was passed in, not this frame.
        ncd.setVisible(true);
    }

    /**
     * ****************** ถ้ามีเลือกใน ตาราง **************************
     */
    private void tblSelection(ListSelectionEvent e) {
        // getSelectedRow returns -1 when no row is selected, which disables the button.
        boolean selected = jTable1.getSelectedRow() != -1;
        jButton1.setEnabled(selected);
    }

    public final void selectPay(String tbl, String code) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        String lastDate = "";
        try {
            // The table name is concatenated into the SQL text, because JDBC can only bind values;
            // the code is bound. Rows come back newest first by dateeng.
            PreparedStatement stm = con.prepareStatement("SELECT * FROM " + tbl + " WHERE code=? ORDER BY dateeng DESC");
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();
            // Fills jLabel4 with the debtor code and the three read-only fields with name, address
            // and phone, looked up in "codedebit".
            new ClassAboutSQL().selectCode(codeDebit, jTextField4, jTextField5, jTextField6, "codedebit", jLabel4);

            while (r.next()) {
                // show each date only on its first row
                String currentDate = r.getString("dateth");
                // Dates read A, A, B give the cells "A", "", "B". Only a date equal to the row
                // directly before it is blanked, so this relies on the ORDER BY keeping equal
                // dates together.
                String showDate = "";
                if (!currentDate.equals(lastDate)) {
                    showDate = currentDate;
                    lastDate = currentDate;
                }
                double pay = r.getDouble("pay");
                String total = r.getString("total");
                String user = r.getString("user");
                // Only indexes 0 to 3 are set, one for each of the model's four columns.
                String[] text = new String[20];
                text[0] = showDate;
                text[1] = dfComma.format(pay);
                // The balance is shown as the raw database string, while pay goes through dfComma.
                text[2] = total;
                text[3] = user;

                model1.addRow(text);
            }
            // The code is read back from the label that selectCode just filled, and its total is
            // formatted into the outstanding field.
            String codeDb = jLabel4.getText();
            jTextField1.setText(dfComma.format(new ClassAboutSQL().totalCrOrDb("codedebit", codeDb)));

            stm.close();
            con.close();

        } catch (Exception e1) { //  ถ้า error
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        } finally {
            c.closeConnection();
        }
    }

    /**
     * *********************** พิมพ์ ใบรายการ ********************************
     */
    public void selectPrintFromTBL() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();

        // The header values are read once and repeated on every inserted row, so the report can
        // show them with each line.
        d4 = jLabel4.getText();
        d5 = jTextField4.getText();
        d6 = jTextField5.getText();
        d7 = jTextField6.getText();
        d8 = jTextField1.getText();
        try {
            PreparedStatement stm = con.prepareStatement("INSERT  INTO printprogrampaydebit (d1,d2,d3,d4, d5,d6,d7,d8,randcode)"
                    + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // One random id tags the whole batch, so the report and the later delete touch only
            // the rows from this print run.
            rdCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
            for (int i = 0; i < jTable1.getRowCount(); i++) {

                // Columns 0, 1 and 3 are copied as their displayed text. The balance column is not
                // printed, and a repeated date is stored as "".
                d1 = jTable1.getValueAt(i, 0).toString();
                d2 = jTable1.getValueAt(i, 1).toString();
                d3 = jTable1.getValueAt(i, 3).toString();

                stm.setString(1, d1);
                stm.setString(2, d2);
                stm.setString(3, d3);
                stm.setString(4, d4);
                stm.setString(5, d5);
                stm.setString(6, d6);
                stm.setString(7, d7);
                stm.setString(8, d8);
                stm.setString(9, rdCode);
                stm.executeUpdate();
            }

            // The report receives rdCode and must read the staging rows before the delete below
            // removes them.
            new ReportPrint().getReportMember("FilePrintPosSoftNew/ProgramPayDebit.jasper", rdCode);

            stm.close();
            // The staging rows for this run are removed once the report call returns.
            stm = con.prepareStatement("DELETE  FROM printprogrampaydebit WHERE randcode=?");
            stm.setString(1, rdCode);
            stm.executeUpdate();
            stm.close();
            con.close();
        } catch (SQLException ew) {
            ew.printStackTrace();
            JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้ครับ" + ew);
        } finally {
            c.closeConnection();
        }
    }

    public void printCodeDebit() {
        // Runs off the event thread so the window stays responsive. busyStop is in the same try,
        // so it runs only when selectPrintFromTBL returns normally.
        new Thread() {
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    selectPrintFromTBL();
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    public void startExportToExel() {
        // Same pattern as printCodeDebit: start the busy indicator, do the work, stop the
        // indicator, log any exception.
        new Thread() {
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    exportToExcel();
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    public void exportToExcel() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        String code, name, address, tel;
        // These are the values that selectPay put on screen, so the export assumes the window has
        // already been loaded.
        code = jLabel4.getText();
        name = jTextField4.getText();
        address = jTextField5.getText();
        tel = jTextField6.getText();
        try {
            // Unlike the on-screen table, rows come oldest first by bid, and every row shows its
            // date with none blanked.
            PreparedStatement stm = con.prepareStatement("SELECT * FROM debitpay WHERE code=? ORDER BY bid ASC");
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();

            String path = "d:\\creditpay.csv";

            // The TIS-620 charset keeps the Thai header text readable when a spreadsheet opens the
            // file with that encoding.
            try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "tis620"))) {

                // The header fields are separated by spaces, not commas, so a spreadsheet puts
                // this whole first line in one cell.
                writer.write("รหัสลูกหนี้" + " " + code + "       ");
                writer.write("ชื่อ" + " " + name + "       ");
                writer.write("ที่อยู่" + " " + address + "       ");
                writer.write("โทรศัพท์" + " " + tel);
                writer.write("\r\n");
                writer.write("วันที่จ่ายเงิน" + "," + "ยอดชำระ" + "," + "ผู้ทำรายการ");
                writer.write("\r\n");

                while (r != null && r.next()) {
                    writer.write(r.getString("dateth"));
                    writer.write(",");
                    // pay is written as the raw database string, without the comma formatting used
                    // in the table.
                    writer.write(r.getString("pay"));
                    writer.write(",");
                    writer.write(r.getString("user"));
                    writer.write("\r\n");
                }
                // Closed before opening so every buffered byte is on disk. The later close from
                // try-with-resources has no further effect.
                writer.close();
                new OpenFileExel().openExlel("d:\\creditpay.csv");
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
     * A null layout places every component at fixed pixel bounds, so moving one means editing its
     * setBounds call.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jXBusyLabel1 = new JXBusyLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel11 = new JLabel();
        jLabel13 = new JLabel();
        jTextField4 = new JTextField();
        jTextField5 = new JTextField();
        jTextField6 = new JTextField();
        jLabel8 = new JLabel();
        jTextField1 = new JTextField();

        // Closing disposes only this frame and leaves the rest of the application running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("รายการลูกหนี้ชำระหนี้");
        setMinimumSize(new java.awt.Dimension(1200, 650));
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(153, 153, 255));
        jPanel1.setLayout(null);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                },
                new String[]{
                    "วันที่จ่ายเงิน", "ยอดชำระ", "คงเหลือ", "ผู้ทำรายการ"
                }
        ) {
            // Every column returns false, so no cell can be edited in place.
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(80, 140, 690, 340);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(204, 0, 51));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel2);
        jLabel2.setBounds(120, 480, 290, 30);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("พิมพ์");
        jButton1.setToolTipText("พิมพ์ข้อมูลในตาราง");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(830, 160, 140, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ออก");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(830, 240, 140, 40);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/NorsaNex/Excel.png"))); // NOI18N
        jButton3.setToolTipText("ส่งออกไปยัง Exel");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(1000, 150, 60, 60);
        jPanel1.add(jXBusyLabel1);
        jXBusyLabel1.setBounds(80, 470, 30, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(0, 0, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel4);
        jLabel4.setBounds(130, 30, 310, 40);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("รายการชำระหนี้");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(40, 0, 920, 30);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel6.setText("ยอดคงค้าง");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(360, 480, 160, 40);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("ชื่อ");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(450, 30, 50, 40);

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("เบอร์โทร");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(780, 80, 110, 40);

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel13.setText("ที่อยู่");
        jPanel1.add(jLabel13);
        jLabel13.setBounds(60, 80, 60, 40);

        jTextField4.setEditable(false);
        jTextField4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jTextField4);
        jTextField4.setBounds(500, 30, 390, 40);

        jTextField5.setEditable(false);
        jTextField5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jTextField5);
        jTextField5.setBounds(130, 80, 650, 40);

        jTextField6.setEditable(false);
        jTextField6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jTextField6);
        jTextField6.setBounds(890, 80, 280, 40);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel8.setText("รหัสลูกหนี้");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(0, 30, 120, 40);

        jTextField1.setEditable(false);
        jTextField1.setBackground(new java.awt.Color(51, 51, 255));
        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.setForeground(new java.awt.Color(255, 255, 51));
        jTextField1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // "00" is a placeholder until selectPay writes the formatted outstanding total.
        jTextField1.setText("00");
        jPanel1.add(jTextField1);
        jTextField1.setBounds(530, 480, 240, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1240, 620);

        pack();
    }

    /**
     * The Excel button starts the threaded CSV export.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        startExportToExel();
    }

    /**
     * The exit button disposes this frame.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The print button is reachable only while a row is selected, because of the listener added in
     * the constructor.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        printCodeDebit();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // Runs once when the frame first becomes visible. An empty table means no payments were
        // loaded, so the user is told and the frame closes.
        if (jTable1.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "ยังไม่มีรายการชำระเงิน");
            dispose();
        }
    }

    /**
     * Launching here builds an empty frame with no debtor loaded, so formWindowOpened shows the
     * no-payments message and closes it at once.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The frame is built and shown inside invokeLater, so all Swing work in the
                // constructor happens on the event thread.
                new ProgramPayDebit().setVisible(true);
            }
        });
    }

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JXBusyLabel jXBusyLabel1;

}
