package safe.safestore;

/**
 * A stored secret: its name and fields; its kind is the key of the group it belongs to.
 */
public class SafeRecord extends SafeRecordBase {
    public String name = "";
    private RecordKey group = new RecordKey();
    private SafeRecordFieldSet fields = new SafeRecordFieldSet();

    public SafeRecord() {
    }

    public SafeRecord(String rName, RecordKey rGroup) {
        name = rName;
        group = rGroup;
    }

    public RecordKey getKind() {
        return group;
    }

    public SafeRecordFieldSet getFields() {
        return fields;
    }

    /**
     * The group key comes last, so the text never ends with an empty field.
     */
    public StringBuffer toStringBuffer() {
        StringBuffer sb = new StringBuffer(name);
        // The whole field set, with its own separators, goes into this single field.
        sb.append(separator).append(fields.toStringBuffer().toString());
        sb.append(separator).append(group.getId());
        return encode(sb);
    }

    public void fromStringBuffer(StringBuffer es) {
        DelimitedList fieldList = decode(es, true);
        name = fieldList.getField(0);
        // The middle field is parsed again as the field set.
        fields = new SafeRecordFieldSet(new StringBuffer(fieldList.getField(1)));
        group = new RecordKey(Integer.parseInt(fieldList.getField(2)));
    }
}
