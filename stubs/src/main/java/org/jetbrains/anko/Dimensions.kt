// Stand-in for Anko's dimen helper (anko-commons is not served): a dimension resource in pixels.
package org.jetbrains.anko

import android.content.Context
import androidx.annotation.DimenRes

fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)
