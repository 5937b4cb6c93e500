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

import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView;
import ru.ixviza.androidapp.presentation.common.uicomponents.view.ObservableWebView;
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView;

/**
 * Binding for the question screen. It mixes plain views with custom MathView, ObservableWebView
 * and TestTopInfoView types.
 */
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

    /**
     * Distinct from rootView: this ConstraintLayout is a separate field, and getRoot never returns
     * it.
     */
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
     * Eighteen references are stored unchecked. Many share the LinearLayout or TextView type, so a
     * mismatched argument order compiles silently.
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
        // Returns the FrameLayout root, not rootLayout or scrollView.
        return rootView;
    }
}
