// Stand-in for FirebaseUI's Glide loader of storage files (not served): reads the bytes the storage stand-in holds.
package com.firebase.ui.storage.images;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Glide loader from storage reference to input stream, keyed by path; its fetcher answers at once
 * from the in-memory store, not over the network.
 */
public final class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    public static final class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
            // The loader holds nothing to release.
        }
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(reference.getPath()), new StorageFetcher(reference));
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        return true;
    }

    private static final class StorageFetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;

        StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // A copy of the last upload here; a path never uploaded fails with
            // FileNotFoundException, not StorageException.
            byte[] data = FirebaseStorage.getInstance().getUploaded(reference.getPath());
            if (data == null) {
                callback.onLoadFailed(new FileNotFoundException(reference.getPath()));
            } else {
                callback.onDataReady(new ByteArrayInputStream(data));
            }
        }

        @Override
        public void cleanup() {
            // A byte array stream holds no resource.
        }

        @Override
        public void cancel() {
            // Loading from memory finishes at once.
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
