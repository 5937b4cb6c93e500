/*
 * Binds a relative layout root to the single text view it contains: bind looks the text view up by
 * ID and either wraps both or throws naming the missing ID.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

public final class MessageLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textView;

    public MessageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
    // Set before the lookup so the code after the labeled block can name the view that failed.
    int id;
    missingId: {
      id = R.id.messageText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root assumes it is a relative layout; any other root type fails with
      // ClassCastException.
      return new MessageLayoutBinding((RelativeLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
