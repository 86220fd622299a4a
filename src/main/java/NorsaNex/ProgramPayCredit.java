/*
 * Shows the payment history of one creditor code in a read-only table, fills the name, address and
 * phone fields, and shows the outstanding balance, then lets the user print the list as a report
 * or export it to CSV. reciveFromNameCode stores the code in the static codeCredit and calls
 * selectPay, which appends rows newest first to model1. The balance is then looked up from the
 * code that the name lookup put into jLabel4. Printing copies the visible rows into a scratch
 * table under a random batch key, runs the report on that key and deletes the batch. Export
 * re-queries the payments and writes a CSV file. Both run on background threads with the busy
 * label, and selectPay has to run before the frame is shown, because an empty table makes the
 * frame close itself when it opens.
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
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Frame holding one creditor's payment list; its lookups, print and export all read the creditor
 * details from jLabel4 and jTextField4 to jTextField6 after selectPay has filled them.
 */
public class ProgramPayCredit extends javax.swing.JFrame {
 
    /**
     * Model behind jTable1; selectPay only appends to it and nothing here clears it, so each
     * further call adds the same rows again below the existing ones.
     */
    DefaultTableModel model1; 
    ClassAboutTable ct = new ClassAboutTable();
    TableColumn col3,col4;
    /**
     * Formats money with thousands separators and two decimals: 1234.5 becomes "1,234.50", and 0.5
     * becomes ".50" because the pattern requires no digit before the point.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    SetComponentAndDate sc = new SetComponentAndDate();
    DataMSQL dm = new DataMSQL();
     DecimalFormat df = new DecimalFormat("#,###.00");
    /**
     * d1 to d8 hold the column values of the print row being inserted, and rdCode holds the key
     * shared by every row of one print batch.
     */
    String d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,rdCode;
    /**
     * Static, so every instance of this frame sees the code most recently set by
     * reciveFromNameCode; selectPay's name lookup reads this field rather than its own code
     * parameter.
     */
    static String codeCredit;
    /**
     * Creates new form ProgramPayCredit
     */
    public ProgramPayCredit() {
        initComponents();
        model1 = (DefaultTableModel)jTable1.getModel();
        // Applies the shared header and font setup to the table with size 18, before the column
        // alignments below are set.
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        ct.alignRight(jTable1, 1);
        ct.setWidthCol(jTable1, 2, 0, col3);
        ct.alignCenter(jTable1, 3);
        ct.alignCenter(jTable1, 0);
        // Kept disabled while idle; StartBusy switches it on only for the duration of a print or
        // export.
        jXBusyLabel1.setEnabled(false);
        /*** Listener ***/
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });
    }
    /*** Starting ***/
    public void reciveFromNameCode(NameCodeCredit ncc){
        codeCredit = ncc.code;
        selectPay("creditpay", codeCredit);
        ncc.setVisible(true);
    }
    
    private void tblSelection(ListSelectionEvent e) {
        // button
        final boolean selected = jTable1.getSelectedRow() != -1;
        jButton1.setEnabled(selected);

    }

    /**
     * tbl is joined into the SQL text as a table name, because a placeholder can only bind values,
     * while code is bound as a parameter. Rows come back newest first by dateeng.
     */
    public final void selectPay(String tbl,String code){
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        String lastDate = "";
        try{
            PreparedStatement stm = con.prepareStatement("SELECT * FROM "+tbl+" WHERE code=? ORDER BY dateeng DESC ");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            new ClassAboutSQL().selectCode(codeCredit,jTextField4,jTextField5,jTextField6,"codecredit",jLabel4);/*** หาชื่อ ***/
            while (r.next()) {
                final String currentDate = r.getString("dateth");
                String showDate = "";
                // Shows a date only on the first row of each run of equal dates: dates A, A, B
                // display as "A", "", "B". A NULL dateth makes equals throw, and the catch below
                // then reports the error while keeping the rows already added.
                if (!currentDate.equals(lastDate)) {
                    showDate = currentDate ;
                    lastDate = currentDate;
                }
                final double pay = r.getDouble("pay");
                final double total = r.getDouble("total");
                final String user = r.getString("user");
                // Only the first four entries matter, because DefaultTableModel trims each added
                // row to its four columns.
                String[] text = new String[20];
                text[0] = showDate;
                text[1] = dfComma.format(pay);
                // The running total goes into column 2, under the header for the remaining amount.
                text[2] = dfComma.format(total);
                text[3] = user;
                model1.addRow(text);
               
            }
            // The balance is computed for the code now shown in jLabel4 and replaces the initial
            // "00" in jTextField1.
            final String codeCr = jLabel4.getText();
             jTextField1.setText(dfComma.format(new ClassAboutSQL().totalCrOrDb("codecredit", codeCr)));
           
            stm.close(); con.close();
        }catch(Exception e){
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้"+e);
        } finally {
            c.closeConnection();
        }
    }
      /*** Start Sait PrintCodeCredit ***/
     public void selectPrintFromTBL(){
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        /*** Control ***/
            d4 = jLabel4.getText();
            // Header values are read once and repeated on every inserted row, so the report can
            // print them from any row.
            d5 = jTextField4.getText();
            d6 = jTextField5.getText();
            d7 = jTextField6.getText();
            d8 = jTextField1.getText();// ยอดทั้งหมด
        try{
            Statement stm = con.createStatement();
       
                // One key per print run keeps this batch apart from other rows that may sit in
                // printprogrampaycredit at the same time.
                rdCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10); // add to reprot and truncate 
             for (int i = 0; i < jTable1.getRowCount(); i++) {
                 
                            d1 = jTable1.getValueAt(i , 0).toString();
                            d2 = jTable1.getValueAt(i , 1).toString();
                            // Column 3 is the user; column 2, the remaining amount, is not carried
                            // into the report.
                            d3 = jTable1.getValueAt(i , 3).toString();
                            PreparedStatement insert = con.prepareStatement("INSERT  INTO printprogrampaycredit (d1,d2,d3,d4, d5,d6, d7,d8,randcode)"
                                                + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");
                            insert.setString(1, d1);
                            insert.setString(2, d2);
                            insert.setString(3, d3);
                            insert.setString(4, d4);
                            insert.setString(5, d5);
                            insert.setString(6, d6);
                            insert.setString(7, d7);
                            insert.setString(8, d8);
                            insert.setString(9, rdCode);
                            insert.execute();
                            insert.close();
                            
                  }
          
            // The report selects its rows by rdCode, so it has to run after every insert and
            // before the delete below. If an SQLException stops the loop early, the delete is
            // never reached and the rows already inserted stay in the table.
            new ReportPrint().getReportMember("FilePrintPosSoftNew/ProgramPayCredit.jasper", rdCode);
            stm.execute("DELETE  FROM printprogrampaycredit WHERE randcode='"+rdCode+"'");
            stm.close(); con.close();
        }catch(SQLException ew){
            ew.printStackTrace();
              JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้ครับ"+ew);
        } finally {
            c.closeConnection();
        }    
    }
    
     /**
      * Runs the print on a new thread so the window stays responsive while the report is built.
      * busyStop is skipped only if an exception escapes selectPrintFromTBL, which handles its own
      * SQLExceptions.
      */
     public void printCodeCredit(){
        Thread th = new Thread(){
            public void run(){
                try{
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    selectPrintFromTBL();
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                }catch(Exception ex){
                ex.printStackTrace();
                }
            }
            
        };
        th.start();
    }
    
    /**
     * Same threading and busy-label pattern as printCodeCredit, wrapped around exportToExcel.
     */
    public void startExportToExel(){
        Thread th = new Thread(){
            public void run(){
                try{
                    new StartBusy().busyStart(jXBusyLabel1, jLabel2);
                    exportToExcel();
                    new StartBusy().busyStop(jXBusyLabel1, jLabel2);
                }catch(Exception ex){
                ex.printStackTrace();
                }
            }
            
        };
        th.start();
    }
     /**
      * Re-reads creditpay directly for the code in jLabel4, whatever table selectPay was given.
      * Every row carries its own date here, and pay is written as stored, without the comma
      * format.
      */
     public void exportToExcel(){
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        final String code = jLabel4.getText();
        final String name = jTextField4.getText();
        final String address = jTextField5.getText();
        final String tel = jTextField6.getText();
        try{
            PreparedStatement stm = con.prepareStatement("SELECT * FROM creditpay WHERE code=? ORDER BY dateeng DESC");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            // A fixed file that each export overwrites.
            String path = "d:\\creditpay.csv";
                 try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "tis620"))) {
                    // tis620 is the Thai charset, chosen so the Thai headers open correctly in a
                    // spreadsheet expecting that encoding.
                        // The first line is a space-separated header, not comma-separated, so it
                        // lands in a single cell; the column headers start on the second line.
                        writer.write("รหัสเจ้าหนี้");
                        writer.write(" ");
                        writer.write(code);
                        writer.write("       ");
                        writer.write("ชื่อ");
                        writer.write(" ");
                        writer.write(name);
                        writer.write("       ");
                        writer.write("ที่อยู่");
                        writer.write(" ");
                        writer.write(address);
                        writer.write("       ");
                        writer.write("โทรศัพท์");
                        writer.write(" ");
                        writer.write(tel);
                        writer.write("\r\n");
                        writer.write("วันที่จ่ายเงิน");
                        writer.write(",");
                        writer.write("ยอดชำระ");
                        writer.write(",");
                        writer.write("ผู้ทำรายการ");
                        writer.write("\r\n");
                        // Values are written unquoted, so a comma inside a date, amount or user
                        // name splits that value across extra cells.
                        while (r != null && r.next()){
                            writer.write(r.getString("dateth"));
                            writer.write(",");
                            writer.write(r.getString("pay"));
                            writer.write(",");
                            writer.write(r.getString("user"));
                            writer.write("\r\n");
                            
                         }
                        // Closes the file explicitly so its contents are written out before the
                        // spreadsheet program opens it; the later automatic close of the already
                        // closed writer does nothing more.
                        writer.close();
                        new OpenFileExel().openExlel("d:\\creditpay.csv");
                     }catch(Exception e){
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
     /*** End Sait Print ***/
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jXBusyLabel1 = new org.jdesktop.swingx.JXBusyLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jTextField5 = new javax.swing.JTextField();
        jTextField6 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();

        // Closing disposes only this frame and leaves the rest of the application running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1200, 600));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Absolute layout: every component below is placed with setBounds, so changing one size
        // means adjusting the coordinates of its neighbours by hand.
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(255, 255, 204));
        jPanel1.setLayout(null);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "วันที่จ่ายเงิน", "ยอดชำระ", "คงเหลือ", "ผู้ทำรายการ"
            }
        ) {
            // Every column is read-only, which keeps the displayed text identical to what the
            // print routine copies out.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(80, 140, 640, 330);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(204, 0, 51));
        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel2);
        jLabel2.setBounds(120, 470, 220, 40);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("พิมพ์");
        jButton1.setToolTipText("พิมพ์ข้อมูลในตาราง");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(740, 160, 140, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ออก");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(740, 240, 140, 40);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/NorsaNex/Excel.png"))); // NOI18N
        jButton3.setToolTipText("ส่งออกไปยัง Exel");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(910, 150, 60, 60);
        jPanel1.add(jXBusyLabel1);
        jXBusyLabel1.setBounds(80, 470, 30, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(0, 0, 255));
        jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel4);
        jLabel4.setBounds(130, 30, 310, 40);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("รายการจ่ายค่าค้างชำระให้เจ้าหนี้");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(40, 0, 920, 30);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("รหัสเจ้าหนี้");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(0, 30, 120, 40);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("ชื่อ");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(450, 30, 50, 40);

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("เบอร์โทร");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(780, 80, 110, 40);

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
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
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("ยอดคงค้าง");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(310, 470, 160, 40);

        jTextField1.setEditable(false);
        jTextField1.setBackground(new java.awt.Color(51, 51, 255));
        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.setForeground(new java.awt.Color(255, 255, 51));
        jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
        // Placeholder that selectPay overwrites with the formatted balance.
        jTextField1.setText("00");
        jPanel1.add(jTextField1);
        jTextField1.setBounds(480, 470, 240, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1240, 590);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        startExportToExel();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * The print, exit and export buttons map to printCodeCredit, dispose and startExportToExel
     * respectively.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        printCodeCredit();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // A frame shown with no rows reports that there are no payments yet and disposes itself.
        // Rows must therefore be loaded before setVisible, as reciveFromNameCode does.
        if(jTable1.getRowCount() == 0){
            JOptionPane.showMessageDialog(this, "ยังไม่มีรายการชำระเงิน");
          dispose();
        }
    }//GEN-LAST:event_formWindowOpened

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Creates the frame without loading any code, so the table is empty and
                // formWindowOpened closes it as soon as it appears.
                new ProgramPayCredit().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private org.jdesktop.swingx.JXBusyLabel jXBusyLabel1;
    // End of variables declaration//GEN-END:variables
}
