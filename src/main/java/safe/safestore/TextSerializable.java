/*
 * Contract for types written to and read back from text; fromStringBuffer may reject text it can't
 * parse with IllegalArgumentException.
 */
package safe.safestore;

public interface TextSerializable {
    StringBuffer toStringBuffer();

    void fromStringBuffer(StringBuffer strBuf)
            throws IllegalArgumentException;
}
