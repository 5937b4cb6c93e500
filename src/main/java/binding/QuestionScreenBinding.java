/*
 * Inflates and binds a screen whose root is a frame layout holding a submit button, a text input,
 * several nested layouts, a scroll view, a MathView, an ObservableWebView and a TestTopInfoView.
 * Both inflate overloads create the view tree and hand it to bind, which finds each required child
 * by ID in a fixed order and passes them all to the constructor. If any child is missing, bind
 * throws a NullPointerException naming the first missing ID, so bind either returns a fully
 * populated binding or throws.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView;
import ru.ixviza.androidapp.presentation.common.uicomponents.view.ObservableWebView;
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView;

public final class QuestionScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final LinearLayout answersLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MathView mathView;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ObservableWebView webView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final TestTopInfoView topInfoView;

    /**
     * Takes the eighteen views in the same order bind finds them; arguments are stored without
     * checks, so a direct caller must pass the right view for each slot.
     */
    public QuestionScreenBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton submitButton, @NonNull LinearLayout answersLayout,
            @NonNull TextView hintText, @NonNull EditText inputEdit,
            @NonNull LinearLayout optionsLayout, @NonNull LinearLayout contentLayout,
            @NonNull NestedScrollView scrollView, @NonNull MathView mathView,
            @NonNull TextView questionText, @NonNull LinearLayout extraLayout,
            @NonNull TextView counterText, @NonNull ConstraintLayout rootLayout,
            @NonNull ObservableWebView webView, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout infoLayout,
            @NonNull TestTopInfoView topInfoView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.answersLayout = answersLayout;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.optionsLayout = optionsLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.mathView = mathView;
        this.questionText = questionText;
        this.extraLayout = extraLayout;
        this.counterText = counterText;
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.infoLayout = infoLayout;
        this.topInfoView = topInfoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static QuestionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the inflater applies no layout params
    // from a parent to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs; with true it would return the parent. Attaching is then done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionScreenBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; each step assigns it before the lookup so that on a break it
    // names the missing view. Lookups run in constructor order, and when several views are missing
    // only the first in that order is reported.
    int id;
    missingId: {
      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.answersLayout;
      LinearLayout answersLayout = ViewBindings.findChildViewById(rootView, id);
      if (answersLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The lookup returns whatever type the assignment expects; a view of another class under
      // this ID fails with ClassCastException at this line instead of the missing-ID error.
      id = R.id.mathView;
      MathView mathView = ViewBindings.findChildViewById(rootView, id);
      if (mathView == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // rootLayout is a constraint layout found inside the frame-layout root, distinct from
      // rootView itself.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // topInfoView is the last required child; passing this check means every lookup succeeded.
      id = R.id.topInfoView;
      TestTopInfoView topInfoView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoView == null) {
        break missingId;
      }

      // The frame layout cast comes only after all children are found, so a missing child is
      // reported even when the root type is also wrong.
      return new QuestionScreenBinding((FrameLayout) rootView, submitButton, answersLayout, hintText, inputEdit, optionsLayout, contentLayout, scrollView, mathView, questionText, extraLayout, counterText, rootLayout, webView, footerLayout, bottomLayout, infoLayout, topInfoView);
    }
    // getResourceName maps the ID left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
