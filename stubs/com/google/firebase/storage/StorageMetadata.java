// Stand-in for Firebase Storage's file metadata (firebase-storage is not served): custom key-value pairs.
package com.google.firebase.storage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only custom pairs, copied and frozen at build; real metadata also carries size.
 */
public final class StorageMetadata {
    private final Map<String, String> customMetadata;

    private StorageMetadata(Map<String, String> customMetadata) {
        this.customMetadata = Collections.unmodifiableMap(customMetadata);
    }

    public String getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    public static final class Builder {
        private final Map<String, String> customMetadata = new LinkedHashMap<>();

        public Builder setCustomMetadata(String key, String value) {
            customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(new LinkedHashMap<>(customMetadata));
        }
    }
}
