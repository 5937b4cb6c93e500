package app.glide.loader;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Loads data directly from an in-memory byte array. */
public final class b_2<Data> implements o_2<byte[], Data> {

  public final b_3<Data> a;

  public b_2(b_3<Data> converter) {
    a = converter;
  }

  @Override
  public final o_2.a_2 buildLoadData(@NonNull byte[] model, int width,
                                     int height,
                                     @NonNull a0.h_2 options) {
    // The same array is used as the key and as the fetcher's data, without a copy. Mutating the
    // array after the request changes what gets loaded.
    return new o_2.a_2<>(new v0.b_2(model), new c_2<>(model, a));
  }

  @Override
  public final boolean handles(@NonNull byte[] model) {
    // Every byte array is accepted, including an empty one.
    return true;
  }

  public static final class c_2<Data> implements com.bumptech.glide.load.data.d_2<Data> {
    public final byte[] a;
    public final b_3<Data> b;

    public c_2(byte[] bytes, b_3<Data> converter) {
      a = bytes;
      b = converter;
    }

    @Override
    public final void loadData(@NonNull com.bumptech.glide.g_2 priority,
        @NonNull com.bumptech.glide.load.data.d_2.a_2<? super Data> callback) {
      // The conversion runs on the calling thread inside loadData, so the result is ready before
      // this method returns.
      callback.c(b.a(a));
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
    public final a0.a_2 getDataSource() {
      // The bytes are already in memory, so the source is reported as local.
      return a0.a_2.LOCAL;
    }
  }

  /**
   * Factory for loading {@link InputStream}s from byte[]s.
   */
  public static final class d_2 implements p_2<byte[], InputStream> {
    @Override
    @NonNull
    public final o_2<byte[], InputStream> build(
        @NonNull s_2 multiFactory) {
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
  }

  /**
   * Factory for loading {@link ByteBuffer}s from byte[]s.
   */
  public static final class a_2 implements p_2<byte[], ByteBuffer> {
    @NonNull
    @Override
    public final o_2<byte[], ByteBuffer> build(
        @NonNull s_2 multiFactory) {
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
