/*
 * Holds one item row: a LinearLayout with an icon and a label. Unlike the other bindings shown,
 * its root field is named container. getRoot returns it, and callers set the icon and text through
 * the two child fields.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ItemCategoryBinding(@NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView label) {
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return container;
    }

}
