/*
 * Swing window that edits an existing row of the codecredit table. A code typed into jTextField1
 * is looked up with ClassAboutSQL.checkCodeDbCr when Enter is pressed or jButton4 is clicked. On a
 * hit, selectCode fills the three detail fields and puts the code into jLabel7, and the save
 * button is enabled. Saving sends jLabel7's code and the edited fields to updateDataDbCr, then
 * setNull resets the form and disables saving again, so every save needs a fresh lookup first.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class EditCodeCredit extends JFrame {
    /**
     * One ClassSet instance is shared by all four text fields' focus handlers, which call its
     * gaindOnly and lostOnly methods.
     */
    ClassSet cs = new ClassSet();
    public EditCodeCredit() {
        initComponents();
        // Creates a key-typed stroke for the space character; the WHEN_FOCUSED maps below bind it
        // to the action key "none" on the lookup field and the name field only, while the address
        // and phone fields keep their default handling.
        KeyStroke spaceKeyStroke = KeyStroke.getKeyStroke(Character.valueOf(' '),0);
        jTextField1.getInputMap(JComponent.WHEN_FOCUSED).put(spaceKeyStroke,"none");
        jTextField2.getInputMap(JComponent.WHEN_FOCUSED).put(spaceKeyStroke,"none");
    }
    
    /**
     * Reads the code from jLabel7, not jTextField1, because a successful lookup clears jTextField1
     * while selectCode leaves the code in the label; the other three values go to the database
     * exactly as typed, with no checks here.
     */
    public void updateToMSQL(){
        String code = jLabel7.getText();
        String name = jTextField2.getText();
        String address = jTextField3.getText();
        String tel = jTextField4.getText();
        
        new ClassAboutSQL().updateDataDbCr(code,name,address,tel,"codecredit");
        // The confirmation is shown right after the call returns, whatever that call did, and
        // setNull then empties the form and turns saving off.
        JOptionPane.showMessageDialog(this,"บันทึกข้อมูลเรียบร้อยแล้ว");
        setNull();
    }
    
    /**
     * Resets the form so that saving again requires a new lookup; it is called after every save
     * and whenever a lookup finds nothing.
     */
    public void setNull(){
        jLabel7.setText("");
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField4.setText("");
        
        jButton1.setEnabled(false);
        jTextField1.requestFocusInWindow();
    }
    
    public void selectCodeCredit(){
        // Both this check and cCode read the same, untrimmed text, so for example " A01" with a
        // leading space is looked up as typed.
        boolean code = new ClassAboutSQL().checkCodeDbCr(jTextField1.getText(),"codecredit");
        String cCode = jTextField1.getText();
        
        // Unknown code: the message echoes the typed code before setNull clears that field and
        // leaves the save button disabled.
        if(code == false){
            JOptionPane.showMessageDialog(this, "รหัสเจ้าหนี้" + " "+ cCode + " "+ "ยังไม่มีในฐานข้อมูล");
            jTextField1.requestFocusInWindow();
            setNull();
        }else{
            
            // selectCode writes into the passed components directly, and jLabel7 becomes the
            // record key that updateToMSQL later saves under.
            new ClassAboutSQL().selectCode(cCode,jTextField2,jTextField3,jTextField4,"codecredit",jLabel7);
            
            /*กำหนดให้ Button ปรุ่งใช้งานได้*/
            jButton1.setEnabled(true);
            
            /*ล้างข้อมูล JText Box*/
            jTextField1.setText("");
        }
    }


    /**
     * Builds the form with null layouts, so every component is placed by the absolute setBounds
     * rectangles below. The listeners registered here route events to the private handler methods
     * further down.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jTextField3 = new JTextField();
        jLabel5 = new JLabel();
        jTextField4 = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();

        // Closing releases only this frame and does not end the application, since
        // DISPOSE_ON_CLOSE is used rather than EXIT_ON_CLOSE.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้าสร้างรหัสเจ้าหนี้");
        // Because the window enforces this minimum size, pack cannot make it smaller than 750 by
        // 600, even though the null-layout content pane reports no useful preferred size.
        setMinimumSize(new Dimension(750, 600));
        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(255, 204, 255));
        jPanel1.setLayout(null);

        jPanel2.setBackground(new Color(102, 102, 0));
        jPanel2.setLayout(null);

        jLabel2.setFont(new Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("แก้ไขรหัสเจ้าหนี้");
        jPanel2.add(jLabel2);
        jLabel2.setBounds(203, 11, 350, 44);

        jTextField1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        // Pressing Enter in the code field fires this listener, which performs the same lookup as
        // the jButton4 button.
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jPanel2.add(jTextField1);
        jTextField1.setBounds(180, 70, 380, 40);

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("ชื่อเจ้าหนี้");
        jPanel2.add(jLabel3);
        jLabel3.setBounds(30, 150, 140, 40);

        jTextField2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jPanel2.add(jTextField2);
        jTextField2.setBounds(180, 150, 380, 40);

        jLabel4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("ที่อยู่");
        jPanel2.add(jLabel4);
        jLabel4.setBounds(30, 190, 140, 40);

        jTextField3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jPanel2.add(jTextField3);
        jTextField3.setBounds(180, 190, 380, 40);

        jLabel5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("โทรศัพท์");
        jPanel2.add(jLabel5);
        jLabel5.setBounds(30, 230, 140, 40);

        jTextField4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField4FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jPanel2.add(jTextField4);
        jTextField4.setBounds(180, 230, 380, 40);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("บันทึกการแกไข");
        // The save button starts disabled, and only selectCodeCredit turns it on after a found
        // code.
        jButton1.setEnabled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1);
        jButton1.setBounds(140, 310, 240, 40);

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ยกเลิก");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2);
        jButton2.setBounds(420, 310, 130, 40);

        jButton4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("ตกลง");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4);
        jButton4.setBounds(570, 70, 110, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("รหัส");
        jPanel2.add(jLabel6);
        jLabel6.setBounds(30, 110, 140, 40);

        jLabel7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setForeground(new Color(0, 0, 255));
        jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel2.add(jLabel7);
        jLabel7.setBounds(180, 110, 380, 40);

        jLabel8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("ใส่รหัส");
        jPanel2.add(jLabel8);
        jLabel8.setBounds(30, 70, 140, 40);

        // Both panels span 800 by 570 from the origin, so jPanel2 fully covers jPanel1 and its
        // background colour is the one visible.
        jPanel1.add(jPanel2);
        jPanel2.setBounds(0, 0, 800, 570);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 800, 570);

        pack();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // The cancel button only disposes this window, with no reset or save of pending edits.
        dispose();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // This handler is reachable only while the button is enabled, which means after a
        // successful lookup has filled jLabel7.
        updateToMSQL();
    }

    /**
     * Each field's focus-lost and focus-gained handler passes that same field to the shared
     * ClassSet, and the same pattern repeats for fields one to four.
     */
    private void jTextField4FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField4);
    }

    private void jTextField4FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField4);
    }

    private void jTextField3FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField3);
    }

    private void jTextField3FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField3);
    }

    private void jTextField2FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField2);
    }

    private void jTextField2FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField2);
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField1);
    }

    private void jTextField1FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField1);
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
        // Enter in the code field and the jButton4 click both end in selectCodeCredit, so lookup
        // behaviour lives in one place.
        selectCodeCredit();
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        selectCodeCredit();
    }

    public static void main(String args[]) {
        // invokeLater builds and shows the frame on the event dispatch thread, where Swing
        // components must be created.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new EditCodeCredit().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton4;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    /**
     * Holds the code of the currently loaded record and is the only source of the key used when
     * saving.
     */
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Input for the lookup code, cleared after a successful lookup and by setNull.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    // End of variables declaration
}
