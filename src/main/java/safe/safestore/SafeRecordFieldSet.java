package safe.safestore;

public class SafeRecordFieldSet extends FieldContainer {
    public SafeRecordFieldSet() {
    }

    public SafeRecordFieldSet(StringBuffer strBuf) {
        super(strBuf);
    }

    /**
     * Each separated field becomes one SafeRecordField added in order. Existing fields are not
     * cleared first, so parsing twice appends duplicates.
     */
    public void fromStringBuffer(StringBuffer strBuf) {
        DelimitedList fields = new DelimitedList(strBuf.toString(), fieldSeparator);

        SafeRecordField rField = null;
        StringBuffer fieldSB = null;

        for (int i = 0; i < fields.size(); i++) {
            rField = new SafeRecordField();
            fieldSB = new StringBuffer(fields.getField(i));
            rField.fromStringBuffer(fieldSB);
            addField(rField);
        }
    }
}
