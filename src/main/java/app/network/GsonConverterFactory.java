package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.converter.Converter;
import app.converter.Retrofit;

import app.session.BaseSession;

/**
 * Builds Gson-backed converters in both directions, resolving the TypeAdapter for the requested
 * type from the same Gson instance.
 */
public final class GsonConverterFactory extends Converter.Factory {

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public final Converter requestBodyConverter(Type type) {
    // Gson caches adapters per type, so calling getAdapter on every request is cheap.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public final Converter<BaseSession, ?> responseBodyConverter(
          Type type, Annotation[] annotations, Retrofit retrofit
  ) {
    // Only the type chooses the adapter; the annotations and retrofit arguments have no effect
    // here.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
