/*
 * A customer-facing sale window. It shows the current sale lines in a five-column table, the
 * amount to pay, the amount received and the change. It also shows a banner line loaded from the
 * marqueetxt table that scrolls across the top, and an image taken from a folder on disk. The
 * constructor builds the components, loads the banner text before the scrolling starts (so the
 * text width is known), makes the table transparent over the panel colour, moves the window to a
 * second screen if there is one, and loads the image. After that, callers drive the display
 * through updateFromSaleCashDebit, removeRowByCode, updateSumTotal, updatePayMoney, textThank,
 * delTBL and toSale.
 */
package NorsaNex;

import com.mysql.jdbc.Connection;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class CustomDisplay extends javax.swing.JFrame {
    /**
     * The integer part of the pattern is optional, so 1234.5 becomes "1,234.50" and 0 becomes
     * ".00".
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    ClassAboutTable ct = new ClassAboutTable();
    DefaultTableModel model1;
    private double totalInTBL;
    private Timer marqueeTimer;
    /**
     * Current x position of the banner label inside jPanel1. Only the marquee timer changes it.
     */
    private int marqueeX;
    TableColumn col1;
    private Connection con;

    public CustomDisplay() {
        initComponents();
        getMarqueeTxt();
        // This runs after initComponents, which sets DISPOSE_ON_CLOSE, so this later setting wins
        // and the window's close button does nothing.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        new SetHeaderAndFontTable().setTable(jTable1, 18);
        // model1 is the model that every row insert and removal in this class goes through.
        model1 = (DefaultTableModel) jTable1.getModel();

        // The table, its viewport and the renderer are all made non-opaque on the panel's
        // background colour, with no grid or cell spacing, so the rows appear drawn straight on
        // the green panel.
        Color bg = jPanel1.getBackground();
        jTable1.setBackground(bg);
        jTable1.setOpaque(false);
        jTable1.setShowGrid(false);
        jTable1.setIntercellSpacing(new Dimension(0, 0));

        jScrollPane1.getViewport().setBackground(bg);
        jScrollPane1.setOpaque(false);

        // One shared non-opaque renderer is used for every column, so cell backgrounds do not
        // cover the panel colour.
        DefaultTableCellRenderer r = new DefaultTableCellRenderer();
        r.setOpaque(false);
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(r);
        }

        // Column 0 holds the product code that findProductRow and removeRowByCode match on, and it
        // is given a width of 0 here.
        ct.setWidthCol(jTable1, 0, 0, col1);
        ct.setWidthCol(jTable1, 2, 200, col1);
        ct.setWidthCol(jTable1, 3, 200, col1);
        ct.setWidthCol(jTable1, 4, 300, col1);
        ct.alignRight(jTable1, 2);
        ct.alignRight(jTable1, 3);
        ct.alignRight(jTable1, 4);
        // Deferred to a later pass of the event queue, so startMarquee runs after the constructor
        // has returned.
        SwingUtilities.invokeLater(this::startMarquee);
        // On a single-screen system the window keeps the position and size from pack().
        moveToSecondScreen();
        loadQRCode();
    }

    /**
     * Each .jpg, .png or .jpeg file in the folder is matched case-insensitively and is read in
     * listFiles order. Every readable image overwrites jLabel10's icon, so the last one read is
     * the one shown. A missing or unreadable folder makes listFiles return null, and the method
     * returns with no icon.
     */
    private void loadQRCode() {
        File folder = new File("d://QRCodePic");
        File[] files = folder.listFiles();

        if (files == null) {
            return;
        }

        for (File f : files) {
            if (f.getName().toLowerCase().endsWith(".jpg")
                    || f.getName().toLowerCase().endsWith(".png")
                    || f.getName().toLowerCase().endsWith(".jpeg")) {
                try {
                    BufferedImage imgs = ImageIO.read(f);
                    if (imgs == null) {
                       
                        // ImageIO returns null when no reader can decode the file, and such a file
                        // is deleted just like one that throws on read.
                        deleteBadFile(f);
                    } else {
                        // The image is scaled to a fixed 200x220 whatever its aspect ratio.
                        Image dimg = imgs.getScaledInstance(200, 220, Image.SCALE_SMOOTH);
                        ImageIcon imageIcon = new ImageIcon(dimg);
                        jLabel10.setIcon(imageIcon);

                    }
                } catch (IOException e) {

                    deleteBadFile(f);
                    System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                }
            }
        }

    }

    /**
     * Reports the outcome of the delete: success goes to standard output, failure to standard
     * error.
     */
    private void deleteBadFile(File f) {
        if (f.delete()) {
            System.out.println("ลบไฟล์เสีย: " + f.getName());
        } else {
            System.err.println("ลบไฟล์ไม่ได้: " + f.getName());
        }
    }

    /**
     * Both widths are captured once, so later text changes or panel resizes do not change the
     * travel range. The label starts at the panel's right edge and moves 2 px every 20 ms, about
     * 100 px per second. With a 1490 px panel and a 600 px label, it resets to 1490 once x drops
     * below -600, after (1490+600)/2 = 1045 ticks, about 21 s. jPanel1 has a null layout, so the
     * setLocation calls are not undone by a layout manager.
     */
    private void startMarquee() {
        int panelWidth = jPanel1.getWidth();
        int labelWidth = jLabel7.getPreferredSize().width;

        marqueeX = panelWidth;

        marqueeTimer = new Timer(20, e -> {
            marqueeX -= 2; // ปรับความเร็ว
            if (marqueeX + labelWidth < 0) {
                marqueeX = panelWidth;
            }
            jLabel7.setLocation(marqueeX, 10);
        });

        marqueeTimer.start();
    }

    /**
     * Only the first row of marqueetxt is used; when the table is empty the label keeps its empty
     * text. The connection is opened per call and closed when the call ends.
     */
    public final void getMarqueeTxt() {
        MySQLConnect connDB = new MySQLConnect();
        // The connection is also kept in the con field.
        con = connDB.connDB();
        try {
            Statement st = con.createStatement();
            st.execute("SELECT * FROM  marqueetxt");
            ResultSet rs = st.getResultSet();
            if (rs.next()) {
                String marquee = rs.getString("marqueetxt");
                jLabel7.setText(marquee);
            }

            st.close();
            con.close();
        } catch (SQLException ex) {
            // On failure the label keeps whatever text it had.
            ex.printStackTrace();

        } finally {
            connDB.closeConnection();
        }
    }

    /**
     * Index 1 of the device array is taken as the second screen. The frame is moved to that
     * device's bounds, sized to them, then maximized.
     */
    public void moveToSecondScreen() {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] screens = ge.getScreenDevices();
        if (screens.length > 1) {
            Rectangle bounds = screens[1].getDefaultConfiguration().getBounds();
            this.setLocation(bounds.x, bounds.y);
            this.setSize(bounds.width, bounds.height);
            this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        }
    }

    public void toSale() {
        ct.removeDataAll(model1);
    }
    
    /**
     * Scans the table rows in order and compares the column-0 text with code. It returns the first
     * matching row index, or -1 if there is none.
     */
    private int findProductRow(String code) {
    for (int i = 0; i < jTable1.getRowCount(); i++) {
        String codeInCol1 = jTable1.getValueAt(i, 0).toString();
        if (code.equals(codeInCol1)) {
            return i;
        }
    }
    return -1;
}
      
    public void updateSumTotal(double total) {
        // For example, 1500 is shown as "1,500.00".
        jLabel2.setText(dfComma.format(total));
      
    }
    public void delTBL(){
        ct.removeDataAll(model1);
        // These three labels show the amount to pay, the amount received and the change. They go
        // back to their initial "00" text.
        jLabel2.setText("00");
        jLabel3.setText("00");
        jLabel6.setText("00");
    }

    /**
     * change goes to the label beside the change caption, and total to the label beside the
     * received caption.
     */
    public void updatePayMoney(double change, double total) {
        jLabel6.setText(dfComma.format(change));
        jLabel3.setText(dfComma.format(total));
  
    }
   
    public void textThank(String txt){
        jLabel8.setText(txt);
    }
    /**
     * Reads the code, name, price, quantity and line total from columns 1, 2, 4, 5 and 7 of the
     * given row of the sale table. The source values are taken as the line's current state.
     * Scanning an item again with source quantity "2" and total "40.00" overwrites the existing
     * row's quantity and total with those values; it does not add to them. Name and price of an
     * existing row stay as first inserted.
     */
    public void updateFromSaleCashDebit(int row, JTable source) {
        String code = source.getValueAt(row, 1).toString();
        String name = source.getValueAt(row, 2).toString();
        String price = source.getValueAt(row, 4).toString();
        String qty = source.getValueAt(row, 5).toString();
        String total = source.getValueAt(row, 7).toString();
        
        int existingRow = findProductRow(code);
        if (existingRow >= 0) {
        jTable1.setValueAt(qty, existingRow, 3); // จำนวน
        jTable1.setValueAt(total, existingRow, 4); // ยอดรวม
        } else {
        // เพิ่มแถวใหม่
        model1.insertRow(0, new Object[]{code, name, price, qty, total});
        }
        
    }
    
    /**
     * Only the first row with a matching code is removed. The break also stops the loop from going
     * on with indices that shifted after removeRow.
     */
    public void removeRowByCode(String code) {
    for (int i = 0; i < model1.getRowCount(); i++) {
        String codeInTable = model1.getValueAt(i, 0).toString();
        if (code.equals(codeInTable)) {
            model1.removeRow(i);
            break;
        }
    }
}

    /**
     * Every container uses a null layout, so each component is placed by its absolute setBounds.
     * jPanel1 is 1490x760, larger than the 1300x650 minimum frame size.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setFocusable(false);
        setMinimumSize(new java.awt.Dimension(1300, 650));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(204, 255, 204));
        jPanel1.setLayout(null);

        // Five columns with empty headers. isCellEditable returns false for every column, so the
        // customer cannot edit any cell.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "", "", "", "", ""
            }
        ) {
           
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(110, 60, 910, 390);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 36));
        jLabel1.setForeground(new java.awt.Color(0, 0, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("รวมยอดชำระ");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(450, 490, 280, 40);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 36));
        jLabel2.setForeground(new java.awt.Color(0, 0, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("00");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(740, 490, 280, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 36));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("00");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(740, 450, 280, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 36));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("รับชำระ");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(440, 450, 290, 40);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 36));
        jLabel5.setForeground(new java.awt.Color(204, 0, 153));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("เงินทอน");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(570, 530, 160, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 36));
        jLabel6.setForeground(new java.awt.Color(204, 0, 153));
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("00");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(740, 530, 280, 40);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel7.setForeground(new java.awt.Color(255, 0, 51));
        jPanel1.add(jLabel7);
        jLabel7.setBounds(0, 10, 1240, 30);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel8.setForeground(new java.awt.Color(255, 255, 0));
        jPanel1.add(jLabel8);
        jLabel8.setBounds(390, 80, 530, 50);
        // jLabel9 is added with no text or font set.
        jPanel1.add(jLabel9);
        jLabel9.setBounds(10, 130, 530, 30);
        jPanel1.add(jLabel10);
        jLabel10.setBounds(1030, 180, 210, 190);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1490, 760);

        pack();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        
    }

    /**
     * The frame is created on the Swing event dispatch thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new CustomDisplay().setVisible(true);
            }
        });
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
}
