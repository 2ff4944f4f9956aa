// Stand-in for the Firebase Cloud Messaging delivery, which is not served: hands what the replacement server's
// /gapi/send addresses to this install's token to the app's registered FirebaseMessagingService, on the main thread.
package stubhost;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.m_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Collections;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.ReplacementServer;

public final class PushDelivery {
    private PushDelivery() {
    }

    /** Sets the server's push listener: a push to this install's token reaches the app's messaging service. */
    public static void install(ReplacementServer server) {
        Application app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(Looper.getMainLooper());
        server.setPushListener((token, data) -> {
            if (!token.equals(FirebaseMessaging.getInstance().getToken().getResult())) return;
            main.post(() -> deliver(app, data));
        });
    }

    private static void deliver(Application app, String data) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        if (found.isEmpty()) return;
        try {
            Class<? extends FirebaseMessagingService> type = Class.forName(found.get(0).serviceInfo.name)
                    .asSubclass(FirebaseMessagingService.class);
            FirebaseMessagingService service = Robolectric.buildService(type, event).create().get();
            // The relay puts the sent data under the one data key the app reads; its name is hidden in the app.
            service.onMessageReceived(new RemoteMessage(Collections.singletonMap(m_2.x("", ""), data)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
