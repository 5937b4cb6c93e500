package app.glide.loader;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/** Loads data directly from an in-memory byte array. */
public final class b_2<Data> implements ModelLoader<byte[], Data> {

  public final b_3<Data> a;

  public b_2(b_3<Data> converter) {
    a = converter;
  }

  @Override
  public final ModelLoader.LoadData<Data> buildLoadData(@NonNull byte[] model, int width,
                                     int height,
                                     @NonNull Options options) {
    // The same array is used as the key and as the fetcher's data, without a copy. Mutating the
    // array after the request changes what gets loaded.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new c_2<>(model, a));
  }

  @Override
  public final boolean handles(@NonNull byte[] model) {
    // Every byte array is accepted, including an empty one.
    return true;
  }

  public static final class c_2<Data> implements DataFetcher<Data> {
    public final byte[] a;
    public final b_3<Data> b;

    public c_2(byte[] bytes, b_3<Data> converter) {
      a = bytes;
      b = converter;
    }

    @Override
    public final void loadData(@NonNull Priority priority,
        @NonNull DataFetcher.DataCallback<? super Data> callback) {
      // The conversion runs on the calling thread inside loadData, so the result is ready before
      // this method returns.
      callback.onDataReady(b.a(a));
    }

    @Override
    public final void cleanup() {
      // Nothing to release for an in-memory array.
    }

    @Override
    public final void cancel() {
      // Loading completes synchronously, so there is nothing to cancel.
    }

    @NonNull
    @Override
    public final Class<Data> getDataClass() {
      return b.getDataClass();
    }

    @NonNull
    @Override
    public final DataSource getDataSource() {
      // The bytes are already in memory, so the source is reported as local.
      return DataSource.LOCAL;
    }
  }

  /**
   * Factory for loading {@link InputStream}s from byte[]s.
   */
  public static final class d_2 implements ModelLoaderFactory<byte[], InputStream> {
    @Override
    @NonNull
    public final ModelLoader<byte[], InputStream> build(
        @NonNull MultiModelLoaderFactory multiFactory) {
      return new b_2<>(new b_3<InputStream>() {
        @Override
        public InputStream a(byte[] bytes) {
          return new ByteArrayInputStream(bytes);
        }

        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }
      });
    }

    @Override
    public final void teardown() {
      // The factory holds nothing to release.
    }
  }

  /**
   * Factory for loading {@link ByteBuffer}s from byte[]s.
   */
  public static final class a_2 implements ModelLoaderFactory<byte[], ByteBuffer> {
    @NonNull
    @Override
    public final ModelLoader<byte[], ByteBuffer> build(
        @NonNull MultiModelLoaderFactory multiFactory) {
      return new b_2<>(new b_3<ByteBuffer>() {
        @Override
        public ByteBuffer a(byte[] bytes) {
          // wrap shares the array instead of copying it. A 10-byte array gives a buffer with
          // position 0 and limit 10.
          return ByteBuffer.wrap(bytes);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
          return ByteBuffer.class;
        }
      });
    }

    @Override
    public final void teardown() {
      // The factory holds nothing to release.
    }
  }


  public interface b_3<Data> {
    /**
     * Converts a set of bytes into an instance of type Data.
     *
     * @param bytes The byte array to convert.
     */
    Data a(byte[] bytes);

    /**
     * Returns the data type for instances returned by {@link #a(byte[])}.
     */
    Class<Data> getDataClass();
  }
}
