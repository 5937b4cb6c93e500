/*
 * Holds a material card view with an icon, a name in a material text view, and three plain text
 * views for value, status and date; the constructor stores each as given and getRoot returns the
 * card.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ResultCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * nameText is a MaterialTextView while the other three texts are plain TextView, so only it
     * carries the Material type.
     */
    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    public ResultCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView,
            @NonNull MaterialTextView nameText, @NonNull TextView valueText,
            @NonNull TextView statusText, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
