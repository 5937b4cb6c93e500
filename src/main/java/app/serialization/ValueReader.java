/*
 * Declares reads keyed by a Symbol descriptor and an element index, so callers pull fields of a
 * structure one at a time after beginObject. readValue and readNullable take a TypeToken2 and a
 * previous value; only readNullable may return null.
 */
package app.serialization;

import app.kind.Symbol;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strategies.TypeToken2;
import schema.SchemaDescriptor;

public interface ValueReader {
    void beginObject(@NotNull Symbol descriptor);

    @NotNull
    SchemaDescriptor getSchema();

    @NotNull
    String readString(@NotNull Symbol descriptor, int index);

    <T> T readValue(@NotNull Symbol descriptor, int index, @NotNull TypeToken2<T> deserializer, @Nullable T previousValue);

    @Nullable
    <T> T readNullable(@NotNull Symbol descriptor, int index, @NotNull TypeToken2<T> deserializer, @Nullable T previousValue);

    boolean readBoolean(@NotNull Symbol descriptor, int index);

    int readLength(@NotNull Symbol descriptor);

    long readLong(@NotNull Symbol descriptor);

    int readInt(@NotNull Symbol descriptor, int index);

    void close();

}
