// Generated-style view binding for layout item_learning_navigation.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Binds item_learning_navigation: a MaterialCardView root with one title TextView and one icon
 * ImageView.
 */
public final class ItemLearningNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot, keeping its MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView navigationTitleTv;

  @NonNull
  public final ImageView navigationIconIv;

  public ItemLearningNavigationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView navigationTitleTv,
      @NonNull ImageView navigationIconIv) {
    this.rootView = rootView;
    this.navigationTitleTv = navigationTitleTv;
    this.navigationIconIv = navigationIconIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_learning_navigation, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The title is checked first, so when both views are missing the message names
      // navigationTitleTv.
      id = R.id.navigationTitleTv;
      TextView navigationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitleTv == null) {
        break missingId;
      }

      id = R.id.navigationIconIv;
      ImageView navigationIconIv = ViewBindings.findChildViewById(rootView, id);
      if (navigationIconIv == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast then requires a MaterialCardView
      // root.
      return new ItemLearningNavigationBinding((MaterialCardView) rootView, navigationTitleTv, navigationIconIv);
    }
    // id still holds the failed lookup, for example R.id.navigationIconIv when only the icon is
    // missing, and is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
