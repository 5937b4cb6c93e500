package app.util;

import org.jetbrains.annotations.Nullable;

import reactive.Disposable;
import reactive.Observer;

/**
 * Holds a Disposable and an Observer; both fields are final and either may be null.
 */
public final class PairHolder {
    @Nullable
    public final Disposable first;
    @Nullable
    public final Observer second;

    public PairHolder(@Nullable Disposable first, @Nullable Observer second) {
        this.first = first;
        this.second = second;
    }
}
