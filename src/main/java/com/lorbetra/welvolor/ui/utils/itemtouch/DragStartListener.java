package com.lorbetra.welvolor.ui.utils.itemtouch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row's drag begins, so that the ItemTouchHelper can take it.
 */
public interface DragStartListener {

    void onStartDrag(RecyclerView.ViewHolder holder);
}
