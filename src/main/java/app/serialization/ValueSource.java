/*
 * Declares a source of encoded values: beginRead returns a ValueReader for a described structure,
 * and the other reads return one primitive, string or TypeToken2-driven object each.
 */
package app.serialization;

import app.kind.Symbol;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strategies.TypeToken2;

public interface ValueSource {

    @NotNull
    ValueReader beginRead(@NotNull Symbol descriptor);

    int endRead(@NotNull Symbol descriptor);

    boolean isNull();

    @Nullable
    void skip();

    byte readByte();

    short readShort();

    int readInt();

    long readLong();

    float readFloat();

    double readDouble();

    char readChar();

    boolean readBoolean();

    @NotNull
    String readString();

    <T> T readObject(@NotNull TypeToken2<T> deserializer);
}
