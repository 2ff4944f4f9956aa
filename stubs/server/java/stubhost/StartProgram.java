// The start command: launches the app's launcher activity under Robolectric as a phone would, with the
// replacement server on loopback, prints the activity on top and writes a PNG of the screen it reaches.
package stubhost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import stubserver.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppProcessShadow.class, SignedPackageShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartProgram {
    /** The controller of the activity that the last launch left on top, to drive its lifecycle as the system would. */
    public static ActivityController<? extends Activity> top;

    /** Starts the launcher and follows each screen it starts, for up to {@code seconds} of app time; returns the top. */
    public static Activity launch(int seconds) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        top = Robolectric.buildActivity(launcherClass(intent), intent).setup();
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(top.get()).getNextStartedActivity();
            // intents for the system (the permission prompt, settings) have no component of the app's
            if (next != null && next.getComponent() != null) top = Robolectric.buildActivity(launcherClass(next), next).setup();
        }
        return top.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.startForApp();
        PushDelivery.install(server);
        try {
            Activity top = launch(Integer.getInteger("start.seconds", 5));
            System.out.println("On top: " + top.getClass().getName());
            View root = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = System.getProperty("start.png", "target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + file);
        } finally {
            server.stop();
        }
    }
}
