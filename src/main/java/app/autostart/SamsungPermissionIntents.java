/*
 * Builds protect and auto-start results with the variant choosing the behavior. Variant 0 takes
 * key 1 of each map alone. Other variants get a long protect fallback chain and leave auto-start
 * to the superclass. The chain tries protect keys 1 to 4 in order, choosing a tag for key 4 from
 * whether the target package can be launched. It reaches key 5 only on a listed device whose CSC
 * feature file names the China security policy. The two static helpers serve that last step and
 * need no instance.
 */
package app.autostart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import permission.FcmSender;

import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionResponse;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class SamsungPermissionIntents extends FcmSender {
    /**
     * Fixed at construction. 0 selects the single-key branches, and any other value selects the
     * chain in getProtectIntent and the superclass for auto-start.
     */
    public final int variant;

    public SamsungPermissionIntents(PermissionResponse permissionResponse, int i) {
        super(permissionResponse);
        this.variant = i;
    }

    // Reads the CSC feature file to see whether the device uses the China local security policy.
    public static boolean hasChinaNalSecurityPolicy() {
        try {
            // A missing file means false without parsing. A parse or read failure is caught below
            // and also gives false.
            File file = new File("/system/csc/others.xml");
            if (file.exists()) {
                NodeList nodeListByTagName = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement().getElementsByTagName("CscFeature_Common_ConfigLocalSecurityPolicy");
                if (nodeListByTagName == null) {
                    return false;
                }
                for (int i = 0; i < nodeListByTagName.getLength(); i++) {
                    // Only the first child node of each element is compared, exactly and
                    // case-sensitively, with "ChinaNalSecurity". The first match returns true.
                    Node firstChild = nodeListByTagName.item(i).getFirstChild();
                    if (firstChild != null && "ChinaNalSecurity".equals(firstChild.getNodeValue())) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only when Build.DEVICE equals one of the listed names. It serves as the first
     * gate before protect key 5.
     */
    public static boolean isListedSamsungDevice() {
        String str = Build.DEVICE;
        // Compared case-sensitively with Build.DEVICE, so an entry such as "SC-04E" must match its
        // capitals exactly.
        String[] strArr = {"ja3g", "ja3gchnduos", "ja3gduosctc", "jactivelte", "jactivelteatt", "jactivelteskt", "jaltektt", "jaltelgt", "jalteskt", "jflte", "jflteaio", "jflteatt", "jfltecan", "jfltecri", "jfltecsp", "jfltelra", "jflteMetroPCS", "jflterefreshspr", "jfltespr", "jfltetfnatt", "jfltetfntmo", "jfltetmo", "jflteusc", "jfltevzw", "jfltevzwpp", "jftdd", "jfvelte", "jfwifi", "jgedlte", "jsglte", "ks01lte", "ks01ltektt", "ks01ltelgt", "ks01lteskt", "mproject3g", "mprojectlteatt", "mprojectltektt", "mprojectltelgt", "mprojectlteskt", "mprojectqlte", "SC-04E", "serrano3g", "serranods", "serranolte", "serranoltebmc", "serranoltektt", "serranoltekx", "serranoltelra", "serranoltespr", "serranolteusc", "serranoltevzw", "serranove3g", "serranovelte", "serranovolteatt"};
        // The bound 54 equals the array's current length. Adding or removing a name without
        // changing it would skip entries or index past the end.
        for (int i = 0; i < 54; i++) {
            String str2 = strArr[i];
            boolean matches = TextUtils.equals(str2, str);
            if (matches) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final PermissionIntent getProtectIntent(Context context) {
        switch (this.variant) {
            case 0:
                PermissionResponse permissionResponse = (PermissionResponse) this.response;
                PermissionIntent permissionIntent = super.getProtectIntent(context);
                try {
                    // Variant 0 uses key 1 alone and passes it to a with a null second argument.
                    Intent intent = permissionResponse.protectMap.get(1);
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
            default:
                PermissionResponse permissionResponse2 = (PermissionResponse) this.response;
                PermissionIntent permissionIntent2 = super.getProtectIntent(context);
                try {
                    Intent intent2 = permissionResponse2.protectMap.get(1);
                    boolean resolvable2 = androidx.navigation.fragment.f_2.j(context, intent2);
                    if (resolvable2) {
                        // Keys 1, 2 and 3 are handled alike: the first for which f_2.j returns
                        // true is passed to a with null, flagged and stored, and c gets its key.
                        permissionIntent2.c = 1;
                        permissionIntent2.a(intent2, null);
                        intent2.addFlags(268435456);
                        permissionIntent2.b = intent2;
                    } else {
                        // Each fallback key is fetched only after the previous key was rejected.
                        Intent intent3 = permissionResponse2.protectMap.get(2);
                        boolean resolvable3 = androidx.navigation.fragment.f_2.j(context, intent3);
                        if (resolvable3) {
                            permissionIntent2.c = 2;
                            permissionIntent2.a(intent3, null);
                            intent3.addFlags(268435456);
                            permissionIntent2.b = intent3;
                        } else {
                            Intent intent4 = permissionResponse2.protectMap.get(3);
                            if (androidx.navigation.fragment.f_2.j(context, intent4)) {
                                permissionIntent2.c = 3;
                                permissionIntent2.a(intent4, null);
                                intent4.addFlags(268435456);
                                permissionIntent2.b = intent4;
                            } else {
                                Intent intent5 = permissionResponse2.protectMap.get(4);
                                boolean resolvable5 = androidx.navigation.fragment.f_2.j(context, intent5);
                                if (resolvable5) {
                                    // The guide differs depending on whether the target package has a launcher entry.
                                    boolean noLaunchIntent = false;
                                    // noLaunchIntent stays false when the intent has no component
                                    // or the lookup throws, which selects "samsung_j5". Only a
                                    // package with no launch intent selects "samsung_s8".
                                    ComponentName component = intent5 != null ? intent5.getComponent() : null;
                                    if (component != null) {
                                        try {
                                            noLaunchIntent = context.getPackageManager().getLaunchIntentForPackage(component.getPackageName()) == null;
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    permissionIntent2.c = 4;
                                    // a receives key 4 with a string tag, unlike keys 1 to 3,
                                    // which pass null.
                                    permissionIntent2.a(intent5, noLaunchIntent ? "samsung_s8" : "samsung_j5");
                                    intent5.addFlags(268435456);
                                    permissionIntent2.b = intent5;
                                } else {
                                    // Key 5 needs a listed device and the policy in the CSC file.
                                    // The device list is checked first, so the XML file is read
                                    // only on listed devices.
                                    boolean listedSamsungDevice = isListedSamsungDevice();
                                    if (listedSamsungDevice) {
                                        boolean chinaNalSecurityPolicy = hasChinaNalSecurityPolicy();
                                        if (chinaNalSecurityPolicy) {
                                            Intent intent6 = permissionResponse2.protectMap.get(5);
                                            boolean resolvable6 = androidx.navigation.fragment.f_2.j(context, intent6);
                                            if (resolvable6) {
                                                intent6.addFlags(268435456);
                                                // Key 5 is not passed to a. Instead it gets extras
                                                // naming the "SecuritySettings" fragment and a
                                                // one-entry bundle mapping "package" to this app's
                                                // package name.
                                                intent6.putExtra(":settings:show_fragment", "SecuritySettings");
                                                Bundle bundle = new Bundle(1);
                                                bundle.putString("package", context.getPackageName());
                                                intent6.putExtra(":settings:show_fragment_args", bundle);
                                                permissionIntent2.c = 5;
                                                permissionIntent2.b = intent6;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any throwable in the chain is printed, and the result is returned as far as
                    // it was filled.
                    e.printStackTrace();
                }
                return permissionIntent2;
        }
    }

    @Override
    public final PermissionIntent getAutoStartIntent(Context context) {
        switch (this.variant) {
            case 0:
                PermissionResponse permissionResponse = (PermissionResponse) this.response;
                PermissionIntent permissionIntent = super.getAutoStartIntent(context);
                try {
                    // Variant 0 uses auto key 1 alone. Other variants return the superclass
                    // result.
                    Intent intent = permissionResponse.autoMap.get(1);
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
            default:
                return super.getAutoStartIntent(context);
        }
    }
}
