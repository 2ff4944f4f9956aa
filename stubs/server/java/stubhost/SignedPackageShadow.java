// Stand-in for the phone's package manager: an installed app has a signing certificate, which Robolectric's
// package records lack. This one is made from the package name; it matches no published certificate.
package stubhost;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class SignedPackageShadow extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        if (info.signatures == null && AppProcessShadow.PROCESS_NAME.equals(packageName)) {
            info.signatures = new Signature[] {new Signature(packageName.getBytes(StandardCharsets.UTF_8))};
        }
        return info;
    }
}
