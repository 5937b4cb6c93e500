/*
 * Holds an immutable pair of a Disposable and an Observer, set once in the constructor, and either
 * may be null.
 */
package app.util;

import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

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
