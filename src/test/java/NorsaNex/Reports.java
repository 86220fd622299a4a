/*
 * Finds the report viewer window that a print opens and returns the text of the text elements on
 * its pages, so tests can check what was printed. waitForViewerTexts polls the open windows, reads
 * the viewer's JasperPrint through print and flattens it with texts.
 */
package NorsaNex;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Test helper: waits for the report viewer that a print opens, and gives the texts of its pages.
 */
public class Reports {

    /**
     * Polls up to 400 times, 50 ms apart, for about twenty seconds. The viewer it finds is
     * disposed so that a later call waits for the next viewer instead of finding this one again.
     */
    public static List<String> waitForViewerTexts() throws Exception {
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JasperViewer && w.isShowing()) {
                    List<String> texts = texts(print((JasperViewer) w));
                    w.dispose();
                    return texts;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no report viewer opened");
    }

    /**
     * Reads the private viewer field of JasperViewer and then the private viewerContext field of
     * that JRViewer by reflection, and asks the context for the JasperPrint it shows.
     */
    private static JasperPrint print(JasperViewer viewer) throws Exception {
        Field v = JasperViewer.class.getDeclaredField("viewer");
        v.setAccessible(true);
        Field c = JRViewer.class.getDeclaredField("viewerContext");
        c.setAccessible(true);
        return ((net.sf.jasperreports.swing.JRViewerController) c.get(v.get(viewer))).getJasperPrint();
    }

    private static List<String> texts(JasperPrint print) {
        List<String> out = new ArrayList<String>();
        // Text is gathered page by page in element order. Elements directly on a page that are not
        // text, such as lines or images, are skipped.
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    out.add(((JRPrintText) e).getFullText());
                }
            }
        }
        return out;
    }
}
