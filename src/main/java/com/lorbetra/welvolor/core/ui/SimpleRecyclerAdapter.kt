/*
 * RecyclerView adapter for a fixed list with a single item layout: every holder uses that one
 * layout, and filling a row is handed to the caller's lambda.
 */
package com.lorbetra.welvolor.core.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SimpleRecyclerAdapter<Data>(
    val data: List<Data>,
    layoutID: Int,
    private val onBindView: (SimpleViewHolder<in Data>, Data) -> Unit
) : RecyclerView.Adapter<SimpleViewHolder<in Data>>() {

    private val layoutItemId: Int = layoutID

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SimpleViewHolder<in Data>, position: Int) {
        // Each row passes its holder and the item at the same index in the list.
        onBindView.invoke(holder, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<Data> {
        // viewType is ignored, so all rows share the same layout.
        return SimpleViewHolder(parent, layoutItemId)
    }
}
