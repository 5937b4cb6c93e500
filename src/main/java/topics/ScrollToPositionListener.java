/*
 * One-shot global layout listener for the topics list. On the first layout pass it receives, it
 * unregisters itself from the RecyclerView's ViewTreeObserver. It then starts a TopSmoothScroller
 * toward the stored position through the given layout manager.
 */
package topics;

import android.content.Context;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentTopicListBinding;

import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListFragment;

public final class ScrollToPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TopicListFragment fragment;
    public final LinearLayoutManager layoutManager;
    public final int position;

    public ScrollToPositionListener(TopicListFragment topicListFragment, LinearLayoutManager linearLayoutManager, int i) {
        this.fragment = topicListFragment;
        this.layoutManager = linearLayoutManager;
        this.position = i;
    }

    /**
     * Removing itself first stops the scroll from restarting on every later layout pass, which
     * this callback would otherwise receive repeatedly.
     */
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ((FragmentTopicListBinding) this.fragment.getBinding()).topicsRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Context context = this.fragment.getContext();
        RecyclerView.SmoothScroller scroller = new TopSmoothScroller(context);
        // The target must be set before startSmoothScroll, which reads it when the scroll begins.
        scroller.setTargetPosition(this.position);
        this.layoutManager.startSmoothScroll(scroller);
    }
}
