/*
 * Picks protect and auto-start intents using a ROM version that matchesRom reads from a system
 * property and stores in oppoRomVersion. matchesRom must therefore run before the two getters, and
 * until then the version is 0. Version 3 walks keys 1 then 2 of the maps. Any other version gets
 * its own choice only on API level 26 or above, where one main intent goes into b and a partner
 * key decides what is passed to a and the number in c. Below level 26, versions other than 3 get
 * the superclass result unchanged.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import permission.FcmSender;

import device.DeviceInfo;

import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionResponse;

import java.util.regex.Pattern;

public final class OppoPermissionIntents extends FcmSender {
    /**
     * Captures the digits after a leading "V", as in "V3.0.0", which yields "3". The pattern is
     * handed to DeviceInfo.getPropertyVersion with the property name.
     */
    public static final Pattern VERSION_PATTERN = Pattern.compile("V([0-9]+).*");
    /**
     * Written only by matchesRom. It is read by both getters, which branch on the value 3.
     */
    public int oppoRomVersion = 0;

    public OppoPermissionIntents(PermissionResponse permissionResponse) {
        super(permissionResponse);
    }

    @Override // permission.FcmSender
    public final PermissionIntent getProtectIntent(Context context) {
        int i = this.oppoRomVersion;
        PermissionResponse permissionResponse = (PermissionResponse) this.response;
        PermissionIntent permissionIntent = super.getProtectIntent(context);
        if (i == 3) {
            try {
                // This model gets null instead of a result, so callers must handle a null return.
                if (Build.MODEL.equalsIgnoreCase("OPPO R9tm")) {
                    return null;
                }
                Intent intent = permissionResponse.protectMap.get(1);
                if (intent != null) {
                    // Key 1 gets the app as "package:<name>" data, and c is set to 1 whenever the
                    // key exists, even if f_2.j then rejects it.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    permissionIntent.c = 1;
                }
                boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
                if (resolvable) {
                    intent.addFlags(268435456);
                    permissionIntent.b = intent;
                    return permissionIntent;
                }
                return permissionIntent;
            } catch (Throwable e) {
                e.printStackTrace();
                return permissionIntent;
            }
        }
        // Key 1 is the intent stored in b on every path here. Keys 5, 4 and 3 are tried in that
        // order as the partner, and the first pair for which f_2.j returns true on both decides
        // what goes to a and the value of c.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Intent intent2 = permissionResponse.protectMap.get(1);
                Intent intent3 = permissionResponse.protectMap.get(5);
                boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, intent2);
                if (resolvable2 && androidx.navigation.fragment.f_2.j(context, intent3)) {
                    intent2.addFlags(268435456);
                    permissionIntent.b = intent2;
                    permissionIntent.a(intent3, null);
                    permissionIntent.c = 5;
                    return permissionIntent;
                }
                Intent intent4 = permissionResponse.protectMap.get(4);
                if (androidx.navigation.fragment.f_2.j(context, intent2) && androidx.navigation.fragment.f_2.j(context, intent4)) {
                    intent2.addFlags(268435456);
                    permissionIntent.b = intent2;
                    permissionIntent.a(intent4, null);
                    permissionIntent.c = 4;
                    return permissionIntent;
                }
                Intent intent5 = permissionResponse.protectMap.get(3);
                if (androidx.navigation.fragment.f_2.j(context, intent2) && androidx.navigation.fragment.f_2.j(context, intent5)) {
                    intent2.addFlags(268435456);
                    permissionIntent.b = intent2;
                    permissionIntent.a(intent5, null);
                    permissionIntent.c = 3;
                    return permissionIntent;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return permissionIntent;
    }

    @Override // permission.FcmSender
    public final PermissionIntent getAutoStartIntent(Context context) {
        int i = this.oppoRomVersion;
        PermissionResponse permissionResponse = (PermissionResponse) this.response;
        PermissionIntent permissionIntent = super.getAutoStartIntent(context);
        if (i == 3) {
            try {
                Intent intent = permissionResponse.autoMap.get(1);
                boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
                if (resolvable) {
                    intent.addFlags(268435456);
                    permissionIntent.b = intent;
                    permissionIntent.c = 1;
                    return permissionIntent;
                }
                Intent intent2 = permissionResponse.autoMap.get(2);
                if (androidx.navigation.fragment.f_2.j(context, intent2)) {
                    intent2.addFlags(268435456);
                    permissionIntent.b = intent2;
                    permissionIntent.c = 2;
                    return permissionIntent;
                }
                // Neither key passed, so the superclass result comes back unchanged.
                return permissionIntent;
            } catch (Throwable e) {
                e.printStackTrace();
                return permissionIntent;
            }
        }
        if (Build.VERSION.SDK_INT < 26) {
            return permissionIntent;
        }
        try {
            Intent intent3 = permissionResponse.autoMap.get(3);
            // Key 3 is the one stored in b and passed to a. Keys 2 and then 4 are only checked as
            // partners, and either partner yields the same result, with c set to 3.
            Intent intent4 = permissionResponse.autoMap.get(2);
            boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, intent3);
            if (resolvable2 && androidx.navigation.fragment.f_2.j(context, intent4)) {
                intent3.addFlags(268435456);
                permissionIntent.b = intent3;
                permissionIntent.a(intent3, null);
                permissionIntent.c = 3;
                return permissionIntent;
            }
            Intent intent5 = permissionResponse.autoMap.get(4);
            if (androidx.navigation.fragment.f_2.j(context, intent3) && androidx.navigation.fragment.f_2.j(context, intent5)) {
                intent3.addFlags(268435456);
                permissionIntent.b = intent3;
                permissionIntent.a(intent3, null);
                permissionIntent.c = 3;
                return permissionIntent;
            }
            return permissionIntent;
        } catch (Throwable e) {
            e.printStackTrace();
            return permissionIntent;
        }
    }

    @Override
    public final boolean matchesRom(Context context) {
        int propertyVersion = DeviceInfo.getPropertyVersion("ro.build.version.opporom", VERSION_PATTERN);
        // The getters read this stored version. The method itself returns true on every call and
        // logs the version under the PermGuide tag.
        this.oppoRomVersion = propertyVersion;
        Log.d("PermGuide", "oppo_rom:" + propertyVersion);
        return true;
    }
}
