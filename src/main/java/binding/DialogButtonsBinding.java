/*
 * Holds a LinearLayout root with three actions: an AppCompatButton for cancel and two plain
 * TextViews used as delete buttons. The constructor only stores the references, so any click
 * handling is attached by the caller through these fields.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Both delete actions are typed TextView, so the AppCompatButton-specific API isn't available
     * on them through these fields.
     */
    @NonNull
    public final TextView deleteAllButton;

    @NonNull
    public final TextView deleteOneButton;

    public DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancelButton,
            @NonNull TextView deleteAllButton, @NonNull TextView deleteOneButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteAllButton = deleteAllButton;
        this.deleteOneButton = deleteOneButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
