// Stand-in for a new app process per test: Robolectric makes each test's Application in the one JVM, where the
// process-wide singletons of androidx.startup (AppInitializer) and androidx.lifecycle (ProcessLifecycleOwner) would
// stay tied to the first test's Application, its activities and its observers. Before each test's Application is
// made, this drops them as a new process would, so the startup initializers attach to that test's Application.
package stubhost;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import java.lang.reflect.Field;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            field(AppInitializer.class, "sInstance").set(null, null);
            Object owner = ProcessLifecycleOwner.get();
            field(ProcessLifecycleOwner.class, "startedCounter").setInt(owner, 0);
            field(ProcessLifecycleOwner.class, "resumedCounter").setInt(owner, 0);
            field(ProcessLifecycleOwner.class, "pauseSent").setBoolean(owner, true);
            field(ProcessLifecycleOwner.class, "stopSent").setBoolean(owner, true);
            field(ProcessLifecycleOwner.class, "registry").set(owner, new LifecycleRegistry(ProcessLifecycleOwner.get()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
