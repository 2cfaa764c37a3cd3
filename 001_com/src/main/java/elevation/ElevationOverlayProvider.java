/*
 * Tints a color toward the theme's overlay color by an amount that grows with elevation, but only
 * when the theme enables the overlay and the color equals the theme surface color with alpha
 * ignored. The constructor reads the enable flag, overlay color, surface color and display density
 * once. applyOverlay decides whether to tint, compositeOverlay blends, and calculateOverlayAlpha
 * supplies the blend fraction.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;
import app.resource.ThemeAttr;
import app.theme.ThemeAttrs;

public class ElevationOverlayProvider {
    private final boolean enabled;
    private final float displayDensity;
    private final int overlayColor;
    private final int colorSurface;

    public ElevationOverlayProvider(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, ThemeAttr.elevationOverlayEnabled, false);
        this.overlayColor = ThemeAttrs.resolveAttrData(context, ThemeAttr.elevationOverlayColor, 0);
        this.colorSurface = ThemeAttrs.resolveAttrData(context, ThemeAttr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;

    }

    public int compositeOverlay(int originColor, float elevation) {
        float calculateOverlayAlpha = calculateOverlayAlpha(elevation);
        int colorAlpha = Color.alpha(originColor);
        // The blend is done on an opaque copy and the original alpha is put back afterwards, so a
        // translucent surface stays equally translucent.
        int opaqueColor = ColorUtils.setAlphaComponent(originColor, 255);
        return ColorUtils.setAlphaComponent(ThemeAttrs.withAlphaFactor(opaqueColor, overlayColor, calculateOverlayAlpha), colorAlpha);
    }

    public float calculateOverlayAlpha(float elevation) {
        // Zero or negative elevation, or a non-positive density, gives no overlay at all.
        if (this.displayDensity <= 0 || elevation <= 0) {
            return 0.0F;
        } else {
            // Elevation is turned into dp by dividing by density, then alpha is
            // (4.5·ln(1+dp)+2)/100, capped at 1; for 8 px at density 2 that is dp 4, ln 5≈1.609,
            // giving 9.24/100≈0.092.
            return Math.min(((float) Math.log1p(elevation / displayDensity) * 4.5F + 2.0F) / 100.0F, 1.0F);
        }
    }

    public int applyOverlay(int originColor, float elevation) {
        boolean shouldApplyOverlay = enabled && isSurfaceColor(originColor);
        return shouldApplyOverlay ? compositeOverlay(originColor, elevation) : originColor;
    }

    private boolean isSurfaceColor(int color) {
        // Alpha is forced to 255 before comparing, so a translucent version of the surface color
        // still counts as surface.
        int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
        return opaqueColor == colorSurface;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
