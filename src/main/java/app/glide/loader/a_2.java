package app.glide.loader;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Loads local asset URIs ({@code file:///android_asset/...}) through an {@link AssetManager}.
 *
 * @param <Data> The type of data produced for the asset, for example an {@link InputStream} or a
 * {@link ParcelFileDescriptor}.
 */
public final class a_2<Data> implements ModelLoader<Uri, Data> {
  public final AssetManager a;
  public final a_3<Data> b;

  public a_2(AssetManager assetManager, a_3<Data> assetFetcherFactory) {
    a = assetManager;
    b = assetFetcherFactory;
  }

  @Override
  public final ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    // 22 is the length of the "file:///android_asset/" prefix
    return new ModelLoader.LoadData<>(new ObjectKey(uri), b.a(a, uri.toString().substring(22)));
  }

  @Override
  public final boolean handles(@NonNull Uri uri) {
    return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  /** Creates the fetcher that opens an asset path. */
  public interface a_3<Data> {
    DataFetcher<Data> a(AssetManager assetManager, String path);
  }

  /** Builds loaders that open assets as {@link ParcelFileDescriptor}s. */
  public static final class b_2
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, a_3<ParcelFileDescriptor> {
    public final AssetManager a;

    public b_2(AssetManager assetManager) {
      a = assetManager;
    }

    @Override
    @NonNull
    public final ModelLoader<Uri, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new app.glide.loader.a_2<>(a, this);
    }

    @Override
    public final void teardown() {
      // The factory holds nothing to release.
    }

    @Override
    public final DataFetcher<ParcelFileDescriptor> a(AssetManager assetManager,
        String path) {
      return new FileDescriptorAssetPathFetcher(assetManager, path);
    }
  }

  /** Builds loaders that open assets as {@link InputStream}s. */
  public static final class c_2 implements ModelLoaderFactory<Uri, InputStream>, a_3<InputStream> {
    public final AssetManager a;

    public c_2(AssetManager assetManager) {
      a = assetManager;
    }

    @Override
    @NonNull
    public final ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new app.glide.loader.a_2<>(a, this);
    }

    @Override
    public final void teardown() {
      // The factory holds nothing to release.
    }

    @Override
    public final DataFetcher<InputStream> a(AssetManager assetManager,
        String path) {
      return new StreamAssetPathFetcher(assetManager, path);
    }
  }
}
