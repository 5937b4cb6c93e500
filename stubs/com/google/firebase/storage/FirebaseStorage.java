// Stand-in for Firebase Storage (firebase-storage is not served): uploads are kept in memory by path.
package com.google.firebase.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseStorage {
    private static FirebaseStorage instance;

    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, StorageMetadata> metadata = new LinkedHashMap<>();

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The bytes last uploaded to [path], or null. */
    public synchronized byte[] getUploaded(String path) {
        byte[] data = files.get(path);
        return data == null ? null : data.clone();
    }
}
