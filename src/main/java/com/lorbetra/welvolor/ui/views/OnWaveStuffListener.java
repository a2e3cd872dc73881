/*
 * Callback interface with one method taking an item position and an offset, both ints.
 */
package com.lorbetra.welvolor.ui.views;

public interface OnWaveStuffListener {
    void onStuffing(int itemPosition, int offset);
}
