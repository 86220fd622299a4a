/*
 * Adds a key filter to the field that drops every typed character except control keys, digits and
 * a first decimal point.
 */
package NorsaNex;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Lets a text field take only digits and one decimal point.
 */
public class FramAlowNum {

    public void eventAlowNum(JTextField jt) {
        jt.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char ch = e.getKeyChar();
                if (Character.isISOControl(ch) || Character.isDigit(ch)) {
                    return;
                }
                // The test looks at the whole current text, so a second point is refused even when
                // the existing one is selected and about to be replaced.
                if (ch == '.' && !jt.getText().contains(".")) {
                    return;
                }
                e.consume();
            }
        });
    }
}
