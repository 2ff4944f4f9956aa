/*
 * Builds protect and auto-start results with the variant choosing the behavior. The two overrides
 * switch on different values. getProtectIntent gives variant 0 its own branch and every other
 * variant a default that adds the app's name and label as extras. getAutoStartIntent gives only
 * variant 1 its own branch and defers all others to the superclass. So variant 1 uses the default
 * protect branch plus its own auto-start, and variant 0 uses its own protect branch with the
 * superclass auto-start.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;

import permission.FcmSender;

import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionResponse;

public final class PackagePermissionIntents extends FcmSender {
    public final int variant;

    public PackagePermissionIntents(PermissionResponse permissionResponse, int i) {
        super(permissionResponse);
        this.variant = i;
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
                        intent.addFlags(268435456);
                        intent.addFlags(0);
                        // Variant 0 adds only the "packageName" extra and does not call a.
                        intent.putExtra("packageName", context.getPackageName());
                        permissionIntent.b = intent;
                        permissionIntent.c = 1;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return permissionIntent;
            default:
                PermissionResponse permissionResponse2 = (PermissionResponse) this.response;
                PermissionIntent permissionIntent2 = super.getProtectIntent(context);
                try {
                    Intent intent2 = permissionResponse2.protectMap.get(1);
                    boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, intent2);
                    if (resolvable2) {
                        // The same package name goes under two extra keys, plus the app's label
                        // read through the package manager. All three are set before the intent is
                        // passed to a.
                        intent2.putExtra("packageName", context.getPackageName());
                        intent2.putExtra("package_name", context.getPackageName());
                        intent2.putExtra("package_label", context.getApplicationInfo().loadLabel(context.getPackageManager()));
                        permissionIntent2.c = 1;
                        permissionIntent2.a(intent2, null);
                        permissionIntent2.b = intent2;
                        intent2.addFlags(268435456);
                    }
                } catch (Throwable e) {
                    // Any throwable, including one from loading the label, is printed, and the
                    // result is returned with whatever was already set.
                    e.printStackTrace();
                }
                return permissionIntent2;
        }
    }

    @Override
    public final PermissionIntent getAutoStartIntent(Context context) {
        switch (this.variant) {
            case 1:
                PermissionResponse permissionResponse = (PermissionResponse) this.response;
                PermissionIntent permissionIntent = super.getAutoStartIntent(context);
                try {
                    // Only key 1 is used. When f_2.j rejects it, the superclass result is returned
                    // as is.
                    Intent intent = permissionResponse.autoMap.get(1);
                    boolean resolvable = androidx.navigation.fragment.f_2.j(context, intent);
                    if (resolvable) {
                        intent.addFlags(268435456);
                        permissionIntent.c = 1;
                        permissionIntent.b = intent;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return permissionIntent;
            default:
                return super.getAutoStartIntent(context);
        }
    }
}
