/*
 * Creates a SimpleRecyclerAdapter from the list, layout and binding block, sets it as this
 * RecyclerView's adapter and returns it.
 */
package com.lorbetra.welvolor.core.ui

import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.withSimpleAdapter(
    dataList: List<T>, layoutID: Int,
    onBindView: SimpleViewHolder<in T>.(T) -> Unit
) = SimpleRecyclerAdapter(
    dataList, layoutID,
    onBindView
).also {
    adapter = it
}
