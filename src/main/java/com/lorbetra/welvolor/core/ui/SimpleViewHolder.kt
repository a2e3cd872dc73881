/*
 * Row holder whose item view comes from parent.inflate(layoutId). That root view is exposed as the
 * LayoutContainer's containerView, so synthetic view lookups on the holder search that row.
 */
package com.lorbetra.welvolor.core.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.core.extentions.inflate

import kotlinx.android.extensions.LayoutContainer

class SimpleViewHolder<T>(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(parent.inflate(layoutId)), LayoutContainer {

    override val containerView: View?
        get() = itemView
}
