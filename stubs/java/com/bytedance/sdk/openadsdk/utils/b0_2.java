// Stand-in for an ad SDK's utility class, which is not served: the first locale of a list.
package com.bytedance.sdk.openadsdk.utils;

import android.os.LocaleList;
import java.util.Locale;

public final class b0_2 {
    public static Locale d(LocaleList locales) {
        return locales.get(0);
    }
}
