package app.selnodex;

import com.selnodex.models.PaywallModel;

import da.v_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PaywallSource {

    /**
     * The returned v_2 is never null; forceLoad is passed through to implementations.
     */
    @NotNull
    v_2<List<PaywallModel>> fetchPaywalls(boolean forceLoad);
}
