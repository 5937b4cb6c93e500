// Generated-style view binding for layout fragment_subjects_payment_configuration.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Typed access to fragment_subjects_payment_configuration. It holds a toolbar and a loading view
 * as nested bindings, plus a title image and text, a ViewPager2 of stages, and the selected
 * package and period rows. It also holds a RecyclerView of selected subjects and an action button,
 * and it is built by inflate or bind.
 */
public final class FragmentSubjectsPaymentConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested views are held as their own binding objects, so their inner views are reached through
   * this field and through paymentContentLoadingView.
   */
  @NonNull
  public final ToolbarPaymentSubjectsBinding toolbarCreatePaymentSubjectsPlan;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView createPlanTextView;

  /**
   * stagesViewPager and recyclerViewSelectedSubjects are only stored; this binding sets no adapter
   * on either.
   */
  @NonNull
  public final ViewPager2 stagesViewPager;

  /**
   * Each selected row has its LinearLayout and its TextView as separate fields, so the container
   * and its text can be changed apart.
   */
  @NonNull
  public final LinearLayout selectedSubjectPackageLayout;

  @NonNull
  public final TextView selectedSubjectPackageTextView;

  @NonNull
  public final LinearLayout selectedPeriodLayout;

  @NonNull
  public final TextView selectedPeriodTextView;

  @NonNull
  public final RecyclerView recyclerViewSelectedSubjects;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ViewContentLoadingBinding paymentContentLoadingView;

  /**
   * Stores the nine views and two nested bindings as passed, with no checks.
   */
  public FragmentSubjectsPaymentConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarPaymentSubjectsBinding toolbarCreatePaymentSubjectsPlan,
      @NonNull ImageView titleImageView,
      @NonNull TextView createPlanTextView,
      @NonNull ViewPager2 stagesViewPager,
      @NonNull LinearLayout selectedSubjectPackageLayout,
      @NonNull TextView selectedSubjectPackageTextView,
      @NonNull LinearLayout selectedPeriodLayout,
      @NonNull TextView selectedPeriodTextView,
      @NonNull RecyclerView recyclerViewSelectedSubjects,
      @NonNull MaterialButton actionButton,
      @NonNull ViewContentLoadingBinding paymentContentLoadingView) {
    this.rootView = rootView;
    this.toolbarCreatePaymentSubjectsPlan = toolbarCreatePaymentSubjectsPlan;
    this.titleImageView = titleImageView;
    this.createPlanTextView = createPlanTextView;
    this.stagesViewPager = stagesViewPager;
    this.selectedSubjectPackageLayout = selectedSubjectPackageLayout;
    this.selectedSubjectPackageTextView = selectedSubjectPackageTextView;
    this.selectedPeriodLayout = selectedPeriodLayout;
    this.selectedPeriodTextView = selectedPeriodTextView;
    this.recyclerViewSelectedSubjects = recyclerViewSelectedSubjects;
    this.actionButton = actionButton;
    this.paymentContentLoadingView = paymentContentLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectsPaymentConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: with no parent, the root's XML layout params are dropped and the root is
    // added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectsPaymentConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false returns the ConstraintLayout root for bind instead of the parent; the root is
    // added to parent only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_subjects_payment_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in field order and stop at the first miss. Each nested binding is built
   * right after its view is found, so a missing title image is reported only after the toolbar
   * binding was already made.
   */
  @NonNull
  public static FragmentSubjectsPaymentConfigurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbarCreatePaymentSubjectsPlan;
      // The toolbar is first fetched as a plain View, since its typed form comes from the nested
      // binding.
      View toolbarCreatePaymentSubjectsPlan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreatePaymentSubjectsPlan == null) {
        break missingId;
      }
      // ToolbarPaymentSubjectsBinding.bind turns the found view into the nested binding before any
      // later view is checked.
      ToolbarPaymentSubjectsBinding binding_toolbarCreatePaymentSubjectsPlan = ToolbarPaymentSubjectsBinding.bind(toolbarCreatePaymentSubjectsPlan);

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.createPlanTextView;
      TextView createPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (createPlanTextView == null) {
        break missingId;
      }

      // The ViewPager2 is found like the plain views; the generic lookup returns it typed by the
      // local variable.
      id = R.id.stagesViewPager;
      ViewPager2 stagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stagesViewPager == null) {
        break missingId;
      }

      id = R.id.selectedSubjectPackageLayout;
      LinearLayout selectedSubjectPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedSubjectPackageLayout == null) {
        break missingId;
      }

      id = R.id.selectedSubjectPackageTextView;
      TextView selectedSubjectPackageTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedSubjectPackageTextView == null) {
        break missingId;
      }

      id = R.id.selectedPeriodLayout;
      LinearLayout selectedPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPeriodLayout == null) {
        break missingId;
      }

      id = R.id.selectedPeriodTextView;
      TextView selectedPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPeriodTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelectedSubjects;
      RecyclerView recyclerViewSelectedSubjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectedSubjects == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The loading view is the last lookup, so it is checked only when all ten earlier ones were
      // found.
      id = R.id.paymentContentLoadingView;
      View paymentContentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentContentLoadingView == null) {
        break missingId;
      }
      ViewContentLoadingBinding binding_paymentContentLoadingView = ViewContentLoadingBinding.bind(paymentContentLoadingView);

      // The root is cast to ConstraintLayout here; another root type throws ClassCastException
      // even after every child was found.
      return new FragmentSubjectsPaymentConfigurationBinding((ConstraintLayout) rootView, binding_toolbarCreatePaymentSubjectsPlan, titleImageView, createPlanTextView, stagesViewPager, selectedSubjectPackageLayout, selectedSubjectPackageTextView, selectedPeriodLayout, selectedPeriodTextView, recyclerViewSelectedSubjects, actionButton, binding_paymentContentLoadingView);
    }
    // id holds the value written just before the break, the first missing one, and its resource
    // name goes into the exception text; e.g. an absent actionButton gives a message naming
    // actionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
