// Part of the Cloud Firestore stand-in (see FirebaseFirestore).
package com.google.firebase.firestore;

public final class DocumentReference {
    final FirebaseFirestore firestore;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String id) {
        this.firestore = firestore;
        this.id = id;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(firestore, this, path);
    }
}
