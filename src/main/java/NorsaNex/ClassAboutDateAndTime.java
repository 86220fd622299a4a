package NorsaNex;

import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Gives a date picker's date as text: year-month-day for the dateeng columns, and day, Thai month
 * name and year for display. With no date picked, both give today.
 */
public class ClassAboutDateAndTime {

    DateSendTo ds = new DateSendTo();

    // Date.toString gives "EEE MMM dd HH:mm:ss zzz yyyy" in English whatever the locale.
    private String[] splitDate(JXDatePicker jxd) {
        // A null date means nothing is picked, so today is used.
        Date date = (jxd.getDate() == null) ? new Date() : jxd.getDate();
        return date.toString().split(" ");
    }

    public String showDateEng(JXDatePicker jxd) {
        String[] d = splitDate(jxd);
        // From the split, d[1] is the English month abbreviation, d[2] the two-digit day and d[5]
        // the year.
        return d[5] + "-" + ds.subNumDate(d[1]) + "-" + d[2];
    }

    public String showDateTHAI(JXDatePicker jxd) {
        String[] d = splitDate(jxd);
        return d[2] + " " + ds.subDate(d[1]) + " " + d[5];
    }
}
