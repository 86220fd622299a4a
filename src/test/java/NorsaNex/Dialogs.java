package NorsaNex;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers every JOptionPane that a window shows with OK/YES and keeps its message.
 */
public class Dialogs {

    public static final List<String> messages = new CopyOnWriteArrayList<String>();

    static {
        // Every 30 ms, on the event thread, answers any option dialog that is showing. A modal
        // dialog keeps the event loop running, so this still runs while the window's call waits
        // inside it.
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(30);
                    SwingUtilities.invokeAndWait(Dialogs::answer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Daemon, so the endless loop does not keep the JVM alive after the tests.
        t.setDaemon(true);
        t.start();
    }

    private static void answer() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                JDialog d = (JDialog) w;
                // Only a dialog whose first component is a JOptionPane is answered; other dialogs
                // stay open.
                if (d.getContentPane().getComponentCount() > 0 && d.getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
                    // Kept before the dialog closes, so waitFor can find it.
                    messages.add(String.valueOf(pane.getMessage()));
                    pane.setValue(JOptionPane.YES_OPTION);
                    d.dispose();
                }
            }
        }
    }

    /** Clears the kept messages; call at the start of each test. */
    public static void clear() {
        messages.clear();
    }

    /** Waits until a message holding the text has been answered. */
    public static boolean waitFor(String text) throws InterruptedException {
        // 200 rounds of 50 ms: it waits about 10 seconds, then gives false.
        for (int i = 0; i < 200; i++) {
            for (String m : messages) {
                if (m.contains(text)) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }
}
