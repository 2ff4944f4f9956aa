/*
 * Computes the surface color for a view at a given elevation, using theme attributes read once at
 * construction. The constructor captures the overlay switch, the overlay, accent and surface
 * colors, and the screen density. calculateSurfaceColor turns an elevation into a blend fraction
 * and mixes the overlay into an opaque copy of the color. It then may layer a faint accent on top
 * and puts back the caller's original alpha.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import colors.ColorMath;

import com.google.android.gms.common.api.g_2;

import fenrato.locationtracker.gpstracker.familylocator.R;

import themeattrs.ThemeAttributes;

public final class ElevationOverlayProvider {
    /**
     * Math.round of this double yields 5, the alpha given to the accent layer in
     * calculateSurfaceColor.
     */
    public static final int MAX_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        TypedValue value = ThemeAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Type 18 is TypedValue's boolean type, so overlays count as enabled only when the
        // attribute resolves to a true boolean; an unresolved attribute leaves them off.
        boolean overlayEnabled = value != null && value.type == 18 && value.data != 0;
        int overlay = g_2.i(context, R.attr.elevationOverlayColor, 0);
        int accent = g_2.i(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = g_2.i(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
    }

    public final int calculateSurfaceColor(float elevation, int color) {
        float fraction;
        float screenDensity = this.density;
        if (screenDensity <= 0.0f || elevation <= 0.0f) {
            fraction = 0.0f;
        } else {
            // The fraction grows with the logarithm of elevation over density and is capped at 1.
            // Example: elevation 8 at density 2 gives log1p(4) ≈ 1.609, times 4.5 ≈ 7.24, plus 2 ≈
            // 9.24, over 100 ≈ 0.092.
            fraction = Math.min(((((float) Math.log1p(elevation / screenDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        // The alpha is saved because the blend runs on a fully opaque copy of the color; the last
        // step restores it.
        int alpha = Color.alpha(color);
        int blended = g_2.m(ColorMath.setAlpha(color, 255), fraction, this.overlayColor);
        int accent;
        // The accent layer is added only when some overlay was applied and an accent color is set;
        // an accent of 0 skips it.
        if (fraction > 0.0f && (accent = this.accentColor) != 0) {
            blended = ColorMath.composite(ColorMath.setAlpha(accent, MAX_OVERLAY_ALPHA), blended);
        }
        return ColorMath.setAlpha(blended, alpha);
    }
}
