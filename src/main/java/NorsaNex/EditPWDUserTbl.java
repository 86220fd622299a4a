/*
 * A table window over the pwd table. The constructor builds the grid and loads every row through
 * selectPWDUser. The save button runs updatePWDUser, which checks all rows and then writes each
 * one back. Column 0 holds bid, columns 1 and 2 hold name and password, and columns 3 to 15 are
 * check boxes that become the text YES or NO in pwd1 to pwd13. The column headers, the row arrays
 * and the UPDATE parameters all depend on that one layout.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Edits the users that AssignPWDUser writes into pwd: name, password and the thirteen rights
 * pwd1..pwd13, each ticked for YES. Every row is written back by its bid.
 */
public class EditPWDUserTbl extends JFrame {

    DefaultTableModel model1;
    ClassAboutTable ct = new ClassAboutTable();
    TableColumn col0;
    /**
     * The number of pwdN right columns. The model has RIGHTS + 3 columns and the UPDATE has RIGHTS
     * + 3 parameters, so changing this value also needs the header list and the SQL text changed.
     */
    static final int RIGHTS = 13;

    public EditPWDUserTbl() {
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        // The loop starts at 1 to leave bid alone. Name and password get 200 px and each right
        // gets 160 px.
        for (int i = 1; i < jTable1.getColumnCount(); i++) {
            jTable1.getColumnModel().getColumn(i).setPreferredWidth(i < 3 ? 200 : 160);
        }
        // Column 0 and width 0 are passed to ct.setWidthCol for the bid column.
        ct.setWidthCol(jTable1, 0, 0, col0);
        // Called after model1 is assigned, because selectPWDUser adds its rows to model1.
        selectPWDUser();
    }

    public final void selectPWDUser() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT * FROM pwd");
            ResultSet r = stm.getResultSet();
            while (r.next()) {
                // Row layout is bid, name, pwd, then right i at index i + 2. So pwd1 lands in
                // column 3 and pwd13 in column 15.
                Object[] row = new Object[RIGHTS + 3];
                row[0] = r.getString("bid");
                row[1] = r.getString("name");
                row[2] = r.getString("pwd");
                for (int i = 1; i <= RIGHTS; i++) {
                    // Any value other than exactly YES, null included, loads as an unticked box.
                    row[i + 2] = "YES".equals(r.getString("pwd" + i));
                }
                model1.addRow(row);
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        }
    }

    public void updatePWDUser() {
        // A value still open in a cell editor has not reached the model yet. Stopping the edit
        // commits it, so the checks and the UPDATE see it.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        // Every row is checked before any connection opens, so a single blank name or password
        // means nothing is written.
        for (int i = 0; i < model1.getRowCount(); i++) {
            if (model1.getValueAt(i, 1).toString().equals("")) {
                JOptionPane.showMessageDialog(this, "ชื่อผู้ใช้งานต้องไม่เป็นช่องว่าง");
                return;
            }
            if (model1.getValueAt(i, 2).toString().equals("")) {
                JOptionPane.showMessageDialog(this, "Passwordผู้ใช้งานต้องไม่เป็นช่องว่าง");
                return;
            }
        }
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            // One prepared statement is reused for every row. Parameter 1 is name, 2 is pwd, 3 to
            // 15 are pwd1 to pwd13, and 16 is the bid in the WHERE clause.
            PreparedStatement stm = con.prepareStatement("UPDATE pwd SET name=?, pwd=?, pwd1=?, pwd2=?, pwd3=?, pwd4=?, pwd5=?, "
                    + "pwd6=?, pwd7=?, pwd8=?, pwd9=?, pwd10=?, pwd11=?, pwd12=?, pwd13=? WHERE bid=?");
            for (int i = 0; i < model1.getRowCount(); i++) {
                stm.setString(1, model1.getValueAt(i, 1).toString());
                stm.setString(2, model1.getValueAt(i, 2).toString());
                for (int j = 1; j <= RIGHTS; j++) {
                    // Right j sits in model column j + 2. Boolean.TRUE.equals treats null or any
                    // non-Boolean value as unticked and writes NO.
                    stm.setString(j + 2, Boolean.TRUE.equals(model1.getValueAt(i, j + 2)) ? "YES" : "NO");
                }
                // RIGHTS + 3 is 16, the WHERE bid parameter.
                stm.setString(RIGHTS + 3, model1.getValueAt(i, 0).toString());
                // Each row is sent as its own execute. If one throws, the loop stops and the rows
                // after it are not sent.
                stm.execute();
            }
            stm.close();
            con.close();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลเรียบร้อยแล้ว");
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "ปรับปรุงข้อมูลไม่ได้" + e1);
        }
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("แก้ไขข้อมูลผู้ใช้งาน(User)");
        setMinimumSize(new java.awt.Dimension(1300, 600));
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(255, 204, 204));
        jPanel1.setLayout(null);

        jTable1.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "bid", "ชื่อผู้ใช้งาน(User)", "Password", "ขายสินค้า", "รายการสินค้า", "รายการลูกหนี้",
                "เปลี่ยนรหัสผู้ดูแลระบบ(Admin)", "การจัดการไฟล์ข้อมูล", "การพิมพ์บาร์โค้ด", "ชื่อกิจการ", "รายการเจ้าหนี้",
                "กำหนดรหัสและการเข้าถึงข้อมูลผู้ใช้งาน(User)", "แก้ไขราคาขายราคาทุน", "การลบข้อมูล", "รหัสสินค้า",
                "พิมพ์ใบเสร็จย้อนหลัง"
            }
        ) {
            // The rights are shown as check boxes; the bid column is the key and is not edited.
            public Class<?> getColumnClass(int columnIndex) {
                // Returning Boolean for columns past index 2 makes JTable draw and edit those
                // cells as check boxes.
                return columnIndex > 2 ? Boolean.class : String.class;
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex != 0;
            }
        });
        // Turning auto-resize off keeps the preferred widths. The sixteen columns then scroll
        // sideways instead of being squeezed into the pane.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(20, 60, 1240, 380);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("แก้ไขชื่อ Password และการเข้าถึงข้อมูลของผู้ใช้งาน(User)");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 10, 1240, 40);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton1.setText("บันทึกการแก้ไข");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updatePWDUser();
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(400, 460, 240, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton2.setText("ออก");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(660, 460, 170, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1300, 560);

        pack();
    }

    /**
     * Opens this window on its own, created on the event thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new EditPWDUserTbl().setVisible(true);
            }
        });
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
}
