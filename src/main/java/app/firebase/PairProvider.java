/*
 * Declares two asynchronous string sources, each delivered as an RxJava Single.
 */
package app.firebase;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public interface PairProvider {

    @NotNull
    public abstract Single<String> getFirst();

    @NotNull
    public abstract Single<String> getSecond();
}
