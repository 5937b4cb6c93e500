/*
 * Holds a results screen rooted in a FrameLayout. It contains a score area, two cards each with a
 * RecyclerView and text, a button, and two nested bindings for a bar and a toolbar content block.
 * Fields are final and set once in the constructor, so each instance keeps the same views, and
 * getRoot returns the FrameLayout for attaching the whole screen.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ResultsScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * barContainer and content are binding objects rather than views, so their views are reached
     * one level deeper through these fields.
     */
    @NonNull
    public final LinearLayoutPairBinding barContainer;

    @NonNull
    public final CardView successCard;

    @NonNull
    public final RecyclerView answersRv;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final LinearLayout scoreContainerLl;

    @NonNull
    public final LinearLayout scoreRowLl;

    @NonNull
    public final CardView errorCard;

    @NonNull
    public final RecyclerView errorRv;

    @NonNull
    public final TextView errorTv;

    @NonNull
    public final TextView errorLabelTv;

    @NonNull
    public final ToolbarAppBarBinding2 content;

    @NonNull
    public final MaterialButton button;

    /**
     * Nine of the arguments share four view types (TextView, LinearLayout, CardView,
     * RecyclerView), so swapping two same-typed arguments compiles but binds the wrong view.
     */
    public ResultsScreenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutPairBinding barContainer,
            @NonNull CardView successCard, @NonNull RecyclerView answersRv, @NonNull TextView scoreTv,
            @NonNull LinearLayout scoreContainerLl, @NonNull LinearLayout scoreRowLl, @NonNull CardView errorCard,
            @NonNull RecyclerView errorRv, @NonNull TextView errorTv, @NonNull TextView errorLabelTv,
            @NonNull ToolbarAppBarBinding2 content, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.barContainer = barContainer;
        this.successCard = successCard;
        this.answersRv = answersRv;
        this.scoreTv = scoreTv;
        this.scoreContainerLl = scoreContainerLl;
        this.scoreRowLl = scoreRowLl;
        this.errorCard = errorCard;
        this.errorRv = errorRv;
        this.errorTv = errorTv;
        this.errorLabelTv = errorLabelTv;
        this.content = content;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
