/*
 * Reads styled attribute values from a TypedArray or TintTypedArray. References to color state
 * lists and drawables are loaded through AppCompatResources first. When the attribute is absent,
 * holds no resource id, or AppCompat returns null, each resolver falls back to the array's own
 * getter. TextAppearance fills its fields with these helpers.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Resource工具类
 */
public class ResourceAttrs {

    /**
     * 从TypedArray中获取ColorStateList对象资源实例.
     */
    @Nullable
    public static ColorStateList resolveColorStateList(final Context context, final TypedArray a,
            final int index) {

        // With no value at the index, the array's own getter is called directly; it returns null
        // for an undefined attribute.
        if (!a.hasValue(index)) {
            return a.getColorStateList(index);
        }

        final int resourceId = a.getResourceId(index, 0);
        // A resource id of 0 means the value is not a reference (for example, a literal color), so
        // the array resolves it itself.
        if (resourceId != 0) {
            final ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
            if (value != null) {
                return value;
            }
        }

        return a.getColorStateList(index);
    }

    /**
     * 从TintTypedArray中获取ColorStateList对象资源实例.
     */
    @Nullable
    public static ColorStateList resolveAppCompatColorStateList(final Context context,
            final TintTypedArray value, final int index) {

        if (!value.hasValue(index)) {
            return value.getColorStateList(index);
        }

        // This follows the same order as resolveColorStateList, but reads from a TintTypedArray.
        final int resId = value.getResourceId(index, 0);
        if (resId != 0) {
            final ColorStateList resourceValue = AppCompatResources.getColorStateList(context, resId);
            if (resourceValue != null) {
                return resourceValue;
            }
        }

        return value.getColorStateList(index);
    }

    public static int resolveDimensionPixelSize(final Context context, final TypedArray a,
            final int index, final int defaultValue) {

        final TypedValue tempValue = new TypedValue();
        // Only a theme attribute reference needs resolving through the theme. Any other value, or
        // no value, goes straight to getDimensionPixelSize with the default.
        if (!a.getValue(index, tempValue) || tempValue.type != TypedValue.TYPE_ATTRIBUTE) {
            return a.getDimensionPixelSize(index, defaultValue);
        }
        final int styledDefault = defaultValue;
        // Looks up the referenced attribute in the current theme as index 0 of a one-entry array.
        // The temporary array is recycled before the size is returned.
        final TypedArray ta = context.getTheme()
                .obtainStyledAttributes(new int[] { tempValue.data });
        final int resolvedStyledSize = ta.getDimensionPixelSize(0, styledDefault);
        ta.recycle();
        return resolvedStyledSize;
    }

    @Nullable
    public static Drawable resolveDrawable(final Context context, final TypedArray a,
            final int index) {

        if (!a.hasValue(index)) {
            return a.getDrawable(index);
        }

        final int resId = a.getResourceId(index, 0);
        if (resId != 0) {
            final Drawable resourceValue = AppCompatResources.getDrawable(context, resId);
            if (resourceValue != null) {
                return resourceValue;
            }
        }

        return a.getDrawable(index);
    }

    @Nullable
    public static TextAppearance resolveTextAppearance(final Context context,
            final TypedArray typedArray, final int res) {

        // Returns null unless the attribute holds a non-zero resource id, which is then read as a
        // text appearance style.
        if (typedArray.hasValue(res)) {
            final int value = typedArray.getResourceId(res, 0);
            if (value != 0) {
                return new TextAppearance(context, value);
            }
        }
        return null;
    }

    static int resolveAttributeIndex(final TypedArray a, final int searchIndex,
            final int fallbackIndex) {

        // Returns searchIndex when it has a value, otherwise fallbackIndex, without checking the
        // fallback.
        int result = searchIndex;
        if (!a.hasValue(searchIndex)) {
            result = fallbackIndex;
        }
        return result;
    }
}
