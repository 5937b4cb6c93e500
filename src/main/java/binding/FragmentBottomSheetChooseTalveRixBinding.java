// Generated-style view binding.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class FragmentBottomSheetChooseTalveRixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chooseSubjectButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ContentLoadingViewBinding includedList;

  @NonNull
  public final RecyclerView subjectsRecyclerView;

  public FragmentBottomSheetChooseTalveRixBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chooseSubjectButton,
      @NonNull ImageView closeButton,
      @NonNull ContentLoadingViewBinding includedList,
      @NonNull RecyclerView subjectsRecyclerView) {
    this.rootView = rootView;
    this.chooseSubjectButton = chooseSubjectButton;
    this.closeButton = closeButton;
    this.includedList = includedList;
    this.subjectsRecyclerView = subjectsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
