package safe.safestore;

/**
 * The value of a record field; toString gives its text form.
 */
public interface SafeType {
    Object getValue();

    /**
     * Values are set from text, as SafeRecordField reads them back.
     */
    void setValue(String value);

    Object getDefault();
}
