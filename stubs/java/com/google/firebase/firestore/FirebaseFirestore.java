// Stand-in for Cloud Firestore, which is not served: reading a document's sub-collection asks the replacement
// server (GET firestore?doc=<document id>), which answers with the positions that user reported, one record each.
package com.google.firebase.firestore;

import android.app.Application;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final String baseUrl;

    private FirebaseFirestore(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The server is the app's backend: the system property api.base_url, else the app's string api_base_url. */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new FirebaseFirestore(System.getProperty("api.base_url",
                        app.getString(app.getResources().getIdentifier("api_base_url", "string", app.getPackageName()))));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, null, path);
    }
}
