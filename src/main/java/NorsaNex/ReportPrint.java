package NorsaNex;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Fills a compiled report with the print-table rows of one random code and shows it. A report
 * not yet compiled is compiled first from the .jrxml beside it.
 */
public class ReportPrint {

    public void getReportMember(String reportFile, String randcode) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try {
            // Compiles only when the .jasper is missing, so an edited .jrxml is not picked up
            // while an older .jasper remains. Example: report.jasper is built from report.jrxml.
            if (!new File(reportFile).exists()) {
                JasperCompileManager.compileReportToFile(reportFile.replace(".jasper", ".jrxml"), reportFile);
            }
            Map<String, Object> param = new HashMap<String, Object>();
            // The report receives this value only if its parameter is named randcode.
            param.put("randcode", randcode);
            JasperPrint print = JasperFillManager.fillReport(reportFile, param, con);
            // The filled print no longer needs the connection, so it is closed before the viewer
            // opens.
            con.close();
            // false: closing the viewer closes only the viewer, not the program.
            JasperViewer.viewReport(print, false);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "พิมพ์รายงานไม่ได้" + e);
        }
    }
}
