/*
 * Exercises the database helper classes directly, without windows, against two goods, two lots of
 * A01, three sales in receipt groups r1 and r2, and two sale orders. Each test calls helper
 * methods in sequence and checks stored values with queries, so later assertions depend on updates
 * made earlier in the same test. Two tests also add rows outside the data method, in a second
 * schema or in extra account, business and lot rows. Both remove them in finally blocks so other
 * tests keep their counts.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * The database helpers that the windows and a sale screen call: DataMSQL, ClassAboutSQL,
 * ClassAboutSQL2 and ClassAboutTotalGoods.
 */
public class SqlHelpersTest {

    @Before
    public void data() throws Exception {
        // Every table the tests read is emptied before refilling. namebusiness starts empty so
        // chkName can first be checked false.
        for (String t : new String[]{"code", "lotnumber", "sale", "saleorder", "codecredit", "codedebit", "namebusiness"}) {
            Db.run("DELETE FROM " + t);
        }
        // A01 has cost 35, stock 1234.5 and status YES; A02 has stock 10 and status NO.
        Db.run("INSERT INTO code (code, name, unit, cost, total, become) VALUES ('A01','ข้าว','ถุง',35,1234.5,'YES'), ('A02','น้ำ','ขวด',5,10,'NO')");
        // A01 has lot L1 with 40 and lot L2 with 60, which is 100 before lotsAndStock changes L1.
        Db.run("INSERT INTO lotnumber (code, lotnumber, total, dateexp, dateexpth) VALUES "
                + "('A01','L1',40,'2027-01-01','01 มกราคม 2027'), ('A01','L2',60,'2027-02-01','01 กุมภาพันธ์ 2027')");
        // Receipt r1 holds a cash sale of A01 from lot L1 (100, tax 7, paid 500, change 400) and a
        // credit sale of A02 (50, tax 3). Receipt r2 holds one cash sale of A02 for 80.
        Db.run("INSERT INTO sale (dateeng, code, totaltbl, tax, pay, total, moneychange, typebuy, randcode, lotnumber, dateexp) VALUES "
                + "('2026-03-05','A01',100,7,500,100,400,'เงินสด','r1','L1','2027-01-01'), "
                + "('2026-03-06','A02',50,3,50,50,0,'เงินเชื่อ','r1','',''), ('2026-03-07','A02',80,0,80,80,0,'เงินสด','r2','','')");
        Db.run("INSERT INTO saleorder (code, price, chksale) VALUES ('A01',10,'NO'), ('A02',20,'NO')");
    }

    @Test
    public void creditorAndDebtorAccounts() throws Exception {
        ClassAboutSQL sql = new ClassAboutSQL();
        // With YES then NO as the seventh and eighth text arguments, checkBecomeSale is expected
        // true and checkBecome false.
        sql.insertDataDbCr("D01", "ลูกค้า", "ที่อยู่", "02", "codedebit", "100", "YES", "NO", "admin");
        assertTrue(sql.checkCodeDbCr("D01", "codedebit"));
        assertFalse(sql.checkCodeDbCr("D99", "codedebit"));
        assertFalse(sql.checkBecome("D01", "codedebit"));
        assertTrue(sql.checkBecomeSale("D01", "codedebit"));

        // The total goes from 100 to 100 + 100 − 30 = 170, and checkBecome turns true.
        sql.upValueCrAndDb(100, 30, "D01", "codedebit", "YES", "YES");
        assertEquals(170, sql.totalCrOrDb("codedebit", "D01"), 0);
        assertTrue(sql.checkBecome("D01", "codedebit"));
        // The expected 380 equals 500 − 120, so the earlier 170 does not carry into the result.
        new DataMSQL().plusAndLimitCrDb(500, 120, 0, 0, 0, 0, "D01", "codedebit");
        assertEquals(380, sql.totalCrOrDb("codedebit", "D01"), 0);
        sql.insertDataDbCr("D02", "ลูกค้าสอง", "", "", "codedebit", "20", "NO", "NO", "admin");
        // The sum over all debtors is 380 for D01 plus 20 for D02, which gives 400.
        assertEquals(400, sql.sumTotalAllCrAndDb("codedebit"), 0);
        // Cancelling sets D01's total to 0 and makes checkBecome false again.
        sql.cancelBecomeCrOrDb("codedebit", "D01");
        assertEquals(0, sql.totalCrOrDb("codedebit", "D01"), 0);
        assertFalse(sql.checkBecome("D01", "codedebit"));

        sql.updateDataDbCr("D01", "ชื่อใหม่", "ที่ใหม่", "09", "codedebit");
        JTextField name = new JTextField(), address = new JTextField(), tel = new JTextField();
        JLabel code = new JLabel();
        // selectCode fills the label and three fields from the stored row, which shows the name,
        // address and phone written by updateDataDbCr.
        sql.selectCode("D01", name, address, tel, "codedebit", code);
        assertEquals("D01 ชื่อใหม่ ที่ใหม่ 09", code.getText() + " " + name.getText() + " " + address.getText() + " " + tel.getText());
    }

    @Test
    public void saleAndShopLookups() throws Exception {
        ClassAboutSQL sql = new ClassAboutSQL();
        assertEquals("7", sql.valueTax());
        // sumSale counts the rows under receipt r1, which is two.
        assertEquals(2, sql.sumSale("sale", "r1"));
        JTextField pay = new JTextField(), total = new JTextField(), change = new JTextField();
        sql.selectEditPayMoney("r1", pay, total, change);
        // The values come from r1's first row. The paid amount keeps its plain double form, while
        // total and change get two decimals.
        assertEquals("500.0 100.00 400.00", pay.getText() + " " + total.getText() + " " + change.getText());
        assertTrue(sql.checkLotNumber("L1", "A01"));
        // A lot number matches only together with its own goods code.
        assertFalse(sql.checkLotNumber("L1", "A02"));
        assertFalse(sql.chkName());
        Db.run("INSERT INTO namebusiness (namebusiness, address) VALUES ('ร้านนรสา','ยะลา')");
        assertTrue(sql.chkName());
        assertEquals("ยะลา", sql.nameBusiness("address"));

        DataMSQL dm = new DataMSQL();
        // chkRandCode reports whether any row in the table carries the given receipt code.
        assertTrue(dm.chkRandCode("r2", "sale"));
        assertFalse(dm.chkRandCode("r9", "sale"));
        assertTrue(dm.getCode("A02", "code"));
        assertEquals(20, dm.priceSaleOrder("A02"), 0);
        assertEquals(0, dm.priceSaleOrder("A01"), 0);
        JLabel c = new JLabel(), n = new JLabel(), u = new JLabel(), t = new JLabel();
        JTextField t1 = new JTextField(), t2 = new JTextField();
        dm.showCodeAndName(c, n, u, "A01", t1, t2, t);
        // The stock 1234.5 appears twice: as 1234.50 in the label and grouped as 1,234.50 in the
        // first field.
        assertEquals("A01 ข้าว ถุง 1234.50 1,234.50", c.getText() + " " + n.getText() + " " + u.getText() + " " + t.getText() + " " + t1.getText());
        JLabel only = new JLabel();
        dm.showCodeOnly(only, "A02");
        assertEquals("A02", only.getText());
    }

    @Test
    public void registrationDatabaseReads() throws Exception {
        try {
            // A marked row is written into the registration table of the other schema so the read
            // has something to return; the finally block deletes only that row.
            Db.run("INSERT INTO possoftnewregist.regist (registtype) VALUES ('TEST')");
            assertEquals("TEST", new DataMSQL().getDataRegistTBL());
            // The expected count is read from the same table, so the check holds however many
            // other rows it has.
            assertEquals(Integer.parseInt(Db.one("SELECT count(bid) FROM possoftnewregist.regist")), new DataMSQL().countBidRegistDB("regist"));
        } finally {
            Db.run("DELETE FROM possoftnewregist.regist WHERE registtype='TEST'");
        }
    }

    @Test
    public void sumsByDateTypeAndCode() throws Exception {
        ClassAboutSQL2 sql2 = new ClassAboutSQL2();
        assertEquals(35, sql2.selectCostByCode("A01"), 0);
        // sumTotalSQL counts the sale rows, which is three.
        assertEquals(3, sql2.sumTotalSQL("sale"));
        // Receipt r1: 100 + 50 = 150.
        assertEquals(150, sql2.sumTotalSQLRandcode("sale", "totaltbl", "r1"), 0);
        // The first two days: 100 + 50 = 150.
        assertEquals(150, sql2.sumTotalSQLDate("sale", "totaltbl", "2026-03-05", "2026-03-06"), 0);
        // Cash sales over all three days: 100 + 80 = 180, leaving out the credit sale of 50.
        assertEquals(180, sql2.sumTotalSQLDateByType("sale", "totaltbl", "2026-03-05", "2026-03-07", "typebuy", "เงินสด"), 0);
        // Only A01's order flag turns YES; A02's stays NO.
        sql2.updateTxtSaleYes("A01");
        assertEquals("YES", Db.one("SELECT chksale FROM saleorder WHERE code='A01'"));
        assertEquals("NO", Db.one("SELECT chksale FROM saleorder WHERE code='A02'"));
    }

    @Test
    public void lotsAndStock() throws Exception {
        ClassAboutSQL2 sql2 = new ClassAboutSQL2();
        // r1's A01 row gives its lot and expiry joined by a colon. r1's A02 row has empty lot
        // fields and gives an empty string.
        assertEquals("L1:2027-01-01", sql2.selectLotForEdit("r1", "A01"));
        assertEquals("", sql2.selectLotForEdit("r1", "A02"));
        // The table form pairs the lot with its dateexpth text instead of dateexp.
        assertEquals("L1:01 มกราคม 2027", sql2.selectLotNumberForTBL("A01"));
        JComboBox<String> lots = new JComboBox<String>();
        sql2.selectLotNumberForClick("A01", lots);
        assertEquals(2, lots.getItemCount());
        assertEquals("L2:01 กุมภาพันธ์ 2027", lots.getItemAt(1));
        // L1 goes from 40 to 40 − 5 + 8 = 43: the first amount is taken off and the second is
        // added.
        sql2.plusLimitLotNumber("A01", "L1", 5, 8);
        assertEquals("43", Db.one("SELECT total FROM lotnumber WHERE lotnumber='L1'"));

        ClassAboutTotalGoods goods = new ClassAboutTotalGoods();
        assertEquals("YES", goods.chkBecome("A01"));
        // Stock is the code table's 1234.5 for A01, and 0 for a code that has no row.
        assertEquals(1234.5, goods.stockGoods("A01"), 0);
        assertEquals(0, goods.stockGoods("A99"), 0);
        assertEquals(60, goods.stockOneLotNumber("A01", "L2"), 0);
        // All lots of A01 after the change above: 43 + 60 = 103.
        assertEquals(103, goods.stockAllLotNumber("A01"), 0);
        // A02's stock ends at 12, and its status takes the given text ORDER.
        goods.plusAndLimitGoods(12, 0, 0, 0, 10, 0, "A02", "ORDER");
        assertEquals(12, goods.stockGoods("A02"), 0);
        assertEquals("ORDER", goods.chkBecome("A02"));
    }

    @Test
    public void lookupsThatFindARowCloseTheirConnections() throws Exception {
        ClassAboutSQL sql = new ClassAboutSQL();
        ClassAboutSQL2 sql2 = new ClassAboutSQL2();
        try {
            Db.run("INSERT INTO codedebit (code, total, sale, txtbecome) VALUES ('D01', 0, 'YES', 'YES')");
            Db.run("INSERT INTO namebusiness (namebusiness, address) VALUES ('ร้านนรสา','ยะลา')");
            Db.run("INSERT INTO lotnumber (code, lotnumber, total) VALUES ('A02','YES',5)");
            // Closes now the connections that earlier tests left to the collector, so that none of
            // them drops out between the two counts.
            System.gc();
            // Every lookup in the loop finds a row here, so it covers the paths that return a
            // match. Three passes mean that a connection left open on each call would raise the
            // count.
            int before = Db.connections();
            for (int i = 0; i < 3; i++) {
                assertTrue(sql.checkLotNumber("L1", "A01"));
                assertEquals("7", sql.valueTax());
                assertEquals(2, sql.sumSale("sale", "r1"));
                assertTrue(sql.checkBecome("D01", "codedebit"));
                assertTrue(sql.checkBecomeSale("D01", "codedebit"));
                assertEquals("ยะลา", sql.nameBusiness("address"));
                assertTrue(sql.chkName());
                assertTrue(sql2.checkLotNumber("lotnumber", "A02", "YES"));
                assertEquals("L1:2027-01-01", sql2.selectLotForEdit("r1", "A01"));
                assertEquals("", sql2.selectLotForEdit("r1", "A02"));
                assertEquals("L1:01 มกราคม 2027", sql2.selectLotNumberForTBL("A01"));
            }
            // The count may drop but must not rise above the one taken before the loop.
            assertTrue("connections left open", Db.connections() <= before);
        } finally {
            Db.run("DELETE FROM codedebit WHERE code='D01'");
            Db.run("DELETE FROM namebusiness");
            Db.run("DELETE FROM lotnumber WHERE lotnumber='YES'");
        }
    }

    @Test
    public void missingCodeHasNoStatus() throws Exception {
        ClassAboutTotalGoods goods = new ClassAboutTotalGoods();
        assertEquals("YES", goods.chkBecome("A01"));
        // A code with no row gives null rather than a status.
        assertNull(goods.chkBecome("A99"));
    }

    @Test
    public void failedUpdatesAreShown() throws Exception {
        Dialogs.clear();
        // Both failing calls run on the event thread because they report through a dialog. A table
        // that does not exist makes this update fail.
        Db.edt(() -> new ClassAboutSQL().upValueCrAndDb(100, 30, "D01", "nosuchtable", "YES", "YES"));
        assertTrue(Dialogs.waitFor("ปรับปรุงข้อมูลไม่ได้"));
        Dialogs.clear();
        // A status of 501 characters makes the goods update fail, and the stock of A02 must still
        // read 10 afterwards.
        Db.edt(() -> new ClassAboutTotalGoods().plusAndLimitGoods(12, 0, 0, 0, 10, 0, "A02", "x".repeat(501)));
        assertTrue(Dialogs.waitFor("ปรับปรุงข้อมูลไม่ได้"));
        assertEquals("10", Db.one("SELECT total FROM code WHERE code='A02'"));
    }
}
