/*
 * Declares one asynchronous token string source, delivered as an RxJava Single.
 */
package app.firebase;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public interface TokenProvider {

    @NotNull
    public abstract Single<String> getToken();
}
