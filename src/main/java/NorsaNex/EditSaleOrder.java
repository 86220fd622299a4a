/*
 * Lets a user change the price, count and discount of pending sale orders, or delete one, and
 * pushes each change to the order table, credit balance, order stock and lot totals. The
 * constructor loads every row whose chksale is 'NO' into a read-only table. Picking a row copies
 * its plain-number columns into three text fields. Each key release in those fields recomputes
 * that row's total and writes both formatted copies back. Any table change after loading enables
 * the save button, whose handler refuses to save if any row's count is zero and otherwise writes
 * every row and closes the window; delete works on the one selected row after a confirmation.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Window for editing sale orders not yet sold (chksale='NO'). Each table row keeps two copies of
 * price, count, discount and total: columns 3-6 are comma-formatted for display, and columns 10-13
 * are plain text for Double.parseDouble. Columns 16 and 17 keep the count and total as loaded or
 * last saved, so later saves can apply only the difference.
 */
public class EditSaleOrder extends javax.swing.JFrame {
    
    FramAlowNum f = new FramAlowNum();
    
    DefaultTableModel model1;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col0,col2,col8,col9,col10,col11,col12,col13,col14; //ใช้กำหนดความกว้างคอลัมน์
    
    /**
     * Display format with thousands separators and always two decimals, so 1234.5 becomes
     * "1,234.50"; values below one lose the leading zero, so 0.5 becomes ".50".
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    /**
     * Same two decimals without separators, so Double.parseDouble can read the text back: 1234.5
     * becomes "1234.50" and 0.5 becomes ".50", which still parses to 0.5. Values are rounded to
     * two places here, and those rounded figures are what the save path later parses and writes to
     * the database.
     */
    DecimalFormat dfNonComma = new DecimalFormat("####.00");

     
    /**
     * Creates new form EditSaleOrder
     */
    public EditSaleOrder() 
    {       
        initComponents();
        
        // model1 is the DefaultTableModel built in initComponents, so rows added through it show
        // in jTable1, and the delete path hands it to delTBL.
        model1 =(DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1,18);
        ct.setWidthCol(jTable1, 0, 100, col0);
        ct.setWidthCol(jTable1, 2, 200, col2);
                
        // Width 0 hides the plain-number, bid and saved count and total columns from view while
        // keeping them in the model for parsing.
        ct.setWidthCol(jTable1, 10, 0, col10);
        ct.setWidthCol(jTable1, 11, 0, col11);
        ct.setWidthCol(jTable1, 12, 0, col12);
        ct.setWidthCol(jTable1, 13, 0, col13);
        ct.setWidthCol(jTable1, 15, 0, col14);
        ct.setWidthCol(jTable1, 16, 0, col14);
        ct.setWidthCol(jTable1, 17, 0, col14);
        ct.alignCenter(jTable1, 0);
        ct.alignRight(jTable1, 2);
        ct.alignRight(jTable1, 4);
        ct.alignRight(jTable1, 5);
        ct.alignRight(jTable1, 6);
        ct.alignRight(jTable1, 7);
        ct.alignCenter(jTable1, 8);
        // Rows are loaded before the model listener below is attached, so the initial addRow calls
        // do not enable the save button.
        selectSaleOrder();
        
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() 
        {
            @Override
            public void valueChanged(ListSelectionEvent lse) ///เหตุการณ์เมื่อเลือกแถว
            {
                tblSelection(lse);
            }
    
        });
       
        // Any later cell change, such as setDataNum writing a row, enables the save button; this
        // is also how the button comes back on after editData has disabled it.
        jTable1.getModel().addTableModelListener(e -> {
        jButton2.setEnabled(true);
        });
        
        f.eventAlowNum(jTextField1);
        f.eventAlowNum(jTextField2);
        f.eventAlowNum(jTextField3);
    
         
               
    }
    
    /**
     * Called on every key release in the three fields. Reads price, count and discount from the
     * fields and computes total = price × count − discount. It then writes each value into both
     * the comma display columns 3-6 and the plain columns 10-13 of the selected row. Example: 25,
     * 4 and 10 give a total of 90, stored as "90.00" in column 6 and in column 13.
     */
    public void setDataNum(JTextField jt1,JTextField jt2,JTextField jt3) // ข้อมูลต้นทาง
    {

       
        // Assumes a row is selected; tblSelection enables the fields only while one is.
        int row = jTable1.getSelectedRow();
               
        cs.setKeyZero(jt1);
        cs.setKeyZero(jt2);
        cs.setKeyZero(jt3);
         
        // Double.parseDouble throws NumberFormatException on text it cannot read, such as a number
        // with a comma; selectData fills the fields from the comma-free columns for this reason.
        p = Double.parseDouble(jt1.getText());    // Price
        c = Double.parseDouble(jt2.getText());    // count
        d = Double.parseDouble(jt3.getText());     // discount
        
        
        double total = (p * c) - d ;
        
        // Each setValueAt fires the model listener from the constructor, which enables the save
        // button.
        jTable1.setValueAt(dfComma.format(p),row,3);  //แปลง double p เป็น number
        jTable1.setValueAt(dfComma.format(c),row,4);
        jTable1.setValueAt(dfComma.format(d),row,5);
        jTable1.setValueAt(dfComma.format(total),row,6);

        jTable1.setValueAt(dfNonComma.format(p),row,10);  //แปลง double p เป็น number
        jTable1.setValueAt(dfNonComma.format(c),row,11);
        jTable1.setValueAt(dfNonComma.format(d),row,12);
        jTable1.setValueAt(dfNonComma.format(total),row,13);
        
        
    }
    
    /**
     * Acts once per finished selection change; events with getValueIsAdjusting true, sent while
     * the selection is still moving, are skipped. It enables the delete button and the three
     * fields only while a row is selected, and then fills the fields from that row. With no
     * selection they are disabled and keep their last text.
     */
    private void tblSelection(ListSelectionEvent e)  // เมื่อเลือกแถวให้โชว์ข้อมูลต้นทาง
    {
        if(!e.getValueIsAdjusting())  // ไม่ให้รันซ้ำเมื่อเลือกแถว
        {
            boolean selected = (jTable1.getSelectedRow() != -1);

            jButton3.setEnabled(selected);
            jTextField1.setEnabled(selected);
            jTextField2.setEnabled(selected);
            jTextField3.setEnabled(selected);
            
            if(selected)
            {
                selectData(jTextField1,jTextField2,jTextField3,jTable1);
                
            }
                    
        }
        
    }
    
    /**
     * Copies the selected row's plain price, count and discount (columns 10-12, not the comma
     * columns) into the fields so setDataNum can parse them. setText fires no key event, so
     * choosing a row does not rewrite its cells. Stores the row index in rowMember and returns
     * without change when nothing is selected.
     */
    public void selectData(JTextField jt1,JTextField jt2,JTextField jt3,JTable jtb)  // ดึงข้อมูลต้นทกงจาก tbl 
    {
        
        rowMember= jtb.getSelectedRow();  // แถวของ tble ที่คลิ๊ก 
        
         if (rowMember == -1)
            {
                return;                
            } 
        
        String pTbl = jtb.getValueAt(rowMember, 10).toString();
        String cTbl = jtb.getValueAt(rowMember, 11).toString();
        String dTbl = jtb.getValueAt(rowMember, 12).toString();
        
        jt1.setText(pTbl);
        jt2.setText(cTbl);
        jt3.setText(dTbl);
        
        
        
    }

    
    /**
     * Runs once from the constructor and appends one table row per sale order whose chksale is
     * 'NO'. The query has no ordering clause, so row order is whatever the database returns.
     * Errors are printed and shown in a dialog, and any rows already added stay in the table.
     */
    public final void selectSaleOrder() // ดึงข้อมูลต้นทาง
    {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try
        {
            Statement stm = con.createStatement();
            stm.execute("SELECT * FROM saleorder WHERE chksale='NO'");
            ResultSet r = stm.getResultSet();
            while(r.next())
            {
                String bid = r.getString("bid");
                String date = r.getString("dateth");
                String code = r.getString("code");
                String name = r.getString("name");
                String saleFrom = r.getString("salefrom");
                String codeCrSQL = r.getString("codecredit");
                String lotSQL = r.getString("lotnumber");
                // lot ends up as the stored lot text, or empty when that text is empty. The later
                // split on ":" uses only the part before the first colon as the lot number.
                if(!lotSQL.equals(""))
                {
                    lot = lotSQL;
                }
                else
                {
                    lot = "";
                }
                
                // Column 8 gets "salefrom:codecredit" when a credit code exists, so salefrom "A"
                // and codecredit "C7" give "A:C7"; otherwise it gets salefrom alone. Saving and
                // deleting split this on ":" and use the second part as the credit code for credit
                // sales.
                if(!codeCrSQL.equals(""))
                {
                    codeCr = saleFrom+":"+codeCrSQL;
                }
                else
                {
                    codeCr = saleFrom;
                }
                
                // These static fields are overwritten for each row, so after loading they hold the
                // last row's values.
                count = r.getDouble("count");
                price = r.getDouble("price");
                discount = r.getDouble("discount");
                // The stored total is shown as it is, not recomputed from price, count and
                // discount.
                double total = r.getDouble("total");
                String typeSale = r.getString("typesale");
                String numBill = r.getString("numbill");
 
                // The model has 19 columns. DefaultTableModel fits each added row to its column
                // count, so entries past index 18 are dropped and index 18 stays null.
                String [] text = new String[30];

                     
                text[0] = date;
                text[1] = code;
                text[2] = name;
                text[3] = dfComma.format(price);   //ให้โชว์ ,
                text[4] = dfComma.format(count);
                text[5] = dfComma.format(discount);
                text[6] = dfComma.format(total);
                text[7] = typeSale;
                text[8] = codeCr;
                text[9] = lot;
                
                text[10] = dfNonComma.format(price);  // ไม่โชว์ ,
                text[11] = dfNonComma.format(count);
                text[12] = dfNonComma.format(discount);
                text[13] = dfNonComma.format(total);
                text[14] = numBill;
                text[15] = bid;
                
                // This is the count as loaded, not as edited. upSaleOrder and delSaleOrder
                // subtract it from stock, so it must not be overwritten by setDataNum; only
                // upSaleOrder replaces it, with the count it has just saved.
                text[16] = dfNonComma.format(count);   //เอาไว้ดูจำนวนเดิม
                text[17] = dfNonComma.format(total);  //เอาไว้ดูยอดบวก/ลบ
                model1.addRow(text);
            }
            
            stm.close();
            con.close();
        }catch(Exception e1)
        {
            e1.printStackTrace();
             JOptionPane.showMessageDialog(this,"เลือกข้อมูลไม่ได้"+e1);
        } finally {
            mc.closeConnection();
        }
           
    }
    
    
    /**
     * Adds newCount to, and subtracts oldCount from, the lot's total for one lot and goods code.
     * With a total of 50, newCount 14 and oldCount 10 give 54; the delete path passes 0 and the
     * saved count, so 50 with a saved count of 12 becomes 38. A lot and code pair with no matching
     * row changes nothing and raises no error. Failures only show a dialog, so callers carry on as
     * if the update had run.
     */
    public void updateDelLotNum(double newCount,double oldCount,String lotNumber,String code)
	{
            MySQLConnect mc = new MySQLConnect();
            Connection con = mc.connDB();
            try
            {
                PreparedStatement stm = con.prepareStatement("UPDATE lotnumber SET total = (total+?)-? WHERE lotnumber=? "
                        + "AND code=?");
                stm.setDouble(1, newCount);
                stm.setDouble(2, oldCount);
                stm.setString(3, lotNumber);
                stm.setString(4, code);
                stm.execute();
                stm.close();
                con.close();
            }catch(Exception e1)
            {
                JOptionPane.showMessageDialog(this,"อัปเดต lotNumber ไม่ได้"+e1);
                e1.printStackTrace();
            } finally {
                mc.closeConnection();
            }
            
	}  
         
    
    
    
    /**
     * Deletes the selected order. For a credit sale, the credit balance is reversed once the row
     * is deleted. After that, stock and the lot are reduced by the saved count from column 16,
     * not by an edited count.
     */
    public final void delSaleOrder()    //ลบข้อมูล
    {     
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try
        {
            // The order row is deleted before the credit, stock and lot steps run. If one of those
            // throws, the delete statement has already run and the table row is not removed.
            PreparedStatement stm = con.prepareStatement("DELETE FROM saleorder  WHERE bid=?");
            // Relies on a selected row: the delete button is enabled only while one is, and single
            // selection makes this the only one.
            int select = jTable1.getSelectedRow();
            String code = jTable1.getValueAt(select, 1).toString();
            String bid = jTable1.getValueAt(select, 15).toString();
            // The saved count and total are used, because edits that were never saved did not
            // reach the database.
            double cOld = Double.parseDouble(jTable1.getValueAt(select, 16).toString());
            double tOld = Double.parseDouble(jTable1.getValueAt(select, 17).toString());
            String getLot = jTable1.getValueAt(select, 9).toString();
            String typeSale = jTable1.getValueAt(select, 7).toString();
            String saleFrom = jTable1.getValueAt(select, 8).toString();
            
            stm.setString(1, bid);
            stm.execute();
            
            if(typeSale.equals("เงินเชื่อ"))
            {
                // For a credit sale, column 8 holds "salefrom:codecredit", so sFrom[1] is the
                // credit code.
                String[] sFrom = saleFrom.split(":");
                // Throws ArrayIndexOutOfBoundsException if the credit sale has no code after ":",
                // after the row is deleted and before the balance, stock and lot are changed.
                boolean chkBecomeDebit = new  ClassAboutSQL().checkBecome(sFrom[1], "codedebit");
                // txtBecome carries YES or NO, from checkBecome on the debit code column, into the
                // balance update.
                if(chkBecomeDebit == true)
                {
                    txtBecome="YES";
                }
                else
                {
                    txtBecome="NO";
                }
                double  unplus =0.0;
                // Passes 0 as the new total and the saved total from column 17 as the old one for
                // this credit code.
                new ClassAboutSQL().upValueCrAndDb(unplus, tOld, sFrom[1], "codecredit", txtBecome,"YES");
            }
            
            // Only limitCount is non-zero, so plusAndLimitGoods subtracts the saved count from
            // the ORDER stock and adds nothing.
            double extCount = 0.0, intCount = 0.0, cutStock = 0.0,total = 0.0;
            double plusCount = 0.0;     //ส่วนเพิ่มจำนวน
            double limitCount = cOld; // ส่วนข้อมูลลดจำนวน
        
            new ClassAboutTotalGoods().plusAndLimitGoods(plusCount, extCount, intCount, cutStock, limitCount, total, code,"ORDER");
            // Only the lot number before the first ":" in column 9 is used; with newCount 0, the
            // lot total falls by the saved count.
            if(!getLot.equals(""))
            {
                String [] sLot = getLot.split(":");
                updateDelLotNum(plusCount,limitCount,sLot[0],code); // ปรับจำนวน lotnumber
            }
            
            // The table row is removed only after every database step above has run without
            // throwing.
            new ClassAboutTable().delTBL(jTable1, model1);
            // The fields are reset to "00", which parses as 0 if setDataNum runs next.
            jTextField1.setText("00");
            jTextField2.setText("00");
            jTextField3.setText("00");
            stm.close();
            con.close();
            JOptionPane.showMessageDialog(this,"ลบข้อมูลเรียบร้อยแล้ว");
            
        }catch(Exception e1)
        {
           e1.printStackTrace();
                JOptionPane.showMessageDialog(this,"ลบข้อมูลไม่ได้"+e1);
        } finally {
            mc.closeConnection();
        }
        
        
    }
    
    
    
    /**
     * Saves every row, not just the edited ones. Each row replaces its old count and total with
     * the new ones in the credit balance, the order stock and the lot, and then its new count and
     * total become the old ones in columns 16 and 17, so saving again after a later row failed
     * moves the rows already saved by nothing. The window closes once every row is saved.
     */
    public final void upSaleOrder()
    {        
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try
        {
            // One prepared statement is reused for all rows; its five parameters are set again
            // before each execute.
            PreparedStatement stm = con.prepareStatement("UPDATE saleorder SET price=?,  count=?, discount=?, total=? WHERE bid=?");
            for(int i = 0; i < jTable1.getRowCount(); i++)
            {
                // Column 16 holds the count from the last load or save; columns 10-13 hold the
                // edited values as plain text.
                double cOld = Double.parseDouble(jTable1.getValueAt(i, 16).toString());  //จำนวนเดิม
                double pp = Double.parseDouble(jTable1.getValueAt(i, 10).toString());  //ราคาใหม่
                double cc = Double.parseDouble(jTable1.getValueAt(i, 11).toString());  //จำนวนใหม่
                double dd = Double.parseDouble(jTable1.getValueAt(i, 12).toString());  //ส่วนลด
                double tt = Double.parseDouble(jTable1.getValueAt(i, 13).toString());  //รวมใหม่
                double tOld = Double.parseDouble(jTable1.getValueAt(i, 17).toString());  //รวมเดิม
                String getLot = jTable1.getValueAt(i, 9).toString();
                String bid = jTable1.getValueAt(i, 15).toString();
                String code = jTable1.getValueAt(i, 1).toString();
                String typeSale = jTable1.getValueAt(i, 7).toString();
                String saleFrom = jTable1.getValueAt(i, 8).toString();
                
                // For credit sales, the balance is moved from the old total to the new one before
                // the order row itself is updated.
                if(typeSale.equals("เงินเชื่อ"))
                {
                    String[] sFrom = saleFrom.split(":");
                    
                    boolean chkBecomeDebit = new  ClassAboutSQL().checkBecome(sFrom[1], "codedebit");
                    if(chkBecomeDebit == true)
                    {
                        txtBecome="YES";
                    }
                    else
                    {
                        txtBecome="NO";
                    }
                    
                    // Example: a saved total of 500 edited to 700 passes 700 and 500, with the
                    // credit code taken from column 8.
                    new ClassAboutSQL().upValueCrAndDb(tt, tOld, sFrom[1], "codecredit", txtBecome,"YES");
                }
                
              
                stm.setDouble(1, pp);
                stm.setDouble(2, cc);
                stm.setDouble(3, dd);
                stm.setDouble(4, tt);
                stm.setString(5, bid);
                stm.execute();
                
                double extCount = 0.0, intCount = 0.0, cutStock = 0.0,total = 0.0;
                // Stock gets the new count added and the saved count taken away, so a row edited
                // from 10 to 14 gives +14 and −10. An unedited row passes two equal values.
                double plusCount = cc;     //ส่วนเพิ่มจำนวน
                double limitCount = cOld; // ส่วนข้อมูลลดจำนวน

            
                new ClassAboutTotalGoods().plusAndLimitGoods(plusCount, extCount, intCount, cutStock, limitCount, total, code,"ORDER");
                if(!getLot.equals(""))
                {
                    String [] sLot = getLot.split(":");
                    // The lot total moves by the same difference, so 10 edited to 14 gives +14 −
                    // 10 = +4.
                    updateDelLotNum(plusCount,limitCount,sLot[0],code);
                }
                // Writing these cells also fires the model listener, which enables the save
                // button.
                jTable1.setValueAt(dfNonComma.format(cc), i, 16);
                jTable1.setValueAt(dfNonComma.format(tt), i, 17);
                
            }
            
            stm.close();
            con.close();
            JOptionPane.showMessageDialog(this,"ปรับปรุงข้อมูลเรียบร้อยแล้ว");
            // Closes only after the loop has finished every row. On an exception the window stays
            // open, and the rows before the failing one have already been written.
            this.dispose();
                    
            
        }catch(Exception e1)
        {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this,"ปรับปรุงข้อมูลไม่ได้"+e1);
        } finally {
            mc.closeConnection();
        }
        
        
    }
    
    
    /**
     * Called by the save button. Checks the plain count in column 11 of every row; the first zero
     * shows a message, disables the save button and returns before anything is written, so counts
     * of 3 and 0 save neither row. Only when no count is zero does it call upSaleOrder. The button
     * comes back on with the next table change.
     */
    public void editData()   // ตรวจสอบจำนวนสินกก่อนบันทึก
    {
       for(int i = 0 ; i < jTable1.getRowCount(); i++) 
       {
            double cCount = Double.parseDouble(jTable1.getValueAt(i, 11).toString());
            if(cCount == 0)
            {
                JOptionPane.showMessageDialog(this,"ยอดจำนวนสินค้าบางรายการเป็นศูนย์");
                jButton2.setEnabled(false);
                return;
            }
       }
        upSaleOrder();
        
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    // End of variables declaration//GEN-END:variables

    private int rowMember;
    
    static double count;
    static double price;
    static double discount;
    /**
     * p, c and d hold the last values parsed by setDataNum.
     */
    static double p,c,d,lotNum,l;
    private String lot;
    private String codeCr;
    /**
     * txtBecome holds the YES or NO from checkBecome, set just before each credit balance update.
     */
    private String getSLot,txtBecome;

     
    
    /**
     * Builds the window with absolute positions on a null layout and wires every listener to the
     * handler methods below. Closing the window disposes it rather than exiting the program.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้าแก้ไขรายการสั่งสินค้า");
        setMinimumSize(new java.awt.Dimension(1400, 700));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 204, 255));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 102, 51));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("****ต้องทำการแก้ไขก่อนที่จะทำการขายสินค้าในงวดที่สั่งสินค้า***");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(200, 50, 640, 30);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("แก้ไขราคา");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 100, 130, 30);

        // Nineteen columns: 0-9 are shown, 10-13 hold plain numbers, 14 the bill number, 15 the
        // bid, 16-17 the saved count and total, and 18 is left null by loading.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "วันที่สั่งสินค้า", "รหัส", "ชื่อ", "ราคา", "จำนวน", "ส่วนลด", "รวม", "การซื้อ", "รับจาก", "LotNumber:วันหมดอายุ", "p", "c", "d", "total", "บิลที่", "bid", "oldCount","oldTotal", "ผู้ทำรายการ"
            }
        ) {
            // Every cell is read-only, so values change only through the three fields and
            // setDataNum, never by typing into the table.
            boolean[] canEdit = new boolean [] {
                false, false, false,  false, false, false, false,  false, false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Single selection keeps getSelectedRow pointing at the one row being edited or deleted.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(0, 140, 1360, 290);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ออก");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(850, 440, 300, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("แก้ไขข้อมูล");
        // Save starts disabled; the model listener in the constructor enables it after the first
        // change.
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(330, 440, 240, 40);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        // The three fields stay disabled until tblSelection sees a selected row.
        jTextField1.setEnabled(false);
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(140, 100, 200, 30);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("รายการสั่งสินค้าที่สามารถแก้ไขได้");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(140, 10, 780, 30);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("แก้ไขจำนวน");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(400, 100, 150, 30);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.setEnabled(false);
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(550, 100, 190, 30);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("แก้ไขส่วนลด");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(800, 100, 140, 30);

        jTextField3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setEnabled(false);
        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField3);
        jTextField3.setBounds(940, 100, 160, 30);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ลบรายการที่เลือก");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(590, 440, 240, 40);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closes without saving. Edits not yet saved exist only in the table and are lost.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Every key release, including arrow or Shift keys, recomputes the selected row from all three
     * fields.
     */
    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyReleased
        setDataNum(jTextField1,jTextField2,jTextField3); // เมือเปลียนจำนวน , ราคา , ส่วนลด
    }//GEN-LAST:event_jTextField1KeyReleased

    private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        setDataNum(jTextField1,jTextField2,jTextField3); // เมือเปลียนจำนวน , ราคา , ส่วนลด
    }//GEN-LAST:event_jTextField2KeyReleased

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        
    }//GEN-LAST:event_jTable1PropertyChange

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        editData();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Only a YES answer deletes; NO or closing the dialog leaves everything as it is.
        int option = JOptionPane.showConfirmDialog(this, "!!!ข้อมูลที่เลือกจะถูกลบ..\nคุณต้องการลบข้อมูลที่เลือก", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if(option==JOptionPane.YES_OPTION)
        {
            delSaleOrder();
        } 
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
      
    }//GEN-LAST:event_jTable1MouseClicked

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
       
    }//GEN-LAST:event_jTable1KeyPressed

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
       
    }//GEN-LAST:event_jTable1KeyReleased

    /**
     * The constructor has already filled the table when the window opens, so an empty table here
     * means no order with chksale 'NO' was loaded.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        if(jTable1.getRowCount() == 0)
        {
            JOptionPane.showMessageDialog(this,"ยังไม่มีรายการแก้ไข");
        }
    }//GEN-LAST:event_formWindowOpened

    private void jTextField3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField3KeyReleased
        setDataNum(jTextField1,jTextField2,jTextField3);
    }//GEN-LAST:event_jTextField3KeyReleased

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField3ActionPerformed
        
    }//GEN-LAST:event_jTextField3ActionPerformed

    /**
     * Gaining focus hands the field to cs.setTextfieldBlank and losing it hands it to
     * cs.setTextfieldZero; all three fields are wired the same way.
     */
    private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusGained
        cs.setTextfieldBlank(jTextField3);
    }//GEN-LAST:event_jTextField3FocusGained

    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
        cs.setTextfieldZero(jTextField3);
    }//GEN-LAST:event_jTextField3FocusLost

    private void jTextField2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusGained
        cs.setTextfieldBlank(jTextField2);
    }//GEN-LAST:event_jTextField2FocusGained

    private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusGained
        cs.setTextfieldBlank(jTextField1);
    }//GEN-LAST:event_jTextField1FocusGained

    private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
        cs.setTextfieldZero(jTextField2);
    }//GEN-LAST:event_jTextField2FocusLost

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        cs.setTextfieldZero(jTextField1);
    }//GEN-LAST:event_jTextField1FocusLost



    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // invokeLater runs this on the event dispatch thread, so the window is built and its
            // orders are loaded there.
            public void run() {
                new EditSaleOrder().setVisible(true);
            }
        });
    }
}
