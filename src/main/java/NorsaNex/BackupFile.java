/*
 * A window whose button lets the user pick a file, then runs an external mysql client process with
 * that file as its standard input and reports by dialog whether the process exited with status 0.
 * Control goes from the button to chooseFile and then to restore. restore waits for the process to
 * finish before showing its dialog, so the window stays blocked for the whole load.
 */
package NorsaNex;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Loads a backup file made by MenuManangFile's export into the server, with the mysql program of
 * the same install, as the same user.
 */
public class BackupFile extends JFrame {

    public BackupFile() {
        initComponents();
    }

    /**
     * The chooser starts at the root of drive d:. If the dialog is cancelled or closed, restore is
     * never called.
     */
    public void chooseFile() {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("d:\\"));
        int result = chooser.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            restore(chooser.getSelectedFile().toString());
        }
    }

    public void restore(String file) {
        try {
            ProcessBuilder pb = new ProcessBuilder("C:\\Appserv\\MySQL\\bin\\mysql.exe", "--default-character-set=utf8", "-uroots", "-pDB_PASSWORD_PLACEHOLDER");
            // The chosen file is streamed to mysql as if typed at its prompt. A path that does not
            // exist makes start() throw, which lands in the catch below.
            pb.redirectInput(new File(file));
            // Standard error is merged into standard output, and that output is inherited. mysql's
            // messages therefore go to this program's console, not the dialog, and the process
            // cannot stall on an unread pipe.
            pb.redirectErrorStream(true);
            pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            // waitFor blocks the calling thread, here the Swing event thread, until mysql exits.
            // Only exit code 0 counts as success.
            int v = pb.start().waitFor();
            if (v == 0) {
                JOptionPane.showMessageDialog(this, "โหลดข้อมูลสำรองสำเร็จ");
            } else {
                JOptionPane.showMessageDialog(this, "โหลดข้อมูลสำรองไม่สำเร็จ");
            }
        } catch (Exception e) {
            // A missing executable or input file ends up here and shows the same message as a
            // nonzero exit code.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "โหลดข้อมูลสำรองไม่สำเร็จ");
        }
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("โหลดไฟล์สำรองเข้าฐานข้อมูล");
        setMinimumSize(new java.awt.Dimension(600, 300));
        // With a null layout, every component's place comes only from its setBounds call.
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(204, 204, 255));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("เลือกไฟล์สำรองข้อมูลที่จะนำเข้า");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 30, 540, 40);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton1.setText("เลือกไฟล์");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseFile();
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(100, 120, 180, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton2.setText("ออก");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(300, 120, 180, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 600, 260);

        pack();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel1;
}
