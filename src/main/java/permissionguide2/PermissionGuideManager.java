/*
 * Picks the maker-specific screens for battery protection and autostart, and opens them either
 * directly or through PermissionGuideActivity's web guide. loadConfig fetches a
 * PermissionResponse, and loadVendorIntents turns it into protectIntent, autoStartIntent and
 * commonUrl, which this singleton keeps as shared state. showGuideDialog and hasProtectIntent read
 * those fields, so loadConfig or loadVendorIntents must run first. Until then both intents are
 * null, and the dialog falls through to the common web guide. openGuide launches one intent and
 * records in guideShownLiveData whether the web page was used.
 */
package permissionguide2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.f_2;

import app.autostart.BasicPermissionIntents;
import app.autostart.HuaweiPermissionIntents;
import app.autostart.LenovoPermissionIntents;
import app.autostart.OppoPermissionIntents;
import app.autostart.PackagePermissionIntents;
import app.autostart.PairedPermissionIntents;
import app.autostart.SamsungPermissionIntents;
import app.autostart.VivoPermissionIntents;

import config.Config;
import config.ConfigKeys;

import com.google.gson.internal.h_2;
import com.google.pguide.PermissionGuideActivity;
import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionParams;
import com.google.pguide.bean.PermissionResponse;

import dialogs.BaseDialog;

import device.DeviceInfo;

import guidecore.DismissKeyListener;
import guidecore.PermissionRowBinder;
import guidecore.TrackingManager;

import java.util.Locale;

import locale.LocaleHelper;

import fenrato.locationtracker.gpstracker.familylocator.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import permission.FcmSender;

public final class PermissionGuideManager {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    public static PermissionGuideManager instance;
    /**
     * A zero-length array used only as the monitor for getInstance.
     */
    public static final byte[] lock = new byte[0];
    /**
     * Server-supplied web guide address; when empty, showGuideDialog builds one from the
     * permission host.
     */
    public String commonUrl;
    /**
     * Battery-protection screen chosen by loadVendorIntents; counted as usable only when its b
     * intent is non-null.
     */
    public PermissionIntent protectIntent;
    /**
     * TRUE after openGuide opens the web guide, FALSE after it launches the intent directly.
     */
    public final MutableLiveData<Boolean> guideShownLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> permissionStateLiveData = new MutableLiveData<>();
    public PermissionIntent autoStartIntent;

    public PermissionGuideManager() {
        // postValue rather than setValue, because getInstance may be called off the main thread.
        this.guideShownLiveData.postValue(Boolean.FALSE);
    }

    public static PermissionGuideManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second check stops a thread that waited on the lock from replacing an
                // instance another thread just created.
                if (instance == null) {
                    instance = new PermissionGuideManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing for a null intent. With a non-empty url and h_2.l(context) true, it opens the
     * web guide with isCommonWeb false. Otherwise it launches the intent's b directly.
     */
    public final void openGuide(Context context, PermissionIntent permissionIntent) {
        if (permissionIntent == null) {
            return;
        }
        String.format("permissionType:%s, intentType:%d", new Object[]{permissionIntent.permissionType, permissionIntent.c});
        if (!TextUtils.isEmpty(permissionIntent.url) && h_2.l(context)) {
            int defaultFlag = PermissionGuideActivity.DEFAULT_FLAG;
            Intent intent = new Intent(context, PermissionGuideActivity.class);
            intent.putExtra("url", permissionIntent.url);
            intent.putExtra("permissionIntent", permissionIntent);
            intent.putExtra("isCommonWeb", false);
            context.startActivity(intent);
            // LiveData.setValue must run on the main thread, so openGuide has to be called there.
            this.guideShownLiveData.setValue(Boolean.TRUE);
        } else {
            this.guideShownLiveData.setValue(Boolean.FALSE);
            try {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(permissionIntent.b, -1);
                } else {
                    context.startActivity(permissionIntent.b);
                }
            } catch (Exception e) {
                // Only permissionType 2 has fallback screens; for any other type the failure is
                // just logged.
                e.printStackTrace();
                int permissionType = permissionIntent.permissionType;
                if (permissionType == 2) {
                    try {
                        if (TextUtils.equals("huawei", DeviceInfo.getBrand())) {
                            Intent intent2 = new Intent();
                            intent2.setClassName("com.android.settings", "com.android.settings.Settings$AppAndNotificationDashboardActivity");
                            // Each fallback is started only when f_2.j accepts it, and its own
                            // failure is caught below.
                            if (f_2.j(context, intent2)) {
                                context.startActivity(intent2);
                            }
                        } else if (TextUtils.equals("vivo", DeviceInfo.getBrand())) {
                            Intent intent3 = new Intent();
                            intent3.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                            // The vivo screen receives this app's package under the "packagename"
                            // key.
                            intent3.putExtra("packagename", context.getPackageName());
                            if (f_2.j(context, intent3)) {
                                context.startActivity(intent3);
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Fetches this device's permission screens from the guide server (PermissionParams' URL) and loads
     * them; offline or on any failure it loads an empty response, which leaves the common web guide.
     * Runs the request on the calling thread.
     */
    public final void loadConfig(Context context) {
        PermissionResponse permissionResponse = new PermissionResponse();
        if (h_2.l(context)) {
            Request request = new Request.Builder().url(new PermissionParams().toString()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A failed status or a missing body keeps the empty response created above.
                if (response.isSuccessful() && response.body() != null) {
                    permissionResponse = PermissionResponse.fromJson(response.body().string());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Exceptions here are logged, leaving whichever of the three fields were assigned before
        // the throw.
        try {
            loadVendorIntents(permissionResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no protect intent there is nothing to guide, so this reports true. Otherwise it asks
     * PowerManager about this package, and a null PowerManager counts as not ignored.
     */
    public final boolean isBatteryOptimizationIgnored() {
        if (!hasProtectIntent()) {
            return true;
        }
        String packageName = m_2.A().getPackageName();
        PowerManager powerManager = (PowerManager) m_2.A().getSystemService("power");
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(packageName);
    }

    public final boolean hasProtectIntent() {
        PermissionIntent permissionIntent = this.protectIntent;
        // Requires both the intent and its b launch target.
        return permissionIntent != null && permissionIntent.b != null;
    }

    public final void loadVendorIntents(PermissionResponse permissionResponse) {
        FcmSender fcmSender;
        // Brands must match these lowercase strings exactly. A null brand makes the string switch
        // throw NullPointerException, which loadConfig catches.
        switch (DeviceInfo.getBrand()) {
            case "huawei":
                fcmSender = new HuaweiPermissionIntents(permissionResponse);
                break;
            case "infinix":
                // Some classes serve two brands, told apart by the second argument. Here infinix
                // gets 0 and samsung gets 1.
                fcmSender = new SamsungPermissionIntents(permissionResponse, 0);
                break;
            case "lenovo":
                fcmSender = new LenovoPermissionIntents(permissionResponse, 0);
                break;
            case "meizu":
                fcmSender = new PackagePermissionIntents(permissionResponse, 0);
                break;
            case "motorola":
                fcmSender = new PairedPermissionIntents(permissionResponse, 0);
                break;
            case "nokia":
                fcmSender = new BasicPermissionIntents(permissionResponse);
                break;
            case "oppo":
                fcmSender = new OppoPermissionIntents(permissionResponse);
                break;
            case "samsung":
                fcmSender = new SamsungPermissionIntents(permissionResponse, 1);
                break;
            case "sony":
                fcmSender = new LenovoPermissionIntents(permissionResponse, 1);
                break;
            case "vivo":
                fcmSender = new VivoPermissionIntents(permissionResponse);
                break;
            case "xiaomi":
                fcmSender = new PackagePermissionIntents(permissionResponse, 1);
                break;
            case "zte":
                fcmSender = new PairedPermissionIntents(permissionResponse, 1);
                break;
            // Any unlisted brand gets no maker-specific source.
            default:
                fcmSender = null;
                break;
        }
        // Example: brand "samsung" whose matchesRom returns false falls back to the generic
        // FcmSender built on the same response.
        if (fcmSender == null || !fcmSender.matchesRom(m_2.A())) {
            fcmSender = new FcmSender(permissionResponse);
        }
        this.protectIntent = fcmSender.getProtectIntent(m_2.A());
        this.autoStartIntent = fcmSender.getAutoStartIntent(m_2.A());
        this.commonUrl = permissionResponse.commonUrl;
    }

    /**
     * If either intent is usable, it binds both rows in the dialog and shows it. Otherwise it
     * opens the common web guide, using commonUrl or a URL built from the permission host.
     */
    public final void showGuideDialog(Context context, BaseDialog baseDialog) {
        boolean hasProtectIntent = hasProtectIntent();
        PermissionIntent permissionIntent = this.autoStartIntent;
        // Same test as hasProtectIntent, applied to the autostart intent.
        boolean hasAutoStartIntent = permissionIntent != null && permissionIntent.b != null;
        if (hasProtectIntent || hasAutoStartIntent) {
            PermissionIntent protect = this.protectIntent;
            PermissionRowBinder rowBinder = new PermissionRowBinder(context, baseDialog, permissionIntent, protect);
            TableRow autoStartRow = baseDialog.autoStartRow;
            ImageView autoStartIcon = baseDialog.autoStartIcon;
            ImageView autoStartState = baseDialog.autoStartState;
            // Both rows are bound even when one intent is null. Each gets its own "on" drawable
            // and click event name.
            rowBinder.bindRow(context, baseDialog, baseDialog.protectRow, baseDialog.protectIcon, baseDialog.protectState,
                    R.drawable.pg_ic_permission_protect_on, protect, "PM_GUIDE_PROTECT_CLICK");
            rowBinder.bindRow(context, baseDialog, autoStartRow, autoStartIcon, autoStartState,
                    R.drawable.pg_ic_permission_auto_on, permissionIntent, "PM_GUIDE_AUTO_START_CLICK");
            // The dismiss listener receives the same row binder that set up the rows.
            baseDialog.setOnDismissListener(new DismissKeyListener(rowBinder));
            try {
                // Skips show when the dialog is already visible; an exception from show is logged,
                // not thrown.
                if (!baseDialog.isShowing()) {
                    baseDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String str = this.commonUrl;
            if (TextUtils.isEmpty(str)) {
                Locale locale = ConfigKeys.APP_LOCALE;
                LocaleHelper.hasLocaleCode(Config.languageTag(locale));
                TextUtils.equals("pt", locale.getLanguage());
                String packageName = m_2.A().getPackageName();
                StringBuilder sb = new StringBuilder();
                TrackingManager trackingManager = TrackingManager.getInstance();
                // Reads permission_host once and caches it on the TrackingManager singleton.
                if (trackingManager.permissionHost == null) {
                    trackingManager.permissionHost = trackingManager.getValue("permission_host");
                }
                sb.append(trackingManager.permissionHost);
                sb.append("static/");
                sb.append(packageName);
                // The result is host + "static/" + package + this path, always the English
                // template. No separator is inserted after the host, so the host value has to end
                // with a slash.
                sb.append("/templates/protectapp/en/common/guide.html?local=true");
                str = sb.toString();
            }
            PermissionIntent permissionIntent2 = this.protectIntent;
            int defaultFlag = PermissionGuideActivity.DEFAULT_FLAG;
            Intent intent = new Intent(context, PermissionGuideActivity.class);
            intent.putExtra("url", str);
            intent.putExtra("permissionIntent", permissionIntent2);
            // true marks the common page, unlike openGuide's false. protectIntent is passed even
            // when it is null.
            intent.putExtra("isCommonWeb", true);
            context.startActivity(intent);
        }
    }
}
