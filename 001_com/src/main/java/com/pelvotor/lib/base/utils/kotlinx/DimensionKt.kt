package com.pelvotor.lib.base.utils.kotlinx

import android.util.TypedValue

import app.base.AppBaseLibModule

/**
 * Read once when the file is loaded, so later density changes are not picked up.
 */
private val displayMetrics = AppBaseLibModule.getApplication().resources.displayMetrics
/**
 * At density 3, 12.dpToPx() gives 36f.
 */
fun Number.dpToPx() =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics)

/** dpToPx in call form: dpToPx(16). */
@JvmName("dpToPxOf")
fun dpToPx(value: Number) = value.dpToPx()

/** 16.dp: dp in pixels. */
val Number.dp: Float
    get() = dpToPx()
