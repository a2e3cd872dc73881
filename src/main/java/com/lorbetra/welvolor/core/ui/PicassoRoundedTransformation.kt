/*
 * Paints the source through a shader into a new bitmap shaped as a rounded rectangle, inset by the
 * margin, with the area outside it left transparent.
 */
package com.lorbetra.welvolor.core.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * A simple transform to round bitmap corners with Picasso.
 */
class PicassoRoundedTransformation(
        private val radius: Float? = null,
        private val margin: Float = 0f
) : Transformation {

    /**
     * Picasso caches by this key, so it must change whenever the radius or margin does.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawRoundRect(
                    margin,
                    margin,
                    source.width - margin,
                    source.height - margin,
                    radius ?: source.width.toFloat() / 2,
                    radius ?: source.height.toFloat() / 2,
                    paint
            )
        }

        // Picasso expects the source to be recycled when a different bitmap is returned.
        if (source != output) source.recycle()

        return output
    }
}
