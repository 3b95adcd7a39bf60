/*
 * Base of the stored record types. Each carries a RecordKey and a separator char, and encode and
 * decode put the key's text in front of the subclass's own fields.
 */
package safe.safestore;

public abstract class SafeRecordBase implements TextSerializable {
    /**
     * Stays zero until set by the char constructor or setSeparator; decode splits on it, so
     * writing and reading must use the same value.
     */
    protected char separator = 0;
    public RecordKey kind = new RecordKey();

    public SafeRecordBase() {

    }

    public SafeRecordBase(char rSeparator) {
        separator = rSeparator;
    }

    public abstract RecordKey getKind();

    public StringBuffer encode(StringBuffer strBuf) {
        StringBuffer sb = kind.toStringBuffer();
        sb.append(separator);
        sb.append(strBuf);
        return sb;
    }

    /**
     * The first field must parse as an integer or NumberFormatException is thrown. With '|', the
     * text "12|a|b" sets ID 12 and returns the fields "a" and "b".
     */
    public DelimitedList decode(StringBuffer strBuf, boolean keepKind) {
        DelimitedList fields = new DelimitedList(strBuf.toString(), separator);
        kind.setId(Integer.parseInt(fields.getField(0)));
        fields.removeElementAt(0);
        return fields;
    }

    protected char getSeparator() {
        return separator;
    }

    protected void setSeparator(char rSeparator) {
        separator = rSeparator;
    }

    public abstract void fromStringBuffer(StringBuffer es)
            throws IllegalArgumentException;

    public abstract StringBuffer toStringBuffer();
}
