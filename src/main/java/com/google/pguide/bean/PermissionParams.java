/*
 * Collects a snapshot of the device and app when constructed: the launcher package, the app and
 * system languages, the package name, the app label, the OS release and SDK level, the brand and
 * the device codename. toString turns these into a query URL for a permission-guide endpoint. The
 * host and environment come from the TrackingManager singleton. Because the fields are public and
 * only read in toString, they can be changed between construction and building the URL.
 */
package com.google.pguide.bean;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.m_2;

import device.DeviceInfo;
import guidecore.TrackingManager;

import fenrato.locationtracker.gpstracker.familylocator.R;

import java.net.URLEncoder;
import java.util.Locale;

import config.Config;
import config.ConfigKeys;

public class PermissionParams extends BaseBean {

    //desktop
    public String home;
    //cur_lang
    public String lang;
    //sys_lang
    public String lang_os;
    //pkg_name
    public String pkg;
    //pkg_desc
    public String app_name;
    //sys_version
    public String os;
    //sys_version_code
    public String os_sdk;
    //brand
    public String brand;
    //model
    public String device;


    public PermissionParams() {
        String desktop = null;
        try {
            // Resolves the default handler for the MAIN/HOME intent to find the current launcher.
            // If the resolver answers with the "android" package or anything throws, home stays
            // null.
            Intent localIntent = new Intent("android.intent.action.MAIN");
            localIntent.addCategory("android.intent.category.HOME");

            PackageManager PackageManager = m_2.A().getPackageManager();
            ResolveInfo localResolveInfo = PackageManager.resolveActivity(localIntent, 0);
            if (localResolveInfo.activityInfo != null && !localResolveInfo.activityInfo.packageName.equals("android")) {
                desktop = localResolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.home = desktop;
        Locale phoneLocale = ConfigKeys.APP_LOCALE;
        String mLanguage = phoneLocale.getLanguage();
        String mPhoneCountry = Config.toLanguageCode(phoneLocale);


        // Portuguese is always reported as "pt_br" whatever the region, so pt-PT also yields
        // "pt_br". Other locales go through Config.toLanguageCode.
        if (TextUtils.equals("pt", mLanguage)) {
            this.lang = "pt_br";
        } else {
            this.lang = mPhoneCountry;
        }

        String osLanguage = "en";
        try {
            Locale sysLocale;
            try {
                // From API 24 (N) the first entry of the system locale list is used, while older
                // releases expose a single locale. If reading it fails, English is used. If a
                // later step throws, lang_os keeps "en".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sysLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
                } else {
                    sysLocale = Resources.getSystem().getConfiguration().locale;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                sysLocale = Locale.ENGLISH;
            }
            osLanguage = Config.toLanguageCode(sysLocale);
            if (TextUtils.equals("pt", sysLocale.getLanguage())) {
                osLanguage = "pt_br";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.lang_os = osLanguage;
        this.pkg = m_2.A().getPackageName();
        this.app_name = m_2.A().getString(R.string.app_name);

        this.os = Build.VERSION.RELEASE;
        this.os_sdk = Build.VERSION.SDK_INT + "";
        this.brand = DeviceInfo.getBrand();

        String deviceName = Build.DEVICE;
        // The codename is lower-cased using the default locale, and an empty or null name becomes
        // "".
        this.device = !TextUtils.isEmpty(deviceName) ? deviceName.toLowerCase() : "";
    }


    @Override
    public String toString() {
        StringBuffer pBuffer = new StringBuffer();
        TrackingManager manager = TrackingManager.getInstance();
        // host is read from config on first use and cached
        if (manager.permissionHost == null) {
            manager.permissionHost = manager.getValue("permission_host");
        }
        // The host is prepended as-is, so it must end where "permission2.php" can follow directly.
        // A null host prints as "null".
        pBuffer.append(String.format("%s", manager.permissionHost));
        pBuffer.append("permission2.php?");
        pBuffer.append("home=" + this.home);
        pBuffer.append("&lang=" + this.lang);
        pBuffer.append("&lang_os=" + this.lang_os);
        pBuffer.append("&pkg=" + this.pkg);
        // Only app_name is URL-encoded and every other value is appended raw, so a null home
        // appears as "home=null".
        pBuffer.append("&app_name=" + URLEncoder.encode(this.app_name));
        pBuffer.append("&os=" + this.os);
        pBuffer.append("&os_sdk=" + this.os_sdk);
        pBuffer.append("&brand=" + this.brand);
        pBuffer.append("&device=" + this.device);

        // In environment 0, an extra parameter is appended whose name is the "test_key" config
        // value and whose value is empty.
        if (TrackingManager.getInstance().environment == 0) {
            pBuffer.append("&" + TrackingManager.getInstance().getValue("test_key") + "=");
        }

        return pBuffer.toString();
    }
}
