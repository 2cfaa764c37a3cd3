/*
 * Decides whether two Android Configurations differ in ways that affect layout. A null on either
 * side counts as changed, and equal objects count as unchanged. Otherwise the first differing
 * field among screen layout, the three dp sizes, font scale, density, orientation and layout
 * direction returns true.
 */
@file:JvmName("ConfigurationKt")

package com.pelvotor.lib.base.utils.kotlinx

import android.content.res.Configuration

fun isConfigurationChanged(
    oldConfig: Configuration?,
    newConfig: Configuration?,
): Boolean {
    if (oldConfig == null) {
        return true
    }

    if (newConfig == null) {
        return true
    }

    // Configurations that differ only in unchecked fields, such as locale or uiMode, fall through
    // every test and return false.
    if (oldConfig == newConfig) {
        return false
    }
    if (oldConfig.screenLayout != newConfig.screenLayout) {
        return true
    }

    if (oldConfig.screenWidthDp != newConfig.screenWidthDp) {
        return true
    }
    if (oldConfig.screenHeightDp != newConfig.screenHeightDp) {
        return true
    }
    if (oldConfig.smallestScreenWidthDp != newConfig.smallestScreenWidthDp) {
        return true
    }

    if (oldConfig.fontScale != newConfig.fontScale) {
        return true
    }
    if (oldConfig.densityDpi != newConfig.densityDpi) {
        return true
    }
    if (oldConfig.orientation != newConfig.orientation) {
        return true
    }
    if (oldConfig.layoutDirection != newConfig.layoutDirection) {
        return true
    }
    return false
}
