package datasource;

import da.v_2;

import org.jetbrains.annotations.NotNull;

/**
 * get returns a raw, unparameterized v_2 and is annotated never null.
 */
public interface ValueSource {
    @NotNull
    v_2 get();
}
