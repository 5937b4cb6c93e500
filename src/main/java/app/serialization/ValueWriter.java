/*
 * Declares per-field writes inside a structure, keyed by a Symbol descriptor and, for most
 * methods, an element index; objects go through a Serializer2, and writeNullable accepts a null
 * value. endObject closes the structure.
 */
package app.serialization;

import app.kind.Symbol;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strategies.Serializer2;

public interface ValueWriter {

    void writeBoolean(@NotNull Symbol descriptor, int index, boolean value);

    void endObject(@NotNull Symbol descriptor);

    void writeInt(@NotNull Symbol descriptor, int index, int value);

    void writeString(@NotNull Symbol descriptor, int index, @NotNull String value);

    <T> void writeValue(@NotNull Symbol descriptor, int index, @NotNull Serializer2<? super T> serializer, T value);

    <T> void writeNullable(@NotNull Symbol descriptor, int index, @NotNull Serializer2<? super T> serializer, @Nullable T value);

    boolean isWritten(@NotNull Symbol descriptor);

    void writeLong(@NotNull Symbol descriptor, long value);
}
