package com.pelvotor.lib.base.utils.kotlinx

import android.util.TypedValue

import app.base.AppBaseLibModule

/**
 * Read once when the file is loaded, so later density changes are not picked up.
 */
private val displayMetrics = AppBaseLibModule.application.resources.displayMetrics
/**
 * At density 3, 12.dpToPx() gives 36f.
 */
fun Number.dpToPx() =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics)
