/*
 * Fades the image in the fragment's RateListBinding in and out when NestedScrollOffsetListener
 * calls show or hide, animating alpha to 1 for fully visible and to 0 for fully transparent.
 */
package app.presentation.topicvideos;

import binding.RateListBinding;

import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment;

import app.scroll.NestedScrollOffsetListener;

public final class VideoListVisibilityController extends NestedScrollOffsetListener {
    public final TopicVideoListFragment fragment;

    /**
     * The fragment's binding must be a RateListBinding, or the casts in show and hide throw a
     * ClassCastException.
     */
    public VideoListVisibilityController(TopicVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void show() {
        ((RateListBinding) fragment.getBinding()).imageView.animate().alpha(1);
    }

    @Override
    public void hide() {
        ((RateListBinding) fragment.getBinding()).imageView.animate().alpha(0);
    }
}
