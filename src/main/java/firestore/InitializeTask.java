/*
 * Runnable that finishes client setup once a user is available. It blocks until the deferred user
 * resolves, then passes the context, that user and the settings to the client.
 */
package firestore;

import android.content.Context;

import credentials.CredentialUser;

import deferred.DeferredSource;
import deferred.Deferreds;

import java.util.concurrent.ExecutionException;

public final class InitializeTask implements Runnable {
    public final com.google.firebase.firestore.core.g_2 client;
    public final Context context;
    public final DeferredSource future;
    public final com.google.firebase.firestore.e_2 settings;

    public InitializeTask(com.google.firebase.firestore.core.g_2 client, DeferredSource future, Context context,
            com.google.firebase.firestore.e_2 settings) {
        this.client = client;
        this.future = future;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void run() {
        DeferredSource userSource = this.future;
        Context appContext = this.context;
        com.google.firebase.firestore.e_2 firestoreSettings = this.settings;
        com.google.firebase.firestore.core.g_2 firestoreClient = this.client;
        try {
            // Deferreds.await blocks the running thread until the user task completes, and its
            // result is cast to CredentialUser.
            firestoreClient.a(appContext, (CredentialUser) Deferreds.await(userSource.task), firestoreSettings);
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }
}
