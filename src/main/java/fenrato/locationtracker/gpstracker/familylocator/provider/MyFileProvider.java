/*
 * Attaches the base file provider to device-protected storage on API 24 and later, which is
 * available before the user unlocks the device.
 */
package fenrato.locationtracker.gpstracker.familylocator.provider;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Build;

import fileprovider.BaseFileProvider;

public class MyFileProvider extends BaseFileProvider {
    @Override // android.content.ContentProvider
    public final void attachInfo(Context context, ProviderInfo providerInfo) {
        Context storageContext;
        // The version check comes first because isDeviceProtectedStorage exists only from API 24.
        // A context that is already device-protected is used as is.
        if (Build.VERSION.SDK_INT < 24 || context.isDeviceProtectedStorage()) {
            storageContext = context;
        } else {
            storageContext = context.createDeviceProtectedStorageContext();
        }
        super.attachInfo(storageContext, providerInfo);
    }
}
