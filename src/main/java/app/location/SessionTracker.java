package app.location;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionTracker {
    public static SessionTracker instance;
    public final CopyOnWriteArrayList listeners;
    public long createdAt;
    public long lastUpdatedAt;
    public int refCount;

    {
        this.createdAt = 0L;
        this.lastUpdatedAt = 0L;
        this.refCount = 1;
        this.listeners = new CopyOnWriteArrayList();
        this.lastUpdatedAt = this.createdAt = SystemClock.elapsedRealtime();
    }

}
