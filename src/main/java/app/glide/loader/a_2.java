package app.glide.loader;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads local asset URIs ({@code file:///android_asset/...}) through an {@link AssetManager}.
 *
 * @param <Data> The type of data produced for the asset, for example an {@link InputStream} or a
 * {@link ParcelFileDescriptor}.
 */
public final class a_2<Data> implements o_2 {
  public final AssetManager a;
  public final a_3<Data> b;

  public a_2(AssetManager assetManager, a_3<Data> assetFetcherFactory) {
    a = assetManager;
    b = assetFetcherFactory;
  }

  @Override
  public final o_2.a_2 buildLoadData(@NonNull Object model, int width, int height,
      @NonNull a0.h_2 options) {
    // The model must be a Uri; any other type throws ClassCastException. Callers are expected to
    // check handles() first.
    Uri uri = (Uri) model;
    // 22 is the length of the "file:///android_asset/" prefix
    return new o_2.a_2<>(new v0.b_2(uri), b.a(a, uri.toString().substring(22)));
  }

  @Override
  public final boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  /** Creates the fetcher that opens an asset path. */
  public interface a_3<Data> {
    com.bumptech.glide.load.data.d_2<Data> a(AssetManager assetManager, String path);
  }

  /** Builds loaders that open assets as {@link ParcelFileDescriptor}s. */
  public static final class b_2
      implements p_2<Uri, ParcelFileDescriptor>, a_3<ParcelFileDescriptor> {
    public final AssetManager a;

    public b_2(AssetManager assetManager) {
      a = assetManager;
    }

    @Override
    @NonNull
    public final o_2<Uri, ParcelFileDescriptor> build(s_2 multiFactory) {
      return new g0.a_2<>(a, this);
    }

    @Override
    public final com.bumptech.glide.load.data.d_2<ParcelFileDescriptor> a(AssetManager assetManager,
        String path) {
      return new com.bumptech.glide.load.data.h_2(assetManager, path);
    }
  }

  /** Builds loaders that open assets as {@link InputStream}s. */
  public static final class c_2 implements p_2<Uri, InputStream>, a_3<InputStream> {
    public final AssetManager a;

    public c_2(AssetManager assetManager) {
      a = assetManager;
    }

    @Override
    @NonNull
    public final o_2<Uri, InputStream> build(s_2 multiFactory) {
      return new g0.a_2<>(a, this);
    }

    @Override
    public final com.bumptech.glide.load.data.d_2<InputStream> a(AssetManager assetManager,
        String path) {
      return new com.bumptech.glide.load.data.m_2(assetManager, path);
    }
  }
}
