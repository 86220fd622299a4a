package NorsaNex;

import java.awt.EventQueue;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Fills a combo box with a list and, while the user types in its editor, narrows the entries to
 * those that start with the typed text.
 */
public class JComboBoxDecorator {

    /**
     * The combo's editor component must be a JTextField for the cast below. The full list is kept
     * and filtered again on every key, and the model is replaced each time.
     */
    public static void decorate(JComboBox jc, boolean editable, List<String> list) {
        jc.setModel(new DefaultComboBoxModel(list.toArray()));
        jc.setEditable(editable);
        JTextField tx = (JTextField) jc.getEditor().getEditorComponent();
        tx.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                // Deferred, because during keyTyped the field does not yet hold the typed key.
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        String text = tx.getText();
                        DefaultComboBoxModel m = new DefaultComboBoxModel();
                        for (String s : list) {
                            // Matching is a case-sensitive prefix test, and empty text keeps every
                            // entry.
                            if (s.startsWith(text)) {
                                m.addElement(s);
                            }
                        }
                        jc.setModel(m);
                        // Replacing the model can change the editor text, so the typed text is put
                        // back.
                        tx.setText(text);
                        // showPopup is called only while the combo is on screen.
                        if (m.getSize() > 0 && jc.isShowing()) {
                            jc.showPopup();
                        } else {
                            jc.hidePopup();
                        }
                    }
                });
            }
        });
    }
}
