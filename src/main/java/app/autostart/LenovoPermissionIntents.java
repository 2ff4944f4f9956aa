/*
 * Builds the protect and auto-start results, with the constructor's variant choosing the behavior.
 * Variant 0 selects intents from the response maps and matches only devices whose launcher package
 * is one of two names. Any other variant leaves both results to the superclass and returns true
 * from matchesRom for every device. In variant 0 an intent is taken only when f_2.j returns true
 * for it, and a is never called.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;

import permission.FcmSender;

import device.DeviceInfo;

import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionResponse;

public final class LenovoPermissionIntents extends FcmSender {
    /**
     * Fixed at construction. Only 0 has its own logic in the three overrides, and every other
     * value falls to the default branches.
     */
    public final int variant;

    public LenovoPermissionIntents(PermissionResponse permissionResponse, int i) {
        super(permissionResponse);
        this.variant = i;
    }

    @Override // permission.FcmSender
    public final PermissionIntent getProtectIntent(Context context) {
        switch (this.variant) {
            case 0:
                PermissionResponse permissionResponse = (PermissionResponse) this.response;
                PermissionIntent permissionIntent = super.getProtectIntent(context);
                try {
                    // Only key 1 is considered. If it fails, the superclass result is returned
                    // untouched.
                    Intent intent = permissionResponse.protectMap.get(1);
                    boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
                    if (resolvable) {
                        intent.addFlags(268435456);
                        permissionIntent.b = intent;
                        permissionIntent.c = 1;
                    }
                } catch (Throwable e) {
                    // A throwable here is printed, and the result is returned with whatever had
                    // already been set on it.
                    e.printStackTrace();
                }
                return permissionIntent;
            default:
                return super.getProtectIntent(context);
        }
    }

    @Override
    public final PermissionIntent getAutoStartIntent(Context context) {
        switch (this.variant) {
            case 0:
                PermissionResponse permissionResponse = (PermissionResponse) this.response;
                PermissionIntent permissionIntent = super.getAutoStartIntent(context);
                try {
                    Intent intent = permissionResponse.autoMap.get(1);
                    boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
                    if (resolvable) {
                        intent.addFlags(268435456);
                        permissionIntent.b = intent;
                        permissionIntent.c = 1;
                    } else {
                        // Fallback when key 1 fails: key 2 gets the same flag, and c is set to 2.
                        Intent intent2 = permissionResponse.autoMap.get(2);
                        boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, intent2);
                        if (resolvable2) {
                            intent2.addFlags(268435456);
                            permissionIntent.b = intent2;
                            permissionIntent.c = 2;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return permissionIntent;
            default:
                return super.getAutoStartIntent(context);
        }
    }

    @Override
    public final boolean matchesRom(Context context) {
        switch (this.variant) {
            case 0:
                String launcherPackage = DeviceInfo.getLauncherPackage(context);
                return launcherPackage.equals("com.lenovo.launcher") || launcherPackage.equals("com.lenovo.security");
            default:
                // Non-zero variants return true for every device, so the variant passed to the
                // constructor alone decides them.
                return true;
        }
    }
}
