/*
 * Generic ViewHolder whose itemView comes from ViewExtKt.inflate(parent, layoutId). The type
 * parameter only types the adapter's bind callback.
 */
package com.lorbetra.welvolor.core.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.core.extentions.ViewExtKt;

public final class SimpleViewHolder<T> extends RecyclerView.ViewHolder {
   public SimpleViewHolder(ViewGroup parent, int layoutId) {
      super(ViewExtKt.inflate(parent, layoutId));
   }

   /**
    * Returns itemView, so the bind callback can look up child views.
    */
   public View getContainerView() {
      View itemView = this.itemView;
      return itemView;
   }
}
