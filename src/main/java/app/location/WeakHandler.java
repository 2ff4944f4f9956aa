package app.location;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public final class WeakHandler<T extends WeakHandler.MessageCallback> extends Handler {
    public final WeakReference<T> ref;

    public WeakHandler(T t) {
        this.ref = new WeakReference<>(t);
        if (t instanceof Context) {
            new WeakReference((Context) t);
        } else if (t instanceof Fragment) {
            Context context = ((Fragment) t).getContext();
            if (context != null) {
                new WeakReference(context);
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        T callback = this.ref.get();
        if (callback != null) {
            try {
                callback.onMessage(msg);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public interface MessageCallback {
        void onMessage(Message message);
    }
}
