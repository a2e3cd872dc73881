/*
 * Pool adapter for byte arrays: allocates them, reports their length, and gives an element size of
 * one byte.
 */
package app.bitmappool;

public final class ByteArrayPool implements Pool<byte[]> {
    @Override
    public final int getArrayLength(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public final Object newArray(int i) {
        return new byte[i];
    }
}
