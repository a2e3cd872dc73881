// Stand-in for the mindorks Screenshot library (not served): draws a view, as it is laid out now,
// into a bitmap.
package com.mindorks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.mindorks.properties.Quality

object Screenshot {
    private var activity: Activity? = null
    private var view: View? = null
    private var quality = Quality.HIGH

    fun with(activity: Activity): Screenshot {
        this.activity = activity
        this.view = null
        this.quality = Quality.HIGH
        return this
    }

    fun setView(view: View): Screenshot {
        this.view = view
        return this
    }

    fun setQuality(quality: Quality): Screenshot {
        this.quality = quality
        return this
    }

    /** The set view, or else the activity's whole window, drawn into a bitmap of its size. */
    fun getScreenshot(): Bitmap {
        val target = view ?: activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(target.width, 1), maxOf(target.height, 1), quality.config)
        target.draw(Canvas(bitmap))
        activity = null
        view = null
        return bitmap
    }
}
