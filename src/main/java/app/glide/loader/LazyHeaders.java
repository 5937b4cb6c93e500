package app.glide.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaderFactory;

/**
 * Headers whose values are built from per-key lists of header factories on first access.
 */
public final class LazyHeaders implements Headers {
  public final Map<String, List<LazyHeaderFactory>> headers;
  /**
   * Must stay volatile for the double-checked locking in getHeaders(); without it, another thread could see
   * a partly built map.
   */
  public volatile Map<String, String> c;

  public LazyHeaders(Map<String, List<LazyHeaderFactory>> headers) {
    // This is a read-only view of the caller's map, not a copy.
    this.headers = Collections.unmodifiableMap(headers);
  }

  /**
   * Returns the header values, built once and then cached. The returned map must not be modified.
   */
  @Override
  public final Map<String, String> getHeaders() {
    // The double check means b() runs at most once per instance, even when several threads call
    // getHeaders() concurrently.
    if (c == null) {
      synchronized (this) {
        if (c == null) {
          c = Collections.unmodifiableMap(b());
        }
      }
    }

    return c;
  }

  /** Joins the non-empty values built by each header's factories with commas. */
  public final Map<String, String> b() {
    Map<String, String> result = new HashMap<>();

    for (Map.Entry<String, List<LazyHeaderFactory>> entry : headers.entrySet()) {
      List<LazyHeaderFactory> factories = entry.getValue();
      StringBuilder sb = new StringBuilder();
      for (int i = 0, size = factories.size(); i < size; i++) {
        LazyHeaderFactory factory = entry.getValue().get(i);
        String headerValue = factory.buildHeader();
        // Null or empty values are skipped. Values "a" and "b" join as "a,b".
        if (!TextUtils.isEmpty(headerValue)) {
          sb.append(headerValue);
          if (i != (factories.size() - 1)) {
            sb.append(',');
          }
        }
      }

      String value = sb.toString();
      // A key whose values all come out empty is left out of the result entirely.
      if (!TextUtils.isEmpty(value)) {
        result.put(entry.getKey(), value);
      }
    }

    return result;
  }

  @Override
  public final boolean equals(Object o) {
    // Equality and hashCode use only the input map, never the cached c, so building the values
    // does not change either one.
    if (o instanceof LazyHeaders) {
      LazyHeaders other = (LazyHeaders) o;
      return headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public final String toString() {
    return "LazyHeaders{"
        + "headers=" + headers
        + '}';
  }

  @Override
  public final int hashCode() {
    return headers.hashCode();
  }

  public static final class StringHeaderFactory implements LazyHeaderFactory {
    @NonNull
    public final String value;

    public StringHeaderFactory(@NonNull String value) {
      this.value = value;
    }

    @Override
    public final String buildHeader() {
      return value;
    }

    @Override
    public final boolean equals(Object o) {
      if (o instanceof StringHeaderFactory) {
        StringHeaderFactory other = (StringHeaderFactory) o;
        return value.equals(other.value);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      return value.hashCode();
    }

    @Override
    public final String toString() {
      return "StringHeaderFactory{"
          + "value='" + value + '\''
          + '}';
    }
  }

  /**
   * Holds the default headers: the system User-Agent with control and non-ASCII characters
   * replaced by '?'.
   */
  public static final class a_2 {
    public static final Map<String, List<LazyHeaderFactory>> b;

    static {
      String defaultUserAgent = System.getProperty("http.agent");
      if (!TextUtils.isEmpty(defaultUserAgent)) {
        int length = defaultUserAgent.length();
        StringBuilder sb = new StringBuilder(defaultUserAgent.length());
        for (int i = 0; i < length; i++) {
          char c = defaultUserAgent.charAt(i);
          // Keeps tab and printable ASCII from 0x20 to 0x7E. For example, a newline or "ä" becomes
          // '?'.
          if ((c > '\u001f' || c == '\t') && c < '\u007f') {
            sb.append(c);
          } else {
            sb.append('?');
          }
        }
        defaultUserAgent = sb.toString();
      }
      Map<String, List<LazyHeaderFactory>> temp =
          new HashMap<>(2);
      // If http.agent is unset or empty, the default map stays empty and no User-Agent is sent.
      if (!TextUtils.isEmpty(defaultUserAgent)) {
        temp.put("User-Agent", Collections.<LazyHeaderFactory>singletonList(
            new StringHeaderFactory(defaultUserAgent)));
      }
      b = Collections.unmodifiableMap(temp);
    }

    /**
     * Every instance starts from the same shared, unmodifiable default map, which is built once
     * when the class loads.
     */
    public Map<String, List<LazyHeaderFactory>> a = b;
  }
}
