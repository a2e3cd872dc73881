/*
 * Converts dp to whole pixels and sp to fractional pixels for the current display, and reads
 * dimension resources as pixel sizes. The Context, View and Fragment overloads pass their context
 * to the top-level functions. The Fragment overloads use requireContext, so they throw when the
 * fragment is not attached.
 */
@file:JvmName("DimensionsKt")

package com.lorbetra.welvolor.core.utils

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/** dp and sp to whole pixels, and dimension resources as pixel sizes. */
fun dip(context: Context, value: Int): Int = dip(context, value.toFloat())

/**
 * Truncates rather than rounds: 10.5 dp at density 1.5 gives 15.75, which becomes 15.
 */
fun dip(context: Context, value: Float): Int = (value * context.resources.displayMetrics.density).toInt()

fun sp(context: Context, value: Int): Float = value * context.resources.displayMetrics.scaledDensity

fun dimen(context: Context, @DimenRes resource: Int): Int = context.resources.getDimensionPixelSize(resource)

@JvmName("contextDip")
fun Context.dip(value: Int): Int = dip(this, value)

@JvmName("contextDip")
fun Context.dip(value: Float): Int = dip(this, value)

fun View.dip(value: Int): Int = dip(context, value)

fun View.dip(value: Float): Int = dip(context, value)

fun Fragment.dip(value: Int): Int = dip(requireContext(), value)

@JvmName("contextDimen")
fun Context.dimen(@DimenRes resource: Int): Int = dimen(this, resource)

fun View.dimen(@DimenRes resource: Int): Int = dimen(context, resource)

fun Fragment.dimen(@DimenRes resource: Int): Int = dimen(requireContext(), resource)
