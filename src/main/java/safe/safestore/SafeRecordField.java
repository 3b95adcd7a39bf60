package safe.safestore;

/**
 * One field of a record: its SafeField's key, name and value, and the key of its group.
 */
public class SafeRecordField implements TextSerializable {
    private static final char SEPARATOR = '\u0002';

    public RecordKey id = new RecordKey();
    public String name = "";
    public SafeType value = new SafeString();
    public RecordKey group = new RecordKey();

    /**
     * Starts and ends with a key, so DelimitedList keeps an empty name or value in between.
     */
    public StringBuffer toStringBuffer() {
        StringBuffer sb = id.toStringBuffer();
        sb.append(SEPARATOR).append(name);
        sb.append(SEPARATOR).append(value.toString());
        sb.append(SEPARATOR).append(group.getId());
        return sb;
    }

    public void fromStringBuffer(StringBuffer strBuf) {
        DelimitedList fields = new DelimitedList(strBuf.toString(), SEPARATOR);
        id = new RecordKey(Integer.parseInt(fields.getField(0)));
        name = fields.getField(1);
        value = new SafeString();
        value.setValue(fields.getField(2));
        group = new RecordKey(Integer.parseInt(fields.getField(3)));
    }
}
