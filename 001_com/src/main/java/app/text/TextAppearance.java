/*
 * Holds one text appearance style and applies it to a TextPaint. The constructor reads every
 * attribute once through ResourceAttrs and recycles the array. The typeface is built lazily into
 * typeface2: first from the font resource, then from the family name, then from the typeface
 * constant. Once fontLoaded is set, loadTypeface and fetchFont reuse typeface2. updateDrawState
 * sets font, color and shadow, and applyTypefaceStyle fakes any bold or italic that the typeface
 * lacks.
 */
package app.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.resource.ResourceStyleables;

/**
 * 显示文本外观
 */
@SuppressWarnings("PMD.ExcessiveMethodLength")
public class TextAppearance {

    /**
     * Font resource id, or 0 when the family attribute is not a reference. A value of 0 makes
     * fetchFont report success without loading anything.
     */
    private final int fontResId;
    /**
     * 文字尺寸
     */
    public final float textSize;

    /**
     * 字体族
     */
    public final String fontFamily;

    /**
     * 文本颜色
     */
    public final ColorStateList textColor;

    public final ColorStateList textColorHint;

    /**
     * 超链接字体颜色
     */
    public final ColorStateList textColorLink;

    /**
     * 文本风格,值为Typeface中定义常量
     */
    public final int textStyle;

    /**
     * 字体:1-sans,2-serif,3-monospace
     */
    public final int typeface;

    /**
     * 是否全部大写
     */
    public final boolean allCaps;

    /**
     * 阴影颜色
     */
    public final ColorStateList shadowColor;

    /**
     * 阴影偏移
     */
    public final float shadowDx;
    public final float shadowDy;

    /**
     * 阴影半径
     */
    public final float shadowRadius;

    /**
     * Cached typeface. It stays null until ensureTypeface, loadTypeface or fetchFont fills it.
     */
    private Typeface typeface2;

    /**
     * Set once loading has finished, whether it succeeded or failed, so later calls return the
     * cache instead of loading again.
     */
    private boolean fontLoaded = false;

    @SuppressLint("ResourceType")
    public TextAppearance(final Context context, final int id) {

        final TypedArray appearance = context.obtainStyledAttributes(id, ResourceStyleables.TextAppearance);

        textSize = appearance.getDimension(ResourceStyleables.TextAppearance_android_textSize, 0);
        textColor = ResourceAttrs.resolveColorStateList(context, appearance, ResourceStyleables.TextAppearance_android_textColor);
        textColorHint = ResourceAttrs.resolveColorStateList(context, appearance, ResourceStyleables.TextAppearance_android_textColorHint);
        textColorLink = ResourceAttrs.resolveColorStateList(context, appearance, ResourceStyleables.TextAppearance_android_textColorLink);
        textStyle = appearance.getInt(ResourceStyleables.TextAppearance_android_textStyle, Typeface.NORMAL);
        typeface = appearance.getInt(ResourceStyleables.TextAppearance_android_typeface, 1);
        final int fontFamilyIndex = ResourceAttrs.resolveAttributeIndex(appearance, ResourceStyleables.TextAppearance_fontFamily, ResourceStyleables.TextAppearance_android_fontFamily);
        // Both the id and the string come from the single chosen slot. A font resource therefore
        // gives a non-zero fontResId, while a plain family name leaves it at 0.
        fontResId = appearance.getResourceId(fontFamilyIndex, 0);
        fontFamily = appearance.getString(fontFamilyIndex);
        // 咱们使用resolveAttributeIndex来选择文本的最佳回退来解析字体。
        allCaps = appearance.getBoolean(ResourceStyleables.TextAppearance_textAllCaps, false);
        shadowColor = ResourceAttrs.resolveColorStateList(context, appearance, ResourceStyleables.TextAppearance_android_shadowColor);
        shadowDx = appearance.getFloat(ResourceStyleables.TextAppearance_android_shadowDx, 0);
        shadowDy = appearance.getFloat(ResourceStyleables.TextAppearance_android_shadowDy, 0);
        shadowRadius = appearance.getFloat(ResourceStyleables.TextAppearance_android_shadowRadius, 0);
        appearance.recycle();

    }

    /**
     * Acts only while typeface2 is null. It first tries the family name with textStyle. Failing
     * that, it maps the typeface constant: 1 gives sans-serif, 2 serif, 3 monospace, and anything
     * else the default.
     */
    private void ensureTypeface() {
        if (typeface2 == null) {
            if (fontFamily != null) {
                typeface2 = Typeface.create(fontFamily, textStyle);
            }
        }
        if (typeface2 == null) {
            Typeface value = null;
            switch (typeface) {
            case 1:
                value = Typeface.SANS_SERIF;
                break;
            case 2:
                value = Typeface.SERIF;
                break;
            case 3:
                value = Typeface.MONOSPACE;
                break;
            default:
                value = Typeface.DEFAULT;
                break;
            }
            typeface2 = Typeface.create(value, textStyle);
        }
    }

    public Typeface getTypeface() {
        ensureTypeface();
        return typeface2;
    }

    /**
     * Returns the cache once loaded. Otherwise it loads the font resource synchronously and
     * applies textStyle to it; a null result leaves typeface2 null, so the fallbacks decide.
     */
    public Typeface loadTypeface(final Context context) {
        if (fontLoaded) {
            return typeface2;
        }

        // A restricted context skips the resource lookup, so the family name or the typeface
        // constant decides.
        if (!context.isRestricted()) {
            try {
                typeface2 = ResourcesCompat.getFont(context, fontResId);
                if (typeface2 != null) {
                    typeface2 = Typeface.create(typeface2, textStyle);
                }
            } catch (final UnsupportedOperationException e) {
                // 失利直接回退
            } catch (final Resources.NotFoundException e) {
                // 失利直接回退
            } catch (final Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }

        }
        // Runs after any failure. fontLoaded then blocks later attempts, even when the resource
        // was not found.
        ensureTypeface();
        fontLoaded = true;
        return typeface2;
    }

    /**
     * Puts the fallback typeface on the paint at once. When the fetched font arrives, it is
     * reapplied before the caller's callback runs. Failures are only forwarded, so the fallback
     * stays on the paint.
     */
    public void updateTypefaceAsync(final Context context, final TextPaint textPaint,
            final TextAppearanceFontCallback fontCallback) {

        applyTypefaceStyle(textPaint, getTypeface());

        fetchFont(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(final Typeface typeface, final boolean fontResult) {

                applyTypefaceStyle(textPaint, typeface);

                fontCallback.onFontRetrieved(typeface, fontResult);
            }

            @Override
            public void onFontRetrievalFailed(final int reason) {
                fontCallback.onFontRetrievalFailed(reason);
            }
        });
    }

    public void fetchFont(final Context context, final TextAppearanceFontCallback fontCallback) {

        // When isAtLeastM() is true, the synchronous load sets fontLoaded, so the callback fires
        // immediately with typeface2. Otherwise only the fallback is built, and the font is then
        // requested asynchronously.
        if (VersionUtils.isAtLeastM()) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }

        // 假如资源ID是0,因而不需要准备获取或加载字体,直接成功回调
        if (fontResId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            fontCallback.onFontRetrieved(typeface2, true);
            return;
        }

        // The retrieved typeface gets textStyle and is cached before the caller is told. Every
        // outcome, including an exception, sets fontLoaded.
        try {
            ResourcesCompat.getFont(context, fontResId,
                    new ResourcesCompat.FontCallback() {

                        @Override
                        public void onFontRetrievalFailed(final int reason) {
                            fontLoaded = true;
                            fontCallback.onFontRetrievalFailed(reason);
                        }

                        @Override
                        public void onFontRetrieved(final Typeface typeface) {
                            typeface2 = Typeface.create(typeface, textStyle);
                            fontLoaded = true;
                            fontCallback.onFontRetrieved(typeface2, false);
                        }
                    }, null);
        } catch (final Resources.NotFoundException e) {
            fontLoaded = true;
            fontCallback.onFontRetrievalFailed(1);
        } catch (final Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontLoaded = true;
            fontCallback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * The text color is textColor's entry for the paint's drawableState, falling back to its
     * default color, or black when no color list exists. For example, a pressed state gets its
     * pressed color when the list defines one.
     */
    public void updateDrawState(final Context context, final TextPaint drawState,
            final TextAppearanceFontCallback callback) {
        applyFont(context, drawState, callback);

        if (textColor != null) {
            final int[] drawableState = drawState.drawableState;
            final int defaultColor = textColor.getDefaultColor();
            final int color = textColor.getColorForState(drawableState, defaultColor);
            drawState.setColor(color);
        } else {
            drawState.setColor(Color.BLACK);
        }
        final float radius = shadowRadius;
        final float dx = shadowDx;
        final float dy = shadowDy;
        if (shadowColor != null) {
            final int[] shadowDrawableState = drawState.drawableState;
            final int shadowDefaultColor = shadowColor.getDefaultColor();
            final int shadowColor2 = shadowColor.getColorForState(shadowDrawableState,
                    shadowDefaultColor);
            drawState.setShadowLayer(radius, dx, dy, shadowColor2);
        } else {
            // Without a shadow color the layer uses color 0, which is fully transparent, so the
            // offsets and radius draw nothing visible.
            drawState.setShadowLayer(radius, dx, dy, 0);
        }
    }

    public void applyFont(final Context context, final TextPaint textPaint,
            final TextAppearanceFontCallback callback) {
        // When isAtLeastM() is true, the font is applied synchronously and the callback is never
        // used. Otherwise the asynchronous path applies the font and reports through the callback.
        if (VersionUtils.isAtLeastM()) {
            final Typeface typeface = loadTypeface(context);
            applyTypefaceStyle(textPaint, typeface);
        } else {
            updateTypefaceAsync(context, textPaint, callback);
        }
    }

    public void applyTypefaceStyle(final TextPaint tp, final Typeface typeface) {
        tp.setTypeface(typeface);

        // Only style bits the typeface lacks are simulated. For example, BOLD_ITALIC (3) on a bold
        // typeface (1) leaves 2: no fake bold, but a skew of -0.25.
        final int style = textStyle & ~typeface.getStyle();
        final boolean fakeBold = (style & Typeface.BOLD) != 0;
        tp.setFakeBoldText(fakeBold);

        final float skewX = (style & Typeface.ITALIC) != 0 ? -0.25f : 0;
        tp.setTextSkewX(skewX);

        tp.setTextSize(textSize);
    }
}
