package app.topics.actions;

import app.scroll.RecyclerScrollOffsetListener;
import ru.ixviza.androidapp.databinding.FragmentTopicsSearchBinding;
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment;

/**
 * Fades a view of the topics search screen out on hide and back in on show.
 */
public final class SearchFragmentFader extends RecyclerScrollOffsetListener {
    public final TopicsSearchFragment fragment;
    public SearchFragmentFader(TopicsSearchFragment fragment) { this.fragment = fragment; }

    @Override
    public void hide() {
        // Only alpha is animated, so the view keeps its layout space while hidden.
        ((FragmentTopicsSearchBinding) fragment.getBinding()).topicsSearchCountTv.animate().alpha(0f);
    }

    @Override
    public void show() {
        // Restores full opacity after hide().
        ((FragmentTopicsSearchBinding) fragment.getBinding()).topicsSearchCountTv.animate().alpha(1f);
    }
}
