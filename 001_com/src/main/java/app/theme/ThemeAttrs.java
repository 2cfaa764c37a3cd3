/*
 * Resolves theme attributes through Material's attribute helpers and blends colors with AndroidX
 * ColorUtils. The resolving methods either fall back to a given default or throw, depending on
 * which helper they call.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class ThemeAttrs {
  public static int resolveAttrData(Context ctx, int attr, int fallback) {
    TypedValue outValue = com.google.android.material.resources.MaterialAttributes.resolve(ctx, attr);
    // A null TypedValue means the attribute did not resolve, so the fallback is returned instead.
    return outValue != null ? outValue.data : fallback;
  }

  public static int withAlphaFactor(int baseColor, int solidColor, float alphaFactor) {
    // Scales the solid color's own alpha rather than replacing it. For example, alpha 200 with
    // factor 0.5 gives 100, and the result is then laid over baseColor.
    int alpha = Math.round(Color.alpha(solidColor) * alphaFactor);
    return compositeColors(baseColor, ColorUtils.setAlphaComponent(solidColor, alpha));
  }

  public static int resolveAttrName(Context ctx, int attr, String attrName) {
    return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(ctx, attr, attrName);
  }

  public static int resolveViewAttr(View view, int attr) {
    return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(view, attr);
  }

  public static int resolveViewAttrOrDefault(View view, int attr, int defaultValue) {
    return resolveAttrData(view.getContext(), attr, defaultValue);
  }

  public static int compositeColors(int base, int overlay) {
    // ColorUtils takes the foreground first, so the arguments are swapped and overlay is drawn on
    // top of base.
    return ColorUtils.compositeColors(overlay, base);
  }
}
