package safe.safestore;

import java.util.Vector;

public class DelimitedList extends Vector {
    public DelimitedList(String sText, char cDelimiter) {
        split(sText, cDelimiter);
    }

    public DelimitedList(byte[] sText, char cDelimiter) {
        split(new String(sText), cDelimiter);
    }

    /**
     * Adds a trailing delimiter so the last field is kept; an empty text gives an empty list, and
     * ",a," gives an empty field, then "a".
     */
    private void split(String sText, char cDelimiter) {
        int nLen = sText.length() - 1;

        if (nLen >= 0 && sText.charAt(nLen) != cDelimiter) {
            sText += cDelimiter;
        }

        int nOld = 0;
        int nCur = 0;

        while ((nCur = sText.indexOf(cDelimiter, nOld)) >= 0) {
            addElement(sText.substring(nOld, nCur));
            nOld = nCur + 1;
        }
    }

    public String getField(int nNum) {
        return (String) super.elementAt(nNum);
    }
}
