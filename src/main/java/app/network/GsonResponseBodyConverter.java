/*
 * Decodes a Retrofit response body into T: a JsonReader made by the given Gson reads the body's
 * character stream, the TypeAdapter parses one value, and the body is closed whatever the outcome.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import java.io.Reader;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    ResponseBody session = value;
    // The character reader is created once and cached on the body.
    Reader charReader = session.charStream();

    JsonReader reader = gson.newJsonReader(charReader);
    try {
      T result = adapter.read(reader);
      // After the value, anything but end of document means extra content, which is rejected with
      // JsonIOException rather than silently ignored.
      if (reader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      session.close();
    }
  }
}
