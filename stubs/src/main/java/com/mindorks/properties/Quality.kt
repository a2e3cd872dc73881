// Stand-in for the mindorks Screenshot library's Quality (not served): the bitmap format of a
// screenshot.
package com.mindorks.properties

import android.graphics.Bitmap

enum class Quality(val config: Bitmap.Config) {
    HIGH(Bitmap.Config.ARGB_8888)
}
