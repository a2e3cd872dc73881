/*
 * Reusable settings row that inflates its own layout into itself and fills in the title, icon and
 * divider from XML attributes once, at construction.
 */
package com.lorbetra.welvolor.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.Drawable

import com.lorbetra.welvolor.R

class SettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private var title:String = ""
    private var icon: Drawable? = null
    private var showBottomLine = true

    init {
        LayoutInflater.from(context).inflate(R.layout.settings_item_view, this, true)
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.SettingsItemView)

        // A missing title becomes an empty string, and a missing icon stays null, which leaves the
        // image view empty.
        title = styledAttributes.getString(R.styleable.SettingsItemView_title) ?: ""
        icon = styledAttributes.getDrawable(R.styleable.SettingsItemView_icon)
        showBottomLine = styledAttributes.getBoolean(R.styleable.SettingsItemView_showBottomLine, true)

        // Recycling before the views are filled is fine, because the values have already been
        // copied into fields.
        styledAttributes.recycle()
        findViewById<TextView>(R.id.itemTv).text = title
        findViewById<ImageView>(R.id.itemImage).setImageDrawable(icon)
        // The divider is shown unless showBottomLine is set to false explicitly, since its default
        // is true.
        findViewById<View>(R.id.bottomLine).visibility = if (!showBottomLine) View.GONE else View.VISIBLE
    }
}
