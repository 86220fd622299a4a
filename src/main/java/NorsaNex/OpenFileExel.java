package NorsaNex;

import java.awt.Desktop;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * Opens an exported file with the program the desktop has for its type.
 */
public class OpenFileExel {

    /**
     * When no program is associated with the type or the file is missing, the error is shown with
     * the path instead of being thrown.
     */
    public void openExlel(String path) {
        try {
            Desktop.getDesktop().open(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "เปิดไฟล์ไม่ได้ " + path);
        }
    }
}
