package widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text shown inside a tooltip bubble (HomeFragment's new-profile tooltip).
 */
class TooltipTextView(context: Context) : AppCompatTextView(context)
