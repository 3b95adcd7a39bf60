/*
 * Rebuilds a set of SafeRecordField entries from text. It splits on the inherited fieldSeparator
 * and parses each piece into a new SafeRecordField. Each is passed to addField without clearing
 * earlier fields, and empty text adds none.
 */
package safe.safestore;

public class SafeRecordFieldSet extends FieldContainer {
    public SafeRecordFieldSet() {
    }

    public SafeRecordFieldSet(StringBuffer strBuf) {
        super(strBuf);
    }

    public void fromStringBuffer(StringBuffer strBuf) {
        DelimitedList fields = new DelimitedList(strBuf.toString(), fieldSeparator);

        for (int i = 0; i < fields.size(); i++) {
            SafeRecordField rField = new SafeRecordField();
            rField.fromStringBuffer(new StringBuffer(fields.getField(i)));
            addField(rField);
        }
    }
}
