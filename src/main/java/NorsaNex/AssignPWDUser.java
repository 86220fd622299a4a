/*
 * A Swing form that creates a user login with a password and a set of per-feature access flags.
 * The confirm button runs defaultPWDUser, which reads the name and password fields and asks
 * PasswordAdmin whether the name, or the name and password together, already exist. It then either
 * shows a validation message or inserts one row into the pwd table. Each of the thirteen
 * permission check boxes becomes a YES or NO column value through chkPWD. After a successful
 * insert the form is cleared for the next entry; the edit button swaps to EditPWDUserTbl and the
 * cancel button closes the window.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class AssignPWDUser extends JFrame {

    /**
     * Reassigned on every confirm click from a fresh MySQLConnect, so each insert attempt works on
     * its own connection.
     */
    Connection con =null;    
    /**
     * Both hold the last typed name and password, but chkPWD also writes into pwdUser, so after an
     * insert it holds YES or NO rather than the password.
     */
    String nameUser,pwdUser ;
    /**
     * True when PasswordAdmin reports the typed name and password pair already exists; refreshed
     * on every confirm click before validation.
     */
    boolean chkUserPWD ; 
    
    /** Creates new form AssignPWDUser */
    public AssignPWDUser() {
        initComponents();     
        // Runs after initComponents so the panel, the select-all box and the confirm button
        // already exist when handed to DelTBL.selectPanel.
        new DelTBL().selectPanel(jPanel1,jCheckBox1,jButton1);           
      
    }    
       /**
        * Ticks the same thirteen permission boxes that the insert binds to pwd1 through pwd13; the
        * select-all box jCheckBox1 itself is not touched here.
        */
       public  void selectAll() {
            jCheckBox2.setSelected(true);
            jCheckBox4.setSelected(true);
            jCheckBox5.setSelected(true);
            jCheckBox7.setSelected(true);  //admin
            jCheckBox9.setSelected(true);
            jCheckBox16.setSelected(true); //changeprice 
            jCheckBox17.setSelected(true);
            jCheckBox19.setSelected(true);
            jCheckBox10.setSelected(true); //shop name
            jCheckBox8.setSelected(true);
            jCheckBox18.setSelected(true);
            jCheckBox20.setSelected(true);
            jCheckBox11.setSelected(true);
    }  
        /**
         * Mirror of selectAll for the same thirteen boxes, used after a successful insert so the
         * next user starts with no permissions ticked.
         */
        public void nonSelectAll(){
            jCheckBox2.setSelected(false);
            jCheckBox4.setSelected(false);
            jCheckBox5.setSelected(false);
            jCheckBox7.setSelected(false);  //admin
            jCheckBox9.setSelected(false);
            jCheckBox16.setSelected(false); //changeprice 
            jCheckBox17.setSelected(false);
            jCheckBox19.setSelected(false);
            jCheckBox10.setSelected(false); //shop name
            jCheckBox8.setSelected(false);
            jCheckBox18.setSelected(false);
            jCheckBox20.setSelected(false);
            jCheckBox11.setSelected(false);
        }
        
        /**
         * Maps a check box to the text stored in the permission columns, "YES" when ticked and
         * "NO" otherwise, for example a ticked jCheckBox2 gives "YES" for pwd1. The result also
         * lands in the shared pwdUser field.
         */
        public String chkPWD(JCheckBox jc){
            if (jc.isSelected()){
                pwdUser = "YES";
            }else{
                  pwdUser = "NO";
            }    
            return pwdUser;
        }
        /**
         * Set alongside chkUserPWD; true when the typed name alone already exists, and it is
         * tested first, so it decides the duplicate message whenever the name is taken.
         */
        private boolean chkUser;
    /**
     * Order of checks: empty name, empty password, existing name, existing name and password pair,
     * and only then the insert; the first match shows its message and stops the chain.
     */
    public void defaultPWDUser(){            
            MySQLConnect connDB = new MySQLConnect();
            con = connDB.connDB();
            // Text is read once here for validation, and the insert later reads the two fields
            // again directly.
            nameUser=jTextField1.getText() ;
            pwdUser=jTextField2.getText() ;
            // Both lookups run before the emptiness checks, so they also run for blank input, each
            // on its own PasswordAdmin instance.
            chkUserPWD =  new PasswordAdmin().selectUserNameAndPWD(nameUser,pwdUser);   
            chkUser =  new PasswordAdmin().selectUserName(nameUser);    
            // An empty name, for example "", wins over every other branch even when the password
            // is also empty; focus returns to the name field.
            if(nameUser.equals("")){
                JOptionPane.showMessageDialog(this, "ชื่อผู้ใช้งานต้องไม่เป็นช่องว่าง");
                    jTextField1.requestFocusInWindow();
            }else if (pwdUser.equals("")){
                JOptionPane.showMessageDialog(this, "Passwordผู้ใช้งานต้องไม่เป็นช่องว่าง");
                    jTextField2.requestFocusInWindow();
            }else if (chkUser){
                JOptionPane.showMessageDialog(this, "ชื่อผู้ใช้งานท่านนี้มีแล้ว");
                    jTextField1.requestFocusInWindow();
            }
            else if(chkUserPWD){
                JOptionPane.showMessageDialog(this, "ชื่อและPasswordผู้ใช้งานท่านนี้มีแล้ว");
                    jTextField1.requestFocusInWindow();                
            } else {                          
                     try {
                           PreparedStatement st;
                           // The statement lists eighteen columns but fifteen placeholders; pwd14,
                           // pwd15 and pwd16 are always written as literal empty strings.
                           st = con.prepareStatement( "INSERT INTO pwd(name, pwd," +
                           " pwd1,pwd2,pwd3,pwd4,pwd5,pwd6,pwd7,pwd8,pwd9,pwd10, pwd11,pwd12,pwd13,pwd14,pwd15,pwd16)"
                           +"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'','','')");
                                            // The name and password are read again from the text
                                            // fields rather than from nameUser and pwdUser,
                                            // because pwdUser is overwritten by the chkPWD calls
                                            // that follow.
                                            st.setString(1, jTextField1.getText());
                                            st.setString(2, jTextField2.getText());
                                            // Column order differs from the on-screen and
                                            // selectAll order: pwd1 to pwd13 take boxes 2, 4, 5,
                                            // 7, 17, 19, 10, 8, 9, 16, 18, 20 and 11, so moving a
                                            // box means changing its parameter index here.
                                            st.setString(3, chkPWD(jCheckBox2));
                                            st.setString(4, chkPWD(jCheckBox4));
                                            st.setString(5, chkPWD(jCheckBox5));
                                            st.setString(6, chkPWD(jCheckBox7));
                                            st.setString(7, chkPWD(jCheckBox17));
                                            st.setString(8, chkPWD(jCheckBox19));
                                            st.setString(9, chkPWD(jCheckBox10));
                                            st.setString(10, chkPWD(jCheckBox8));
                                            st.setString(11, chkPWD(jCheckBox9));
                                            st.setString(12, chkPWD(jCheckBox16));
                                            st.setString(13, chkPWD(jCheckBox18));
                                            st.setString(14, chkPWD(jCheckBox20));
                                            st.setString(15, chkPWD(jCheckBox11));
                                            // If execute throws, the lines below are skipped, so
                                            // the fields and boxes keep their values and the user
                                            // sees the failure message instead.
                                            st.execute();
                                            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลเรียบร้อยแล้ว");     
                                            // Clears both fields, refocuses the name field and
                                            // unticks every permission box and the select-all box
                                            // so the form is ready for another user.
                                            jTextField1.setText("");
                                            jTextField2.setText("");
                                            jTextField1.requestFocusInWindow();  
                                            nonSelectAll();
                                            jCheckBox1.setSelected(false);
                                            // Statement and connection are closed only on the
                                            // success path; on an exception control jumps straight
                                            // to the catch.
                                            st.close();
                                          con.close();
                           
                          } catch (SQLException ex) {
                              ex.printStackTrace();
                              JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่สำเร็จ");
                          }                                      
             } 
            // Runs on every path, including each validation message branch and the failure branch,
            // so the MySQLConnect helper is always asked to close.
            connDB.closeConnection();
            }
        
            

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jCheckBox19 = new javax.swing.JCheckBox();
        jCheckBox20 = new javax.swing.JCheckBox();
        jCheckBox7 = new javax.swing.JCheckBox();
        jCheckBox17 = new javax.swing.JCheckBox();
        jCheckBox18 = new javax.swing.JCheckBox();
        jCheckBox16 = new javax.swing.JCheckBox();
        jCheckBox5 = new javax.swing.JCheckBox();
        jCheckBox9 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox4 = new javax.swing.JCheckBox();
        jCheckBox8 = new javax.swing.JCheckBox();
        jCheckBox10 = new javax.swing.JCheckBox();
        jCheckBox11 = new javax.swing.JCheckBox();
        jCheckBox1 = new javax.swing.JCheckBox();

        // Closing the window disposes only this frame rather than exiting the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("การกำหนดรพัสและการเข้าถึงข้อมูลของผู้ใช้งาน(User)");
        setMinimumSize(new java.awt.Dimension(1150, 650));
        setResizable(false);
        // With a null layout every component is placed by its own setBounds call, so moving or
        // resizing anything means editing those coordinates.
        getContentPane().setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel1.setText("การเข้าถึงการใช้ข้อมูล");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(20, 150, 342, 29);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel2.setText("ชื่อผู้ใช้งาน(User)");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(163, 21, 252, 29);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel3.setText("ใส่รหัสผู้ใช้งาน(User)");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(163, 67, 252, 29);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24));
        getContentPane().add(jTextField1);
        jTextField1.setBounds(419, 18, 432, 35);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24));
        getContentPane().add(jTextField2);
        jTextField2.setBounds(419, 64, 432, 35);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton3.setText("แก้ไข  ข้อมูลผู้ใช้งาน(User)");
        // The edit button leaves this form for the user table editor; see jButton3ActionPerformed.
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(419, 117, 432, 45);

        // The permission panel has its own null layout; the check boxes are set non-opaque so this
        // pink background shows through them.
        jPanel1.setBackground(new java.awt.Color(255, 204, 204));
        jPanel1.setLayout(null);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton2.setText("ยกเลิก");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(560, 310, 170, 37);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton1.setText("ยืนยัน");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(277, 310, 170, 37);

        jCheckBox19.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox19.setText("การพิมพ์บาร์โค้ด");
        jCheckBox19.setOpaque(false);
        jPanel1.add(jCheckBox19);
        jCheckBox19.setBounds(50, 230, 345, 37);

        jCheckBox20.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox20.setText("รหัสสินค้า");
        jCheckBox20.setOpaque(false);
        jPanel1.add(jCheckBox20);
        jCheckBox20.setBounds(410, 230, 345, 37);

        jCheckBox7.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox7.setText("เปลี่ยนรหัสผู้ดูแลระบบ(Admin)");
        jCheckBox7.setOpaque(false);
        jPanel1.add(jCheckBox7);
        jCheckBox7.setBounds(50, 160, 361, 37);

        jCheckBox17.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox17.setText("การจัดการไฟล์ข้อมูล");
        jCheckBox17.setOpaque(false);
        jPanel1.add(jCheckBox17);
        jCheckBox17.setBounds(50, 200, 345, 37);

        jCheckBox18.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox18.setText("การลบข้อมูล");
        jCheckBox18.setOpaque(false);
        jPanel1.add(jCheckBox18);
        jCheckBox18.setBounds(410, 200, 345, 37);

        jCheckBox16.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox16.setText("แก้ไขราคาขายราคาทุน");
        jCheckBox16.setOpaque(false);
        jPanel1.add(jCheckBox16);
        jCheckBox16.setBounds(410, 160, 345, 37);

        jCheckBox5.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox5.setText("รายการลูกหนี้");
        jCheckBox5.setOpaque(false);
        // Its handler has an empty body, so ticking this box only changes its selected state,
        // which chkPWD reads at insert time.
        jCheckBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox5);
        jCheckBox5.setBounds(50, 120, 327, 37);

        jCheckBox9.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox9.setText("กำหนดรหัสและการเข้าถึงข้อมูลผู้ใช้งาน(User)");
        jCheckBox9.setOpaque(false);
        jPanel1.add(jCheckBox9);
        jCheckBox9.setBounds(410, 120, 697, 37);

        jCheckBox2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox2.setText("ขายสินค้า");
        jCheckBox2.setOpaque(false);
        jPanel1.add(jCheckBox2);
        jCheckBox2.setBounds(50, 50, 260, 37);

        jCheckBox4.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox4.setText("รายการสินค้า");
        jCheckBox4.setOpaque(false);
        jPanel1.add(jCheckBox4);
        jCheckBox4.setBounds(50, 90, 230, 37);

        jCheckBox8.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox8.setText("รายการเจ้าหนี้");
        jCheckBox8.setOpaque(false);
        jPanel1.add(jCheckBox8);
        jCheckBox8.setBounds(410, 90, 360, 37);

        jCheckBox10.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox10.setText("ชื่อกิจการ");
        jCheckBox10.setOpaque(false);
        jPanel1.add(jCheckBox10);
        jCheckBox10.setBounds(410, 50, 180, 37);

        jCheckBox11.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox11.setText("พิมพ์ใบเสร็จย้อนหลัง");
        jCheckBox11.setOpaque(false);
        jPanel1.add(jCheckBox11);
        jCheckBox11.setBounds(620, 50, 260, 37);

        jCheckBox1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox1.setText("เลือกทั้งหมด");
        jCheckBox1.setOpaque(false);
        // The select-all box is also passed to DelTBL.selectPanel in the constructor; its own
        // handler here does nothing beyond testing its state.
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(10, 10, 192, 37);

        getContentPane().add(jPanel1);
        // A negative x of -7 shifts the panel slightly past the left edge of the content pane.
        jPanel1.setBounds(-7, 179, 1190, 470);

        pack();
    }

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        if (jCheckBox1.isSelected()){
        }
    }                                      

    /**
     * Opens a new EditPWDUserTbl window and then disposes this one, so unsaved input on this form
     * is discarded.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        new  EditPWDUserTbl().setVisible(true);
        dispose();
    }                                        

    private void jCheckBox5ActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          

    /**
     * The only path to defaultPWDUser; all validation and database work runs on the event dispatch
     * thread inside this click.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       defaultPWDUser() ;    
    }                                        

    /**
     * Discards the form without saving anything.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
    }                                        

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Creates and shows the frame on the event dispatch thread, as Swing requires for building
        // components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new AssignPWDUser().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox10;
    private javax.swing.JCheckBox jCheckBox11;
    private javax.swing.JCheckBox jCheckBox16;
    private javax.swing.JCheckBox jCheckBox17;
    private javax.swing.JCheckBox jCheckBox18;
    private javax.swing.JCheckBox jCheckBox19;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox20;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JCheckBox jCheckBox9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    // End of variables declaration                   

}
