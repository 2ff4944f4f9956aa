// Part of the Cloud Firestore stand-in (see FirebaseFirestore).
package com.google.firebase.firestore;

public enum Source { DEFAULT }
