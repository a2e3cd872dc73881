package bytes;

/**
 * A read-only run of bytes, as CoreUtils.escapeString reads it: its length and each byte by index.
 */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
