/*
 * Checks the file jobs end to end, using temporary files. One test dumps the database, deletes a
 * row and loads the dump to see the row come back. Other tests check the failure messages when the
 * dump program is absent and when the file to load does not exist. One test presses the repair
 * button. The last writes members to a CSV and reads them back.
 */
package NorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

/**
 * File management: backup, loading a backup (BackupFile), repair, and member codes
 * (PageImportExport). Backup and loading run the AppServ programs that stubs/run.sh provides.
 */
public class MenuManangFileTest {

    @Before
    public void data() throws Exception {
        Dialogs.clear();
    }

    @Test
    public void backupThenLoadingItBringsADeletedRowBack() throws Exception {
        Db.run("DELETE FROM codecredit");
        new ClassAboutSQL().insertDataDbCr("K01", "ร้านสำรอง", "", "", "codecredit", "10", "YES", "YES", "admin");
        File dump = File.createTempFile("backup", ".sql");
        Db.edt(() -> new MenuManangFile().backup64bit(dump.toString()));
        assertTrue(Dialogs.waitFor("ส่งออกไฟล์เรียบร้อยแล้ว"));
        // The dump must hold table definitions and the Thai name, read as UTF-8.
        String sql = new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8);
        assertTrue(sql.contains("CREATE TABLE `codecredit`") && sql.contains("CREATE TABLE `sale`") && sql.contains("ร้านสำรอง"));

        // The row is deleted after the dump, so only the restore can bring it back.
        Db.run("DELETE FROM codecredit WHERE code='K01'");
        Db.edt(() -> new BackupFile().restore(dump.toString()));
        assertTrue(Dialogs.waitFor("โหลดข้อมูลสำรองสำเร็จ"));
        assertEquals("ร้านสำรอง", Db.one("SELECT name FROM codecredit WHERE code='K01'"));
    }

    @Test
    public void backupWithoutTheDumpProgramSaysItFailed() throws Exception {
        // The name is a single file name inside stubs/appserv-bin. Moving that file away leaves
        // backup64bit without its dump program.
        File link = new File("stubs/appserv-bin", "C:\\Appserv\\MySQL\\bin\\mysqldump.exe");
        File away = new File("stubs/appserv-bin", "mysqldump-away");
        assertTrue(link.renameTo(away));
        try {
            Db.edt(() -> new MenuManangFile().backup64bit(File.createTempFile("backup", ".sql").toString()));
        } finally {
            // The file is moved back in finally, even if the backup throws, so later tests still
            // find it.
            away.renameTo(link);
        }
        assertTrue(Dialogs.waitFor("สำรองข้อมูลไม่สำเร็จ"));
    }

    @Test
    public void loadingAMissingFileIsRefused() throws Exception {
        Db.edt(() -> new BackupFile().restore("no-such-backup.sql"));
        assertTrue(Dialogs.waitFor("โหลดข้อมูลสำรองไม่สำเร็จ"));
    }

    @Test
    public void repairRunsOverTheListedTablesAndSaysSo() throws Exception {
        MenuManangFile mmf = new MenuManangFile();
        JButton repair = Db.get(mmf, "jButton4");
        Db.edt(repair::doClick);
        // Waits for the message the repair shows when it has finished; the text is written with
        // escapes.
        assertTrue(Dialogs.waitFor("\u0e0b\u0e48\u0e2d\u0e21\u0e41\u0e0b\u0e21\u0e15\u0e32\u0e23\u0e32\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27"));
    }

    @Test
    public void membersExportedThenImportedKeepTheirThaiNames() throws Exception {
        // Keeps the row with bid 1, as the pwd tests do.
        Db.run("DELETE FROM member_point WHERE bid > 1");
        Db.run("INSERT INTO member_point (Code, Name) VALUES ('M01','สมชาย ใจดี'), ('M02','สมหญิง รักไทย')");
        File csv = File.createTempFile("member", ".csv");
        PageImportExport pie = new PageImportExport();
        Db.edt(() -> pie.exportMember(csv.toString()));
        // The CSV is read back in TIS-620. Its third line must be M02's code and Thai name joined
        // by a comma.
        assertEquals("M02,สมหญิง รักไทย", Db.tis620(csv.toString()).get(2));

        Db.run("DELETE FROM member_point WHERE bid > 1");
        Db.edt(() -> pie.importMember(csv.toString()));
        assertTrue(Dialogs.waitFor("นำเข้ารายชื่อสมาชิกสำเร็จ"));
        // Exactly M01 and M02 sit above bid 1, so each member was imported once.
        assertEquals("[M01, M02]", Db.column("SELECT Code FROM member_point WHERE bid > 1 ORDER BY Code").toString());
        assertEquals("สมชาย ใจดี", Db.one("SELECT Name FROM member_point WHERE Code='M01'"));
    }
}
