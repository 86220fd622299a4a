/*
 * Drives the window that makes users and the window that edits them through their private fields.
 * Each test checks the messages the windows show and the pwd rows they write. Dialogs answers
 * every message box, and its kept messages are cleared before each test. Calls that may show a box
 * run on the event thread through Db.edt and wait until they finish.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * Making users (AssignPWDUser) and editing them (EditPWDUserTbl).
 */
public class AssignPWDUserTest {

    AssignPWDUser apu;

    @Before
    public void data() throws Exception {
        Dialogs.clear();
        // Keeps only rows with bid up to 1, which leaves the seeded admin as the only user.
        Db.run("DELETE FROM pwd WHERE bid > 1");
        // A new window for each test, so no ticks or text carry over from one test to the next.
        apu = new AssignPWDUser();
    }

    /**
     * Fills in the name and the password, then runs the save as its button would.
     */
    void user(String name, String pwd) throws Exception {
        ((JTextField) Db.get(apu, "jTextField1")).setText(name);
        ((JTextField) Db.get(apu, "jTextField2")).setText(pwd);
        Db.edt(apu::defaultPWDUser);
    }

    @Test
    public void emptyNameEmptyPasswordAndExistingUserAreRefused() throws Exception {
        user("", "p1");
        assertTrue(Dialogs.waitFor("ชื่อผู้ใช้งานต้องไม่เป็นช่องว่าง"));
        user("u1", "");
        assertTrue(Dialogs.waitFor("Passwordผู้ใช้งานต้องไม่เป็นช่องว่าง"));
        // This is the admin name that setup seeds, so it counts as a duplicate.
        user("ผู้ดูแลระบบ(Admin)", "9999");
        assertTrue(Dialogs.waitFor("ชื่อผู้ใช้งานท่านนี้มีแล้ว"));
        // Only the seeded row remains, so none of the three refused attempts wrote a row.
        assertEquals("1", Db.one("SELECT count(*) FROM pwd"));
    }

    @Test
    public void selectAllTicksEveryRightAndClearsThem() throws Exception {
        JCheckBox all = Db.get(apu, "jCheckBox1");
        JPanel panel = Db.get(apu, "jPanel1");
        // doClick fires the box's listeners, which setSelected would not do.
        Db.edt(all::doClick);
        int ticked = 0;
        for (Component c : panel.getComponents()) {
            if (c instanceof JCheckBox && c != all && ((JCheckBox) c).isSelected()) {
                ticked++;
            }
        }
        // 13 boxes on the panel, not counting select-all, are ticked.
        assertEquals(13, ticked);
        Db.edt(all::doClick);
        // A second click clears the boxes again; one of them is checked as a sample.
        assertFalse(((JCheckBox) Db.get(apu, "jCheckBox11")).isSelected());
    }

    @Test
    public void newUserIsSavedWithTheTickedRightsAndCanBeEdited() throws Exception {
        ((JCheckBox) Db.get(apu, "jCheckBox2")).setSelected(true);
        ((JCheckBox) Db.get(apu, "jCheckBox11")).setSelected(true);
        user("u1", "p1");
        assertTrue(Dialogs.waitFor("บันทึกข้อมูลเรียบร้อยแล้ว"));
        // A ticked right is stored as YES, and an unticked one as NO.
        assertEquals("YES", Db.one("SELECT pwd1 FROM pwd WHERE name='u1'"));
        assertEquals("NO", Db.one("SELECT pwd5 FROM pwd WHERE name='u1'"));
        assertEquals("YES", Db.one("SELECT pwd13 FROM pwd WHERE name='u1'"));

        EditPWDUserTbl edit = new EditPWDUserTbl();
        JTable table = Db.get(edit, "jTable1");
        // The table lists two rows: the admin first, then u1.
        assertEquals(2, table.getRowCount());
        assertEquals("u1", table.getValueAt(1, 1));
        // Column 2 holds the password. Column 7 is a right, which the next save writes to pwd5.
        table.setValueAt("p2", 1, 2);
        table.setValueAt(true, 1, 7);
        Db.edt(edit::updatePWDUser);
        assertTrue(new PasswordAdmin().selectUserNameAndPWD("u1", "p2"));
        assertFalse(new PasswordAdmin().selectUserNameAndPWD("u1", "p1"));
        assertEquals("YES", Db.one("SELECT pwd5 FROM pwd WHERE name='u1'"));
        // A right the edit did not touch keeps its value.
        assertEquals("YES", Db.one("SELECT pwd1 FROM pwd WHERE name='u1'"));

        Dialogs.clear();
        // An empty password is refused, and the stored password stays p2.
        table.setValueAt("", 1, 2);
        Db.edt(edit::updatePWDUser);
        assertTrue(Dialogs.waitFor("Passwordผู้ใช้งานต้องไม่เป็นช่องว่าง"));
        assertEquals("p2", Db.one("SELECT pwd FROM pwd WHERE name='u1'"));
    }
}
