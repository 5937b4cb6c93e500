package app.selnodex;

import com.selnodex.models.PaywallModel;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PaywallSource {

    /**
     * The returned Single is never null; forceLoad is passed through to implementations.
     */
    @NotNull
    Single<List<PaywallModel>> fetchPaywalls(boolean forceLoad);
}
