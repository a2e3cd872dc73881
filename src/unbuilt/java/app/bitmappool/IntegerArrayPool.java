/*
 * Pool adapter for int arrays: allocates them, reads their length, and reports an element size of
 * four bytes.
 */
package app.bitmappool;

public final class IntegerArrayPool implements Pool<int[]> {
    @Override
    public final int getArrayLength(Object obj) {
        return ((int[]) obj).length;
    }

    @Override
    public final int getElementSize() {
        return 4;
    }

    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public final Object newArray(int i) {
        return new int[i];
    }
}
