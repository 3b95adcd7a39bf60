package safe.safestore;

import java.util.Vector;

/**
 * An ordered list of record fields, written one after another with fieldSeparator between them.
 */
public abstract class FieldContainer implements TextSerializable {
    protected char fieldSeparator = '\u0001';
    private Vector fields = new Vector();

    public FieldContainer() {
    }

    public FieldContainer(StringBuffer strBuf) {
        fromStringBuffer(strBuf);
    }

    public void addField(SafeRecordField field) {
        fields.addElement(field);
    }

    public SafeRecordField getField(int index) {
        return (SafeRecordField) fields.elementAt(index);
    }

    public int size() {
        return fields.size();
    }

    public StringBuffer toStringBuffer() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                sb.append(fieldSeparator);
            }
            sb.append(getField(i).toStringBuffer().toString());
        }
        return sb;
    }
}
