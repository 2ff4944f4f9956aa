// Stand-in for a colour library's internal helper: CIE XYZ to ARGB, handed on to androidx.core.
package h0;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    public static int a(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
