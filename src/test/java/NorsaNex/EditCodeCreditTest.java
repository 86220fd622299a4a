/*
 * Loads a creditor into the edit window by its code and saves changes to that row. Before each
 * test, codecredit is emptied and refilled with C01 and C02 through insertDataDbCr. One test
 * checks the refusal of an unknown code. The other loads a known code, edits it and saves it.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class EditCodeCreditTest {

    EditCodeCredit ecc;

    @Before
    public void data() throws Exception {
        Dialogs.clear();
        Db.run("DELETE FROM codecredit");
        // Two rows, so the test can see that a save changes only the loaded code.
        new ClassAboutSQL().insertDataDbCr("C01", "ร้านหนึ่ง", "กรุงเทพ", "0811111111", "codecredit", "1500", "YES", "YES", "admin");
        new ClassAboutSQL().insertDataDbCr("C02", "ร้านสอง", "เชียงใหม่", "0822222222", "codecredit", "250", "YES", "YES", "admin");
        ecc = new EditCodeCredit();
    }

    JTextField field(int n) throws Exception {
        return Db.get(ecc, "jTextField" + n);
    }

    @Test
    public void unknownCodeIsRefusedAndTheFormCleared() throws Exception {
        // Text typed in beforehand shows whether an unknown code clears the form.
        field(2).setText("old");
        field(1).setText("X99");
        Db.edt(ecc::selectCodeCredit);
        // The message includes the code that was typed.
        assertTrue(Dialogs.waitFor("รหัสเจ้าหนี้ X99 ยังไม่มีในฐานข้อมูล"));
        assertEquals("", field(2).getText());
        // The save button stays disabled until a known code has been loaded.
        assertFalse(((JButton) Db.get(ecc, "jButton1")).isEnabled());
    }

    @Test
    public void knownCodeLoadsAndSavingChangesThatRowOnly() throws Exception {
        field(1).setText("C01");
        Db.edt(ecc::selectCodeCredit);
        // Label 7 shows the loaded code. Fields 2 to 4 take the name, the address and the phone in
        // the order they were inserted.
        assertEquals("C01", ((JLabel) Db.get(ecc, "jLabel7")).getText());
        assertEquals("ร้านหนึ่ง", field(2).getText());
        assertEquals("กรุงเทพ", field(3).getText());
        assertEquals("0811111111", field(4).getText());
        assertTrue(((JButton) Db.get(ecc, "jButton1")).isEnabled());

        field(2).setText("ร้านใหม่");
        field(4).setText("0899999999");
        Db.edt(ecc::updateToMSQL);
        assertTrue(Dialogs.waitFor("บันทึกข้อมูลเรียบร้อยแล้ว"));
        assertEquals("ร้านใหม่", Db.one("SELECT name FROM codecredit WHERE code='C01'"));
        assertEquals("0899999999", Db.one("SELECT tel FROM codecredit WHERE code='C01'"));
        // C02 is unchanged, so the update touched only the row for C01.
        assertEquals("ร้านสอง", Db.one("SELECT name FROM codecredit WHERE code='C02'"));
    }
}
