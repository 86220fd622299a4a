/*
 * A read-only window that shows one sale row. reciveFromSaleTotal takes bid from the given
 * SaleTotal, loads that row through selectSale, and only then makes the window visible. The five
 * labelled fields are built in one loop. The debtor code field is filled only when typebuy holds
 * the one sale type tested in selectSale.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Shows who bought the sale row that SaleTotal selected: bill, date, sale type, buyer and, for a
 * credit sale, the debtor code.
 */
public class NameSale extends JFrame {

    public NameSale() {
        initComponents();
    }

    public void reciveFromSaleTotal(SaleTotal st) {
        // Reads the bid field of SaleTotal directly. Loading before setVisible means the window
        // appears already filled.
        selectSale(st.bid);
        setVisible(true);
    }

    public void selectSale(String bid) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT bill, dateth, typebuy, namecustom, codedebit FROM sale WHERE bid=?");
            stm.setString(1, bid);
            ResultSet r = stm.executeQuery();
            // When no sale row has this bid, the fields keep what they held, which is empty for a
            // new window, and no message appears.
            if (r.next()) {
                jTextField1.setText(r.getString("bill"));
                jTextField2.setText(r.getString("dateth"));
                jTextField3.setText(r.getString("typebuy"));
                jTextField4.setText(r.getString("namecustom"));
                // Only an exact match of typebuy with this value shows codedebit. Every other
                // type, and a null typebuy, leaves the field empty.
                jTextField5.setText("เงินเชื่อ".equals(r.getString("typebuy")) ? r.getString("codedebit") : "");
            }
            stm.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e);
        }
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();
        jTextField5 = new JTextField();
        jButton1 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ชื่อผู้ซื้อ");
        setMinimumSize(new java.awt.Dimension(700, 400));
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(204, 255, 204));
        jPanel1.setLayout(null);

        // Titles and fields are paired by index. Each pair sits 50 px below the one before it, so
        // i = 4 lands at y = 220, above the button at y = 280.
        String[] titles = {"บิลที่", "วันที่", "การขาย", "ชื่อผู้ซื้อ", "รหัสลูกหนี้"};
        JTextField[] fields = {jTextField1, jTextField2, jTextField3, jTextField4, jTextField5};
        for (int i = 0; i < fields.length; i++) {
            JLabel label = new JLabel(titles[i]);
            label.setFont(new java.awt.Font("Tahoma", 1, 24));
            label.setHorizontalAlignment(SwingConstants.RIGHT);
            jPanel1.add(label);
            label.setBounds(20, 20 + i * 50, 170, 40);

            // Set not editable because the window only shows the sale and never writes it back.
            fields[i].setEditable(false);
            fields[i].setFont(new java.awt.Font("Tahoma", 1, 24));
            jPanel1.add(fields[i]);
            fields[i].setBounds(200, 20 + i * 50, 450, 40);
        }

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton1.setText("ออก");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(480, 280, 170, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 700, 400);

        pack();
    }

    private JButton jButton1;
    private JPanel jPanel1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
}
