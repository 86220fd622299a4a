package NorsaNex;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXBusyLabel;

/**
 * Turns a window's busy label on with a short working text while a print, export or repair runs,
 * and off again afterwards.
 */
public class StartBusy {

    /**
     * Enabled before busy starts, and busy stops before disabling, so the label is never busy
     * while disabled.
     */
    public void busyStart(JXBusyLabel jxb, JLabel jb) {
        jxb.setEnabled(true);
        jxb.setBusy(true);
        jb.setText("กำลังทำงาน...");
    }

    public void busyStop(JXBusyLabel jxb, JLabel jb) {
        jxb.setBusy(false);
        jxb.setEnabled(false);
        jb.setText("");
    }
}
