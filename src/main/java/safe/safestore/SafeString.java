/*
 * Plain text value: toString returns the stored text unchanged, which SafeRecordField writes out
 * and reads back as is.
 */
package safe.safestore;

public class SafeString implements SafeType {
    private String value = "";

    public Object getValue() {
        return value;
    }

    public void setValue(String sValue) {
        value = sValue;
    }

    public Object getDefault() {
        return "";
    }

    public String toString() {
        return value;
    }
}
