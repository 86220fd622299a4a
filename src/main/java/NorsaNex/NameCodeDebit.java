/*
 * A window listing every codedebit row with its outstanding total, plus a field showing the summed
 * total. A search box filters the table on the code column as each key is released. Selecting a
 * row enables a button that stores the selected code in the field code, then passes this window to
 * ProgramPayDebit.reciveFromNameCode and shows that window. The table is filled once, in the
 * constructor, through selectCodeDebit.
 */
package NorsaNex;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;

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

/**
 * The debtors' list: every codedebit row with its outstanding total and their sum, a search on
 * the code, and the debtor's payment list in ProgramPayDebit.
 */
public class NameCodeDebit extends JFrame {

    DefaultTableModel model1;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    /**
     * Formats with grouping and exactly two decimals, for example 1234.5 becomes "1,234.50".
     * Because of the leading '#', zero prints as ".00" and 0.5 as ".50".
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    /**
     * Set by sendToProgramPay just before this window is handed to ProgramPayDebit.
     */
    String code;

    public NameCodeDebit() {
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        // Column 4, the outstanding total, is passed to ct.alignRight.
        ct.alignRight(jTable1, 4);
        selectCodeDebit();
        // The listener is added after loading, so the rows added by selectCodeDebit fire no
        // selection events into it.
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });
    }

    private void tblSelection(ListSelectionEvent e) {
        // -1 means no row is selected. The payment button is enabled only when a row is selected,
        // which keeps sendToProgramPay from running with no selection.
        boolean selected = jTable1.getSelectedRow() != -1;
        jButton4.setEnabled(selected);
    }

    public void sendToProgramPay() {
        ProgramPayDebit ppd = new ProgramPayDebit();
        // getSelectedRow returns a view index, and JTable.getValueAt also takes view indexes. So
        // this reads the row the user sees even while the search filter hides other rows.
        int select = jTable1.getSelectedRow();
        code = jTable1.getValueAt(select, 0).toString();
        ppd.reciveFromNameCode(this);
        ppd.setVisible(true);
    }

    public final void selectCodeDebit() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT * FROM codedebit");
            ResultSet r = stm.getResultSet();
            while (r.next()) {
                String[] text = new String[5];
                text[0] = r.getString("code");
                text[1] = r.getString("name");
                text[2] = r.getString("address");
                text[3] = r.getString("tel");
                // getDouble returns 0 for an SQL NULL total, which the format shows as ".00".
                text[4] = dfComma.format(r.getDouble("total"));
                model1.addRow(text);
            }
            // The sum comes from a separate ClassAboutSQL.sumTotalAllCrAndDb call on codedebit,
            // not from adding up the rows shown above.
            jTextField1.setText(dfComma.format(new ClassAboutSQL().sumTotalAllCrAndDb("codedebit")));
            stm.close();
            // Both con and c's field refer to the connection returned by connDB. The
            // closeConnection call in finally checks isClosed, so it only closes when the error
            // path skipped this line.
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        } finally {
            c.closeConnection();
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jButton2 = new JButton();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();
        jButton4 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1000, 600));
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(204, 255, 204));
        jPanel1.setLayout(null);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "รหัสลูกหนี้", "ชื่อ", "ที่อยู่", "โทรศัพท์", "ยอดค้างชำระ"
            }
        ) {
            // Every column is read-only, so the table is only for viewing and selecting.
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

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("รหัส ชื่อและยอดค้างชำระของลูกหนี้");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(40, 20, 920, 30);

        jTextField1.setEditable(false);
        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
        // Shown until selectCodeDebit, which runs after initComponents, writes the real sum here.
        jTextField1.setText("00");
        jPanel1.add(jTextField1);
        jTextField1.setBounds(690, 350, 280, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton2.setText("ออก");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(50, 360, 170, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("ยอดรวมค้างชำระ");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(490, 350, 200, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("ใส่รหัสลูกหนี้เพื่อค้นหา");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(410, 60, 250, 40);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(40, 60, 370, 40);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton4.setForeground(new java.awt.Color(0, 0, 204));
        jButton4.setText("รายการชำระหนี้");
        // Stays disabled until the selection listener sees a selected row.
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

        pack();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jTextField2KeyReleased(KeyEvent evt) {
        // Filters on column 0, the code, using the full current text on each key release. ClassSet
        // matches the text literally anywhere in the code, and empty text removes the filter.
        cs.searching(jTable1, 0, jTextField2);
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        sendToProgramPay();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new NameCodeDebit().setVisible(true);
            }
        });
    }

    private JButton jButton2;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
    private JTextField jTextField2;
}
