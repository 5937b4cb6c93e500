// Stand-in for Firebase Storage's reference (firebase-storage is not served): a path in the in-memory store.
package com.google.firebase.storage;

public final class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString : "/" + pathString;
        String base = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return new StorageReference(storage, base + child);
    }

    /** Stores [bytes] and [metadata] under this path; the upload finishes at once. */
    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        synchronized (storage) {
            storage.files.put(getPath(), bytes.clone());
            storage.metadata.put(getPath(), metadata);
        }
        return new UploadTask(new UploadTask.TaskSnapshot(this, bytes.length));
    }
}
