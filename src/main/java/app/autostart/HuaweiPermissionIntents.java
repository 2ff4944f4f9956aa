/*
 * Picks a settings intent for the protect and auto-start pages by walking a fixed key order in the
 * response maps and taking the first intent for which f_2.j returns true. The constructor reads
 * the major EMUI version from a system property once. getAutoStartIntent uses that stored number
 * to skip or allow some keys, while getProtectIntent ignores it. matchesRom decides from the
 * launcher package alone.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import permission.FcmSender;

import device.DeviceInfo;

import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionResponse;

public final class HuaweiPermissionIntents extends FcmSender {
    /**
     * The major version parsed in the constructor. It stays 0 when the property has no usable
     * number, which makes getAutoStartIntent skip keys 5 and 2.
     */
    public final int emuiVersion;

    public HuaweiPermissionIntents(PermissionResponse permissionResponse) {
        super(permissionResponse);
        int i = 0;
        String str = DeviceInfo.getProperty("ro.build.version.emui");
        // The major EMUI version follows the "EmotionUI_" prefix.
        int index = str.indexOf("EmotionUI_");
        // Ten is the length of "EmotionUI_", and the length check rejects a property that ends
        // right after the prefix. Example: "EmotionUI_8.0.0" gives index 10, substring "8.0.0",
        // first dot-separated part "8", and version 8.
        if (index >= 0 && (index = index + 10) < str.length()) {
            try {
                i = (int) Float.parseFloat(str.substring(index).split("\\.")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.emuiVersion = i;
    }

    @Override
    public final PermissionIntent getProtectIntent(Context context) {
        PermissionResponse permissionResponse = (PermissionResponse) this.response;
        PermissionIntent permissionIntent = super.getProtectIntent(context);
        try {
            // Key 1 wins, and key 2 is tried only when key 1 fails. Neither path calls a.
            Intent intent = permissionResponse.protectMap.get(1);
            boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
            if (resolvable) {
                permissionIntent.c = 1;
                permissionIntent.b = intent;
                intent.addFlags(268435456);
            } else {
                Intent intent2 = permissionResponse.protectMap.get(2);
                boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, intent2);
                if (resolvable2) {
                    permissionIntent.c = 2;
                    permissionIntent.b = intent2;
                    intent2.addFlags(268435456);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return permissionIntent;
    }

    @Override
    public final PermissionIntent getAutoStartIntent(Context context) {
        int i = emuiVersion;
        PermissionResponse permissionResponse = (PermissionResponse) this.response;
        PermissionIntent permissionIntent = super.getAutoStartIntent(context);
        try {
            Intent intent = permissionResponse.autoMap.get(1);
            boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
            if (resolvable) {
                permissionIntent.c = 1;
                permissionIntent.b = intent;
                intent.addFlags(268435456);
            } else {
                // Key 5 is fetched up front but checked only when the version is exactly 8,
                // because the && stops before f_2.j otherwise.
                Intent intent2 = permissionResponse.autoMap.get(5);
                if (i == 8 && androidx.navigation.fragment.f_2.j(context, intent2)) {
                    permissionIntent.c = 5;
                    permissionIntent.b = intent2;
                    permissionIntent.a(intent2, null);
                    intent2.addFlags(268435456);
                } else {
                    Intent intent3 = permissionResponse.autoMap.get(2);
                    // Example: on version 9 with key 1 rejected, key 5 is skipped because 9 is not
                    // 8. Key 2 is tried here and, since 9 >= 8, is also passed to a. A version of
                    // 0 skips straight to key 3.
                    if (i >= 5 && androidx.navigation.fragment.f_2.j(context, intent3)) {
                        permissionIntent.c = 2;
                        permissionIntent.b = intent3;
                        if (i >= 8) {
                            permissionIntent.a(intent3, null);
                        }
                        intent3.addFlags(268435456);
                    } else {
                        Intent intent4 = permissionResponse.autoMap.get(3);
                        boolean resolvable4 = androidx.navigation.fragment.f_2.j(context, intent4);
                        if (resolvable4) {
                            permissionIntent.c = 3;
                            permissionIntent.b = intent4;
                            intent4.addFlags(268435456);
                        } else {
                            Intent intent5 = permissionResponse.autoMap.get(4);
                            boolean resolvable5 = androidx.navigation.fragment.f_2.j(context, intent5);
                            if (resolvable5) {
                                // Key 4 is the last resort, and a is called for it only when
                                // Build.DEVICE is "hwmt7".
                                if ("hwmt7".equals(Build.DEVICE)) {
                                    permissionIntent.a(intent5, null);
                                }
                                permissionIntent.c = 4;
                                permissionIntent.b = intent5;
                                intent5.addFlags(268435456);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return permissionIntent;
    }

    @Override
    public final boolean matchesRom(Context context) {
        String launcherPackage = DeviceInfo.getLauncherPackage(context);
        // True only for one of the two listed launcher package names. The comparison is exact and
        // case-sensitive.
        return launcherPackage.equals("com.huawei.android.launcher") || launcherPackage.equals("com.huawei.android.internal.app");
    }
}
