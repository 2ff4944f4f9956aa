/*
 * Builds the default protect and auto-start results. Each method starts from the superclass
 * result, takes key 1 from the response's protect or auto map, and sets b, a and c only when f_2.j
 * returns true for the intent. Any throwable is printed, and the result is returned as it stands.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;

import permission.FcmSender;

import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionResponse;

public final class BasicPermissionIntents extends FcmSender {
    public BasicPermissionIntents(PermissionResponse permissionResponse) {
        super(permissionResponse);
    }

    @Override
    public final PermissionIntent getProtectIntent(Context context) {
        PermissionResponse permissionResponse = (PermissionResponse) this.response;
        PermissionIntent permissionIntent = super.getProtectIntent(context);
        try {
            Intent intent = permissionResponse.protectMap.get(1);
            // Only when this check passes is the intent flagged with 268435456, stored in b,
            // passed to a and c set to 1. Otherwise the superclass result goes back unchanged.
            boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
            if (resolvable) {
                intent.addFlags(268435456);
                permissionIntent.b = intent;
                permissionIntent.a(intent, null);
                permissionIntent.c = 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return permissionIntent;
    }

    @Override
    public final PermissionIntent getAutoStartIntent(Context context) {
        PermissionResponse permissionResponse = (PermissionResponse) this.response;
        PermissionIntent permissionIntent = super.getAutoStartIntent(context);
        try {
            Intent intent = permissionResponse.autoMap.get(1);
            boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
            if (resolvable) {
                // Key 2 is only checked, never used. Key 1 is taken only when both keys pass
                // f_2.j, unlike getProtectIntent, which needs key 1 alone.
                boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, permissionResponse.autoMap.get(2));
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
    }
}
