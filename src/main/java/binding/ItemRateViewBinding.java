/*
 * Inflates item_rate_view and wraps its root, which must be a RateView, in a binding whose two
 * fields and getRoot all return that one view. No children are looked up. The only ways it can
 * fail are a null inflate result, which requireNonNull rejects with the message rootView, and a
 * root of another type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView;

/**
 * The layout's root is the RateView itself, so rootView and itemRateView always refer to the same
 * object.
 */
public final class ItemRateViewBinding implements ViewBinding {
    @NonNull
    public final RateView rootView;

    @NonNull
    public final RateView itemRateView;

    public ItemRateViewBinding(@NonNull RateView rootView, @NonNull RateView itemRateView) {
        this.rootView = rootView;
        this.itemRateView = itemRateView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false: parent, which may be null, only supplies layout params, and the
        // caller adds the view. The cast below throws if the root is not a RateView.
        View root = inflater.inflate(R.layout.item_rate_view, parent, false);
        // This check runs before the cast, so a null root fails with a NullPointerException naming
        // rootView rather than later on use.
        Objects.requireNonNull(root, "rootView");
        RateView itemRateView = (RateView) root;
        // The same instance is passed twice, which keeps rootView and itemRateView identical.
        return new ItemRateViewBinding(itemRateView, itemRateView);
    }

}
