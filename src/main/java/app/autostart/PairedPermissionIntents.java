/*
 * Builds auto-start and protect results. In variant 0, key 1 is taken only when f_2.j also returns
 * true for key 2 of the same map. Other variants differ per method: getAutoStartIntent takes key 1
 * alone, and getProtectIntent leaves the result to the superclass. Key 2 is only ever checked,
 * never stored or passed on.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;

import permission.FcmSender;

import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionResponse;

public final class PairedPermissionIntents extends FcmSender {
    /**
     * Chosen at construction: 0 means the paired check, and any other value means the default
     * branches.
     */
    public final int variant;

    public PairedPermissionIntents(PermissionResponse permissionResponse, int i) {
        super(permissionResponse);
        this.variant = i;
    }

    @Override // permission.FcmSender
    public final PermissionIntent getAutoStartIntent(Context context) {
        int i = this.variant;
        PermissionResponse permissionResponse = (PermissionResponse) this.response;
        // The superclass result is fetched before the switch, so it is the base for both branches.
        PermissionIntent permissionIntent = super.getAutoStartIntent(context);
        switch (i) {
            case 0:
                try {
                    Intent intent = permissionResponse.autoMap.get(1);
                    boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
                    if (resolvable) {
                        // Example: key 1 accepted but key 2 rejected leaves the superclass result
                        // unchanged, as if key 1 had failed.
                        boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, permissionResponse.autoMap.get(2));
                        if (resolvable2) {
                            intent.addFlags(268435456);
                            permissionIntent.b = intent;
                            permissionIntent.a(intent, null);
                            permissionIntent.c = 1;
                        }
                    }
                } catch (Throwable e) {
                    // A throwable is printed, and the result is returned with what had been set so
                    // far.
                    e.printStackTrace();
                }
                return permissionIntent;
            default:
                try {
                    Intent intent2 = permissionResponse.autoMap.get(1);
                    boolean resolvable3 = androidx.navigation.fragment.f_2.j(context, intent2);
                    // Unlike variant 0, this branch needs no partner key and does not call a.
                    if (resolvable3) {
                        permissionIntent.c = 1;
                        permissionIntent.b = intent2;
                        intent2.addFlags(268435456);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return permissionIntent;
        }
    }

    @Override
    public final PermissionIntent getProtectIntent(Context context) {
        switch (this.variant) {
            case 0:
                PermissionResponse permissionResponse = (PermissionResponse) this.response;
                PermissionIntent permissionIntent = super.getProtectIntent(context);
                try {
                    Intent intent = permissionResponse.protectMap.get(1);
                    boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
                    if (resolvable) {
                        // The same paired rule as auto-start, applied to the protect map.
                        boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, permissionResponse.protectMap.get(2));
                        if (resolvable2) {
                            intent.addFlags(268435456);
                            permissionIntent.b = intent;
                            permissionIntent.a(intent, null);
                            permissionIntent.c = 1;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return permissionIntent;
            default:
                // Other variants return the superclass result with no map lookup.
                return super.getProtectIntent(context);
        }
    }
}
