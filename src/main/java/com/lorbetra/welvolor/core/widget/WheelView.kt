package com.lorbetra.welvolor.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel that shows a list of texts and keeps one of them selected; positions index the list
 * given to setItems.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    private var wheelItems: List<String> = emptyList()

    init {
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setItems(items: List<String>) {
        wheelItems = items
        // The displayed values must be cleared before the range shrinks below their count.
        displayedValues = null
        minValue = 0
        maxValue = maxOf(items.size - 1, 0)
        displayedValues = if (items.isEmpty()) null else items.toTypedArray()
    }

    fun getItems(): List<String> = wheelItems

    fun getSelectedPosition(): Int = value

    fun selectIndex(index: Int) {
        value = index
    }

    fun smoothSelectIndex(index: Int) = selectIndex(index)
}
