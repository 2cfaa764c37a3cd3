/*
 * Gives a tab a text view, and by default shows the name there.
 */
package com.pelvotor.lib.base.view.tab

import android.widget.TextView

interface TabView {
    val text: TextView

    fun setTabName(name: String) {
        text.text = name
    }
}
