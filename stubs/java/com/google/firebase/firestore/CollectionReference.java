// Part of the Cloud Firestore stand-in (see FirebaseFirestore): a sub-collection of a document is read from the
// replacement server; its JSON records become the documents' data (numbers as Long or Double).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final DocumentReference parent;

    CollectionReference(FirebaseFirestore firestore, DocumentReference parent, String path) {
        this.firestore = firestore;
        this.parent = parent;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, id);
    }

    public Task<QuerySnapshot> get(Source source) {
        TaskCompletionSource<QuerySnapshot> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                String doc = parent == null ? "" : parent.id;
                HttpURLConnection c = (HttpURLConnection) new URL(firestore.baseUrl + "firestore?doc="
                        + URLEncoder.encode(doc, "UTF-8")).openConnection();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) { in.transferTo(out); }
                JSONArray records = new JSONArray(out.toString(StandardCharsets.UTF_8.name()));
                List<DocumentSnapshot> documents = new ArrayList<>();
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    Map<String, Object> data = new HashMap<>();
                    for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        Object value = record.get(key);
                        data.put(key, value instanceof Integer ? Long.valueOf((Integer) value) : value);
                    }
                    documents.add(new DocumentSnapshot(data));
                }
                result.setResult(new QuerySnapshot(documents));
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }
}
