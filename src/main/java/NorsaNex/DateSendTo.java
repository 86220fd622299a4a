/*
 * Converts month identifiers between three forms: English three-letter abbreviations, two-digit
 * numbers and Thai full month names. Each method is stateless and just compares its argument with
 * twelve fixed strings, so calls can happen in any order; subDate and subThaiDate can be chained
 * to go from an abbreviation through the Thai name to its number.
 */
package NorsaNex;

public class DateSendTo {
    
    /**
     * Maps a case-sensitive English abbreviation to the Thai month name, e.g. "Mar" gives
     * "มีนาคม"; "mar" or any other unmatched text comes back unchanged, and a null argument throws
     * NullPointerException at the first equals call.
     */
    public String subDate(String txtM){ 
            // These are separate ifs, not else-ifs, so every check runs; once one matches, the
            // value is Thai text that no later English check can match.
            if(txtM.equals("Jan"))  {txtM = "มกราคม";}
            if(txtM.equals("Feb"))  {txtM = "กุมภาพันธ์";}
            if(txtM.equals("Mar"))  {txtM = "มีนาคม";}
            if(txtM.equals("Apr"))  {txtM = "เมษายน";}
            if(txtM.equals("May"))  {txtM = "พฤษภาคม";}
            if(txtM.equals("Jun"))  {txtM = "มิถุนายน";}
            if(txtM.equals("Jul"))  {txtM = "กรกฎาคม";}
            if(txtM.equals("Aug"))  {txtM = "สิงหาคม";}
            if(txtM.equals("Sep"))  {txtM = "กันยายน";}
            if(txtM.equals("Oct"))  {txtM = "ตุลาคม";}
            if(txtM.equals("Nov"))  {txtM = "พฤศจิกายน";}
            if(txtM.equals("Dec"))  {txtM = "ธันวาคม";}
            return txtM ; }  ;
    
    /**
     * Yields zero-padded numbers, e.g. "Sep" gives "09", so results compare in month order as
     * two-character strings.
     */
    public String subNumDate(String txtM){ 
            if(txtM.equals("Jan"))  {txtM = "01";}
            if(txtM.equals("Feb"))  {txtM = "02";}
            if(txtM.equals("Mar"))  {txtM = "03";}
            if(txtM.equals("Apr"))  {txtM = "04";}
            if(txtM.equals("May"))  {txtM = "05";}
            if(txtM.equals("Jun"))  {txtM = "06";}
            if(txtM.equals("Jul"))  {txtM = "07";}
            if(txtM.equals("Aug"))  {txtM = "08";}
            if(txtM.equals("Sep"))  {txtM = "09";}
            if(txtM.equals("Oct"))  {txtM = "10";}
            if(txtM.equals("Nov"))  {txtM = "11";}
            if(txtM.equals("Dec"))  {txtM = "12";}
            return txtM ; }  ;
    
    /**
     * Turns subDate's output into numbers; the Thai text must match exactly, including its vowel
     * and tone marks.
     */
    public String subThaiDate(String txtM){ 
            if(txtM.equals("มกราคม"))  {txtM = "01";}
            if(txtM.equals("กุมภาพันธ์"))  {txtM = "02";}
            if(txtM.equals("มีนาคม"))  {txtM = "03";}
            if(txtM.equals("เมษายน"))  {txtM = "04";}
            if(txtM.equals("พฤษภาคม"))  {txtM = "05";}
            if(txtM.equals("มิถุนายน"))  {txtM = "06";}
            if(txtM.equals("กรกฎาคม"))  {txtM = "07";}
            if(txtM.equals("สิงหาคม"))  {txtM = "08";}
            if(txtM.equals("กันยายน"))  {txtM = "09";}
            if(txtM.equals("ตุลาคม"))  {txtM = "10";}
            if(txtM.equals("พฤศจิกายน"))  {txtM = "11";}
            if(txtM.equals("ธันวาคม"))  {txtM = "12";}
            return txtM ; }  ;
    
    /**
     * Needs the leading zero, so "1" or "013" comes back unchanged rather than mapped.
     */
    public String subMonthTH(String txtM){ 
            if(txtM.equals("01"))  {txtM = "มกราคม";}
            if(txtM.equals("02"))  {txtM = "กุมภาพันธ์";}
            if(txtM.equals("03"))  {txtM = "มีนาคม";}
            if(txtM.equals("04"))  {txtM = "เมษายน";}
            if(txtM.equals("05"))  {txtM = "พฤษภาคม";}
            if(txtM.equals("06"))  {txtM = "มิถุนายน";}
            if(txtM.equals("07"))  {txtM = "กรกฎาคม";}
            if(txtM.equals("08"))  {txtM = "สิงหาคม";}
            if(txtM.equals("09"))  {txtM = "กันยายน";}
            if(txtM.equals("10"))  {txtM = "ตุลาคม";}
            if(txtM.equals("11"))  {txtM = "พฤศจิกายน";}
            if(txtM.equals("12"))  {txtM = "ธันวาคม";}
            return txtM ; }  ;
}
