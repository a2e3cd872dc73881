/*
 * Kotlin-style helper that creates a SimpleRecyclerAdapter, attaches it to the RecyclerView and
 * returns it. The caller can keep the adapter to reach its data list or send change notifications.
 */
package com.lorbetra.welvolor.core.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleRecyclerViewAdapterKt {
   public static final <T> SimpleRecyclerAdapter<T> withSimpleAdapter(RecyclerView recyclerView, List<? extends T> dataList, int layoutItemId, Function2<? super SimpleViewHolder<? super T>, ? super T, Unit> onBindView) {
      SimpleRecyclerAdapter simpleRecyclerAdapter = new SimpleRecyclerAdapter(dataList, layoutItemId, onBindView);
      recyclerView.setAdapter(simpleRecyclerAdapter);
      return simpleRecyclerAdapter;
   }
}
