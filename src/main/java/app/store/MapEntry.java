package app.store;

import org.jetbrains.annotations.NotNull;

/**
 * One keyed entry whose value can be read, replaced or removed; getKey is declared non-null.
 */
public interface MapEntry<T> {
    @NotNull String getKey();

    T getValue();

    void setValue(T value);

    void delete();
}
