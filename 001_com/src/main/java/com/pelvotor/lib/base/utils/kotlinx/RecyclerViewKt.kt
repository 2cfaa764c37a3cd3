package com.pelvotor.lib.base.utils.kotlinx

import androidx.recyclerview.widget.RecyclerView

/**
 * Does nothing when the receiver is null.
 */
fun RecyclerView?.clearItemDecorations(){
    if (null==this)return
    // each removal shifts the remaining decorations down, so always remove the first
    repeat(itemDecorationCount){
        this.removeItemDecorationAt(0)
    }
}
