/*
 * Declares a sink for encoded values: direct writes for null, each primitive, names and objects
 * passed with a Serializer2, plus beginWrite and beginArray, which return a ValueWriter for the
 * structure a Symbol describes. endWrite takes that descriptor plus an index.
 */
package app.serialization;

import app.kind.Symbol;
import org.jetbrains.annotations.NotNull;

import strategies.Serializer2;
import schema.SchemaDescriptor;

public interface ValueEmitter {

    @NotNull
    SchemaDescriptor getText();

    void writeNull();

    void writeByte(byte value);

    void writeShort(short value);

    void writeInt(int value);

    void writeLong(long value);

    void writeFloat(float value);

    void writeDouble(double value);

    void writeChar(char value);

    void writeFlag(boolean value);

    void writeName(@NotNull String name);

    <T> void writeObject(@NotNull Serializer2<? super T> serializer, T value);

    @NotNull
    ValueWriter beginWrite(@NotNull Symbol descriptor);

    void endWrite(@NotNull Symbol descriptor, int index);

    @NotNull
    ValueWriter beginArray(@NotNull Symbol descriptor, int size);

    void size();


}
