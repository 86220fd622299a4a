/*
 * Shows a Swing window whose buttons back up a MySQL database to a .sql file, repair a fixed set
 * of its tables, open other windows, or close this one. Export runs from jButton1 through
 * chooseDrive, which picks a save path, to backup64bit, which runs mysqldump on that path and
 * waits for its exit code. Repair runs from jButton4 through setToRepair, which runs repairMySQL
 * on a new thread between StartBusy calls on the shared busy label and status label.
 * initComponents must run before any other method, since it creates every component field.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.jdesktop.swingx.JXBusyLabel;

/**
 * Button listeners delegate to jButtonNActionPerformed handlers, which call the operations below
 * or open another window.
 */
public class MenuManangFile extends JFrame {
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
     private JButton jButton6;
    /**
     * jLabel7 and jXBusyLabel1 are passed together to StartBusy when a repair starts and ends, so
     * both are touched from the repair thread as well as the event thread.
     */
    private JLabel jLabel7;
    private JXBusyLabel jXBusyLabel1;
   public MenuManangFile() {
    
      initComponents();
   // Must follow initComponents, which is where jXBusyLabel1 is created; before that call the
   // field is null.
   jXBusyLabel1.setEnabled(false);
    }//Mengelola Arsip
    
    
    /**
     * Runs mysqldump on database possoftnew and writes the dump to file through -r; -B makes the
     * dump include the database creation statement, and -c writes complete INSERT statements with
     * column names. Results are reported only by dialog; nothing is returned.
     */
    public void backup64bit(String file) {
        try {

            Runtime rt = Runtime.getRuntime();
          // arguments passed separately so a path with spaces stays one argument
          Process p = rt.exec(new String[]{"C:\\Appserv\\MySQL\\bin\\mysqldump.exe", "--default-character-set=utf8", "-uroots", "-pDB_PASSWORD_PLACEHOLDER", "-c", "-B", "possoftnew", "-r", file});
           
            // waitFor blocks until mysqldump exits, so the message appears only once the dump has
            // finished or failed; when called from jButton1 this runs on the Swing event thread,
            // so the window does not respond during the dump.
            int v = p.waitFor();
            // Only exit code 0 counts as success; any other code shows the failure message, while
            // a failure to start the process falls to the catch, which shows its own message.
            if (v == 0) {
                JOptionPane.showMessageDialog(this, "ส่งออกไฟล์เรียบร้อยแล้ว");
             
            } else {
                JOptionPane.showMessageDialog(this, "\u0e2a\u0e48\u0e07\u0e2d\u0e2d\u0e01\u0e44\u0e1f\u0e25\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e25\u0e2d\u0e07\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e17\u0e35\u0e48\u0e40\u0e01\u0e47\u0e1a\u0e44\u0e1f\u0e25\u0e4c\u0e43\u0e2b\u0e21\u0e48");
                
            }


        } catch (Exception e) {
            System.out.println("Could not create the backup");
            JOptionPane.showMessageDialog(this, "สำรองข้อมูลไม่สำเร็จ");
        }
    }
      /**
       * Lets the user pick the target file, starting from FileBackupBigPos.sql in d:\; if the
       * dialog is cancelled or closed, nothing happens.
       */
      public void chooseDrive(){
  JFileChooser chooser = new JFileChooser();
  chooser.setSelectedFile(new File("FileBackupBigPos.sql"));
  String path ="d:\\";
  File directory = new File(path);
  chooser.setCurrentDirectory(directory);
int result = chooser.showSaveDialog(this);
  if (result==JFileChooser.APPROVE_OPTION)
  {
    try{
   // Opening the FileWriter creates the chosen file, or empties an existing one, before the dump
   // runs; if it cannot be opened, the catch shows the failure message and backup64bit is never
   // called.
   FileWriter fw = new FileWriter(chooser.getSelectedFile());
    PrintWriter pw = new PrintWriter(fw);
     // The chooser's File path becomes mysqldump's -r argument.
     String fileName = chooser.getSelectedFile().toString();
     backup64bit(fileName);
   
   // Reached after backup64bit returns, which catches its own exceptions, so the writer is closed
   // unless opening it failed.
   pw.close();
    }
    catch(Exception ex){       
        JOptionPane.showMessageDialog(this, "\u0e2a\u0e48\u0e07\u0e2d\u0e2d\u0e01\u0e44\u0e1f\u0e25\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e25\u0e2d\u0e07\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e17\u0e35\u0e48\u0e40\u0e01\u0e47\u0e1a\u0e44\u0e1f\u0e25\u0e4c\u0e43\u0e2b\u0e21\u0e48");
       System.out.println(ex);
    }
  }


      }
      /**
       * Passes twelve table names to RepairMSQL.repairTables in one call; a table missing from
       * this list is not repaired.
       */
      public void repairMySQL(){
              RepairMSQL repair = new RepairMSQL();
        
              repair.repairTables(Arrays.asList("code","stock","codecredit"
                      ,"codedebit","creditpay","debitpay"
                     ,"lotnumber","modifystock"
                      ,"namebusiness","pwd"
                      ,"sale","saleorder"
                      ));
              // Shown after repairTables returns normally; if it throws, the thread's catch shows
              // a failure message instead.
              JOptionPane.showMessageDialog(this, "\u0e0b\u0e48\u0e2d\u0e21\u0e41\u0e0b\u0e21\u0e15\u0e32\u0e23\u0e32\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27");
      }    
     /**
      * start returns at once, so the repair runs off the event thread while the window stays
      * usable; repair failures are caught inside run and never reach the caller.
      */
     private void setToRepair() throws Exception
    {
        
                        Thread thread = new Thread() {
     @Override
            public void run() {
                         try{
              new StartBusy().busyStart(jXBusyLabel1, jLabel7);
                repairMySQL();
                         }catch(Exception e){
                JOptionPane.showMessageDialog(MenuManangFile.this, "การซ่อมล้มเหลว");
                         }finally{
              // In finally so the busy indicator is stopped whether repairMySQL returns or throws.
              new StartBusy().busyStop(jXBusyLabel1, jLabel7);
                         }
            }
        };
    thread.start();
   
    }        
    private void initComponents() {//GEN-BEGIN:initComponents
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jXBusyLabel1 = new JXBusyLabel();
        jLabel7 = new JLabel();
        jButton5 = new JButton();
        jButton6 = new JButton();

        // Closing disposes only this frame rather than exiting the application, the same effect as
        // jButton3.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("\u0e2b\u0e19\u0e49\u0e32\u0e01\u0e32\u0e23\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23\u0e44\u0e1f\u0e25\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14");


        jButton1.setFont(new Font("Tahoma", 1, 24));

        jButton1.setText("\u0e2a\u0e48\u0e07\u0e2d\u0e2d\u0e01\u0e2a\u0e33\u0e23\u0e2d\u0e07\u0e44\u0e1f\u0e25\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });


        jButton2.setFont(new Font("Tahoma", 1, 24));

        jButton2.setText("\u0e19\u0e33\u0e40\u0e02\u0e49\u0e32\u0e44\u0e1f\u0e25\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });


        jButton3.setFont(new Font("Tahoma", 1, 24));

        jButton3.setText("\u0e2d\u0e2d\u0e01");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });


        jButton4.setFont(new Font("Tahoma", 1, 24));

        jButton4.setText("\u0e41\u0e01\u0e49\u0e44\u0e02 \u0e1b\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e38\u0e07\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });


        jLabel7.setFont(new Font("Tahoma", 1, 24));
        jLabel7.setForeground(new Color(255, 51, 51));

        jButton5.setFont(new Font("Tahoma", 1, 24));

        jButton5.setText("\u0e2d\u0e31\u0e1b\u0e42\u0e2b\u0e25\u0e14\u0e44\u0e1f\u0e25\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e36\u0e49\u0e19\u0e40\u0e27\u0e1b\u0e44\u0e0b\u0e15\u0e4c");
        jButton5.setEnabled(false);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });


        jButton6.setFont(new Font("Tahoma", 1, 24));
        jButton6.setText("\u0e2a\u0e48\u0e07\u0e2d\u0e2d\u0e01\u0e19\u0e33\u0e40\u0e02\u0e49\u0e32\u0e23\u0e2b\u0e31\u0e2a\u0e41\u0e25\u0e30\u0e0a\u0e37\u0e48\u0e2d\u0e2a\u0e21\u0e32\u0e0a\u0e34\u0e01");
         jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the buttons share one column 64 px from the left, all stretched to the same
        // width, with jButton6 preferring 415 px; below them the busy label sits beside jLabel7,
        // which is fixed at 362 px.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(64, 64, 64).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createSequentialGroup().addComponent(jXBusyLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4).addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 362, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jButton4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent( jButton6, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE).addComponent(jButton5, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jButton3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addContainerGap(248, Short.MAX_VALUE)));
        // Vertically the order is jButton1, jButton2, jButton4, jButton5, jButton6, a wider gap,
        // jButton3, then a stretchable gap of at least 44 px above the status row, whose label is
        // 30 px high.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(34, 34, 34).addComponent(jButton1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton4).addGap(3, 3, 3).addComponent(jButton5).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton6).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jButton3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 44, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jXBusyLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        // pack sizes the frame from the layout's preferred sizes, so the window has no fixed
        // dimensions.
        pack();
    }//GEN-END:initComponents

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
            chooseDrive();
      
    }//GEN-LAST:event_jButton1ActionPerformed

  
    
    
    private void jButton2ActionPerformed(ActionEvent evt) {
        // Each click creates a new BackupFile window, so repeated clicks open several copies.
        new  BackupFile().setVisible(true);
    }    
    private void jButton4ActionPerformed(ActionEvent evt) {
            try {
                // This catch only covers starting the thread; repair errors are reported by the
                // dialog inside run.
                setToRepair();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
   }   
     private void jButton6ActionPerformed(ActionEvent evt) {
            // Like jButton2, each click opens a separate PageImportExport window.
            new PageImportExport().setVisible(true);

   }  
         private void jButton5ActionPerformed(ActionEvent evt) {
    }                         
      
public static void main(String[] args) {
// invokeLater builds and shows the frame on the Swing event thread, where Swing components must be
// created.
java.awt.EventQueue.invokeLater(new Runnable() {

public void run() {
 new MenuManangFile().setVisible(true);
 }
});
 }

       
}
