package NorsaNex;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Makes a "select all" box tick or clear every other check box in its panel.
 */
public class DelTBL {

    /**
     * Only direct children of the panel are visited, so check boxes inside nested panels are not
     * changed. After each click, focus moves to confirm.
     */
    public void selectPanel(JPanel panel, JCheckBox all, JButton confirm) {
        all.addActionListener(e -> {
            for (Component c : panel.getComponents()) {
                if (c instanceof JCheckBox && c != all) {
                    ((JCheckBox) c).setSelected(all.isSelected());
                }
            }
            confirm.requestFocusInWindow();
        });
    }
}
