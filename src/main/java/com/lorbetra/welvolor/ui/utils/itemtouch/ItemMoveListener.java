package com.lorbetra.welvolor.ui.utils.itemtouch;

/**
 * An adapter whose rows can be dragged to another position.
 */
public interface ItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
