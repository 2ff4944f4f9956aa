// Stand-in for Play services location: what updates the fused client is asked for.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private long interval = 3600000L, fastestInterval = 600000L, expirationDuration = Long.MAX_VALUE;
    private float smallestDisplacement;
    private int numUpdates = Integer.MAX_VALUE, priority = 102;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() { return interval; }
    public LocationRequest setInterval(long millis) { interval = millis; return this; }
    public long getFastestInterval() { return fastestInterval; }
    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public LocationRequest setSmallestDisplacement(float meters) { smallestDisplacement = meters; return this; }
    public int getNumUpdates() { return numUpdates; }
    public LocationRequest setNumUpdates(int n) { numUpdates = n; return this; }
    public long getExpirationDuration() { return expirationDuration; }
    public LocationRequest setExpirationDuration(long millis) { expirationDuration = millis; return this; }
    public int getPriority() { return priority; }
    public LocationRequest setPriority(int p) { priority = p; return this; }
}
