package datasource;

import da.v_2;

import org.jetbrains.annotations.NotNull;

/**
 * Like ValueSource, but get is typed to v_2 of String.
 */
public interface StringSource {
    @NotNull
    v_2<String> get();
}
