/*
 * RecyclerView adapter for a single layout. It keeps the list reference it was given and builds
 * one SimpleViewHolder per row from layoutItemId. Binding is handed to a callback that gets the
 * holder and the item at that position. The adapter ignores viewType.
 */
package com.lorbetra.welvolor.core.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleRecyclerAdapter<Data> extends RecyclerView.Adapter<SimpleViewHolder<? super Data>> {
   private final int layoutItemId;
   private final Function2<SimpleViewHolder<? super Data>, Data, Unit> onBindView;
   private final List<Data> data;

   public SimpleRecyclerAdapter(List<? extends Data> data, int layoutItemId, Function2<? super SimpleViewHolder<? super Data>, ? super Data, Unit> onBindView) {
      this.data = (List)data;
      this.onBindView = (Function2)onBindView;
      this.layoutItemId = layoutItemId;
   }

   public final List<Data> getData() {
      return this.data;
   }

   /**
    * Reads the size from the live list. If the caller changes that list, it must notify the
    * adapter.
    */
   public int getItemCount() {
      return this.data.size();
   }

   public void onBindViewHolder(SimpleViewHolder<? super Data> holder, int position) {
      // The callback's return value is ignored. All of the row's view setup happens inside the
      // callback.
      this.onBindView.invoke(holder, this.data.get(position));
   }

   public SimpleViewHolder<Data> onCreateViewHolder(ViewGroup parent, int viewType) {
      return new SimpleViewHolder(parent, this.layoutItemId);
   }
}
