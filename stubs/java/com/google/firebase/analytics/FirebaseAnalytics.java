// Stand-in for Firebase Analytics, which is not served: events are dropped; a is the SDK's internal event sink.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
    }

    public static final class Sink {
        public void zzy(String name, Bundle params) {}
    }

    private static FirebaseAnalytics instance;
    public final Sink a = new Sink();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
