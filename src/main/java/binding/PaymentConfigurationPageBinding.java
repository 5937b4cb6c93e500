/*
 * Inflates the payment configuration page layout and binds its loading container, promo card,
 * promo text, item list and step name in one call. inflate looks the children up by id in a fixed
 * order, with each lookup nested so it runs only if the one before succeeded, and throws on the
 * first absent view. A binding it returns therefore has every field set. The lookups live inside
 * inflate itself, so an already inflated view cannot be bound through this class.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.R;

/**
 * Binding for the payment configuration page. contentLoadingView wraps an included LinearLayout
 * rather than a plain view.
 */
public final class PaymentConfigurationPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull public final RecyclerView itemsRecyclerView;

    @NonNull public final ContainerBinding contentLoadingView;

    @NonNull public final MaterialCardView promoBlockCardView;

    @NonNull public final TextView promoTextView;

    @NonNull public final TextView stepNameTextView;

    public PaymentConfigurationPageBinding(@NonNull FrameLayout FragmentPaymentConfigurationPageBinding,
            @NonNull ContainerBinding contentLoadingView, @NonNull MaterialCardView promoBlockCardView,
            @NonNull TextView promoTextView, @NonNull RecyclerView itemsRecyclerView,
            @NonNull TextView stepNameTextView) {
        rootView = FragmentPaymentConfigurationPageBinding;
        this.itemsRecyclerView = itemsRecyclerView;
        this.contentLoadingView = contentLoadingView;
        this.promoBlockCardView = promoBlockCardView;
        this.promoTextView = promoTextView;
        this.stepNameTextView = stepNameTextView;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentConfigurationPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false takes layout parameters from parent without attaching, so view
        // stays the layout's own root for the lookups below.
        View view = inflater.inflate(R.layout.fragment_payment_configuration_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the view being looked up, so the exception below names exactly the one
        // that was absent.
        int id = R.id.contentLoadingView;
        View contentLoadingView = ViewBindings.findChildViewById(view, R.id.contentLoadingView);
        if (contentLoadingView != null) {
            // The found view is cast to LinearLayout and wrapped in its own binding; a view of
            // another type throws ClassCastException.
            ContainerBinding contentLoadingBinding = new ContainerBinding((LinearLayout) contentLoadingView);
            id = R.id.promoBlockCardView;
            MaterialCardView promoBlockCardView = (MaterialCardView) ViewBindings.findChildViewById(view,
                    R.id.promoBlockCardView);
            if (promoBlockCardView != null) {
                id = R.id.promoTextView;
                TextView promoTextView = (TextView) ViewBindings.findChildViewById(view, R.id.promoTextView);
                if (promoTextView != null) {
                    // The layout id recyclerViewItems feeds the itemsRecyclerView field.
                    id = R.id.recyclerViewItems;
                    RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                            R.id.recyclerViewItems);
                    if (itemsRecyclerView != null) {
                        id = R.id.signPercentImageView;
                        // Required by the layout but not kept in the binding.
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.signPercentImageView) != null) {
                            id = R.id.stepNameTextView;
                            TextView stepNameTextView = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.stepNameTextView);
                            if (stepNameTextView != null) {
                                // Throws ClassCastException if the layout's root is not a
                                // FrameLayout.
                                return new PaymentConfigurationPageBinding((FrameLayout) view,
                                        contentLoadingBinding, promoBlockCardView, promoTextView,
                                        itemsRecyclerView, stepNameTextView);
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with promoTextView absent, id is R.id.promoTextView, and the list, image
        // and step-name lookups never run. The message carries that id's full resource name from
        // getResourceName.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
