/*
 * A window with export, import and exit buttons. Export and import first get a path from
 * chooseFile, which suggests member.csv, and do nothing if the dialog is cancelled. Export writes
 * a header line and then one "Code,Name" line per member_point row with bid above 1, in tis620
 * with CRLF line endings. Import reads the same encoding, skips the first line and inserts each
 * remaining line as a new row. Each action reports its outcome in a dialog.
 */
package NorsaNex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Exports the members of member_point (code and name) to a CSV file, in the form of the other
 * exports, and imports such a file back into member_point.
 */
public class PageImportExport extends JFrame {

    public PageImportExport() {
        initComponents();
    }

    /**
     * The save flag picks the save dialog or the open dialog. A cancelled dialog returns null,
     * which both callers test for.
     */
    private String chooseFile(boolean save) {
        JFileChooser chooser = new JFileChooser();
        chooser.setSelectedFile(new File("member.csv"));
        int result = save ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
        return (result == JFileChooser.APPROVE_OPTION) ? chooser.getSelectedFile().toString() : null;
    }

    public void exportMember(String path) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            Statement stm = con.createStatement();
            // Rows with bid 1 or lower are left out of the file.
            stm.execute("SELECT Code, Name FROM member_point WHERE bid > 1");
            ResultSet r = stm.getResultSet();
            // The file is written in tis620, the encoding importMember reads. Characters that
            // tis620 cannot hold are replaced when written.
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "tis620"));
            writer.write("รหัสสมาชิก");
            writer.write(",");
            writer.write("ชื่อสมาชิก");
            writer.write("\r\n");
            while (r.next()) {
                // Values are written without quotes or escaping, and each one is followed directly
                // by a comma or CRLF.
                writer.write(r.getString("Code"));
                writer.write(",");
                writer.write(r.getString("Name"));
                writer.write("\r\n");
            }
            writer.close();
            stm.close();
            con.close();
            JOptionPane.showMessageDialog(this, "ส่งออกไฟล์เรียบร้อยแล้ว");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ส่งออกไฟล์ไม่ได้");
        }
    }

    public void importMember(String path) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            // Must use the same charset as exportMember, or the Thai text in the file will be
            // misread.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "tis620"));
            PreparedStatement stm = con.prepareStatement("INSERT INTO member_point (Code, Name) VALUES (?, ?)");
            // The first line is the header.
            String line = reader.readLine();
            // readLine strips the CRLF. An empty or header-only file inserts nothing but still
            // shows the completion message.
            while ((line = reader.readLine()) != null) {
                // The limit of 2 splits only at the first comma. For example "M01,Ann, Jr" gives
                // code "M01" and name "Ann, Jr", and a line with no comma gives one part and is
                // skipped.
                String[] s = line.split(",", 2);
                if (s.length == 2) {
                    stm.setString(1, s[0]);
                    stm.setString(2, s[1]);
                    // Each line is a separate INSERT. Nothing here looks for an existing Code, so
                    // importing the same file twice sends every row again.
                    stm.execute();
                }
            }
            reader.close();
            stm.close();
            con.close();
            JOptionPane.showMessageDialog(this, "นำเข้ารายชื่อสมาชิกสำเร็จ");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "นำเข้ารายชื่อสมาชิกไม่สำเร็จ");
        }
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ส่งออกและนำเข้ารายชื่อสมาชิก (CSV)");
        setMinimumSize(new java.awt.Dimension(700, 300));
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(255, 255, 204));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("ส่งออกและนำเข้ารายชื่อสมาชิก (CSV)");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 30, 640, 40);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton1.setText("ส่งออก");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // A cancelled save dialog returns null, and nothing is exported.
                String path = chooseFile(true);
                if (path != null) {
                    exportMember(path);
                }
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(50, 120, 180, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton2.setText("นำเข้า");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                String path = chooseFile(false);
                if (path != null) {
                    importMember(path);
                }
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(250, 120, 180, 40);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton3.setText("ออก");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(450, 120, 180, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 700, 260);

        pack();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JPanel jPanel1;
}
