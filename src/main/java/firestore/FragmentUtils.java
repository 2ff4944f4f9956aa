/*
 * Helpers for fragments that carry deferred work. One is a checked cast for fragments looked up by
 * tag. The others are platform and AndroidX fragment variants that each hold a list of pending
 * Runnables and drain it when the fragment stops.
 */
package firestore;

import android.app.Fragment;

import java.util.ArrayList;

public final class FragmentUtils {
    /**
     * Returns null for a null object. A wrong type becomes an IllegalStateException naming the
     * tag, the actual class and the expected class, instead of a bare ClassCastException.
     */
    public static <T> T castFragment(Class<T> cls, Object obj, String str) {
        if (obj == null) {
            return null;
        }
        try {
            return cls.cast(obj);
        } catch (ClassCastException e) {
            throw new IllegalStateException(androidx.activity.result.c_2.c("Fragment with tag '", str, "' is a ")
                    .append(obj.getClass().getName()).append(" but should be a ").append(cls.getName()).toString());
        }
    }

    public static final class LifecycleFragment extends Fragment {
        public PendingTasks pendingTasks = new PendingTasks();

        @Override
        public final void onStop() {
            super.onStop();
            PendingTasks pendingTasks2;
            // A fresh list is swapped in while the old one's monitor is held. Tasks queued during
            // the drain land in the new list, and the old tasks run without the lock held.
            synchronized (this.pendingTasks) {
                pendingTasks2 = this.pendingTasks;
                this.pendingTasks = new PendingTasks();
            }
            for (Runnable runnable : (ArrayList<Runnable>) pendingTasks2.tasks) {
                // Null entries are skipped rather than ending the drain.
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    public static class SupportLifecycleFragment extends androidx.fragment.app.Fragment {
        public PendingTasks pendingTasks = new PendingTasks();

        @Override
        public final void onStop() {
            super.onStop();
            PendingTasks pendingTasks2;
            // Same swap-then-run sequence as the platform variant above.
            synchronized (this.pendingTasks) {
                pendingTasks2 = this.pendingTasks;
                this.pendingTasks = new PendingTasks();
            }
            for (Runnable runnable : (ArrayList<Runnable>) pendingTasks2.tasks) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Shared container for queued Runnables; the list is raw, so the onStop loops cast it when
     * iterating.
     */
    public static final class PendingTasks {
        public final ArrayList tasks = new ArrayList<>();
    }
}
