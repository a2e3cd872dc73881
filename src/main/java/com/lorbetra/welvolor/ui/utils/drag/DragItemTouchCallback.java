/*
 * ItemTouchHelper callback that allows only vertical drags and forwards each step to the
 * ItemMoveListener as a pair of adapter positions, from and to. With long-press dragging off, a
 * drag begins only when startDrag is called on the helper. Rows that implement Elevatable are
 * raised when a drag begins and reset when the helper clears the row.
 */
package com.lorbetra.welvolor.ui.utils.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.ui.utils.itemtouch.Elevatable;
import com.lorbetra.welvolor.ui.utils.itemtouch.ItemMoveListener;

/**
 * Up and down drags of a list's rows, started by the rows' own touch handling (no long press, no
 * swipe). Each move goes to the listener; an Elevatable row is lifted while it is held.
 */
public final class DragItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemMoveListener listener;

    public DragItemTouchCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are up and down and swipe flags are 0, so rows never move sideways.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Returning true tells the helper the row has moved to the target position, so the
        // listener has to move the item in its adapter and notify it.
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Runs on every selection change; checking for the drag state keeps idle and swipe states
        // from elevating a row.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof Elevatable) {
            ((Elevatable) viewHolder).elevate();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets on every clear, whatever the action was, so a row is never left raised.
        if (viewHolder instanceof Elevatable) {
            ((Elevatable) viewHolder).resetElevation();
        }
    }
}
