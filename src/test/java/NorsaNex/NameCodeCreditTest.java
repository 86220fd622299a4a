package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class NameCodeCreditTest {

    @Before
    public void data() throws Exception {
        Dialogs.clear();
        Db.run("DELETE FROM codecredit");
        Db.run("DELETE FROM creditpay");
        new ClassAboutSQL().insertDataDbCr("C01", "ร้านหนึ่ง", "กรุงเทพ", "0811111111", "codecredit", "1500", "YES", "YES", "admin");
        new ClassAboutSQL().insertDataDbCr("C02", "ร้านสอง", "เชียงใหม่", "0822222222", "codecredit", "250.5", "YES", "YES", "admin");
    }

    @Test
    public void printListsEveryCreditorAndTheSum() throws Exception {
        NameCodeCredit ncc = new NameCodeCredit();
        ncc.selectPrintFromTBL();
        List<String> texts = Reports.waitForViewerTexts();
        assertTrue(texts.toString(), texts.contains("C01") && texts.contains("C02") && texts.contains("1,750.50"));
        assertEquals("0", Db.one("SELECT count(*) FROM printcodecredit WHERE randcode=?", ncc.rdCode));
    }
}
