package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: runs SQL with parameters on the database that CreateTBL's main made.
 */
public class Db {

    public static void run(String sql, Object... values) throws Exception {
        // The connection and statement close even when the statement fails.
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.execute();
        }
    }

    /** The first column of every row the query gives, as text. */
    public static List<String> column(String sql, Object... values) throws Exception {
        List<String> out = new ArrayList<String>();
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            ResultSet r = st.executeQuery();
            while (r.next()) {
                out.add(r.getString(1));
            }
        }
        return out;
    }

    public static String one(String sql, Object... values) throws Exception {
        List<String> c = column(sql, values);
        // null when no row comes back, so an assertEquals against a value then fails rather than
        // throwing.
        return c.isEmpty() ? null : c.get(0);
    }

    /** The connections the server holds now, to see that a job closes the ones it opens. */
    public static int connections() throws Exception {
        // The pause lets connections that were just closed drop out of the count. The count
        // includes the connection this query opens itself.
        Thread.sleep(300);
        return Integer.parseInt(one("SELECT VARIABLE_VALUE FROM information_schema.GLOBAL_STATUS WHERE VARIABLE_NAME='THREADS_CONNECTED'"));
    }

    /** A private field of a window, such as its table or a text field. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) throws Exception {
        // Finds only fields declared on the object's own class, not inherited ones.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /**
     * Types a key into a text field as the user would: its key listeners hear it typed, the field
     * takes it unless a listener consumed it, and the listeners hear it released.
     */
    public static void type(javax.swing.JTextField c, char ch) throws Exception {
        edt(() -> {
            long now = System.currentTimeMillis();
            // A KEY_TYPED event must carry VK_UNDEFINED, or the constructor throws.
            java.awt.event.KeyEvent typed = new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_TYPED, now, 0,
                    java.awt.event.KeyEvent.VK_UNDEFINED, ch);
            for (java.awt.event.KeyListener k : c.getKeyListeners()) {
                k.keyTyped(typed);
            }
            // A listener that consumes the event keeps the key out of the field; this is how
            // number fields refuse letters. Control characters are never inserted.
            if (!typed.isConsumed() && !Character.isISOControl(ch)) {
                c.replaceSelection(String.valueOf(ch));
            }
            java.awt.event.KeyEvent released = new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_RELEASED, now, 0,
                    java.awt.event.KeyEvent.getExtendedKeyCodeForChar(ch), ch);
            for (java.awt.event.KeyListener k : c.getKeyListeners()) {
                k.keyReleased(released);
            }
        });
    }

    /** Reads a file the program wrote in TIS-620, line by line. */
    public static List<String> tis620(String path) throws Exception {
        // Read as UTF-8, the Thai bytes of such a file would fail to decode.
        return java.nio.file.Files.readAllLines(java.nio.file.Paths.get(path), java.nio.charset.Charset.forName("tis620"));
    }

    /** A call that may throw, such as a window's job. */
    public interface Call {
        void run() throws Exception;
    }

    /**
     * Runs a call on the event thread, as a button would, and waits for it. A message it shows is
     * modal there, as in the program, until Dialogs answers it.
     */
    public static void edt(Call r) throws Exception {
        // A one-slot array lets the lambda hand back what it caught, so it can be rethrown on the
        // calling thread.
        Exception[] thrown = new Exception[1];
        // invokeAndWait throws an Error if called from the event thread itself, so edt must not be
        // nested.
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            try {
                r.run();
            } catch (Exception e) {
                thrown[0] = e;
            }
        });
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }
}
