/*
 * LinearSmoothScroller that snaps its target to the start of the list and then offsets the
 * computed vertical distance by a fixed 60 pixels; ScrollToPositionListener creates one per scroll
 * request.
 */
package topics;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import org.jetbrains.annotations.Nullable;

public final class TopSmoothScroller extends LinearSmoothScroller {
    /**
     * Pixel amount, not scaled by density, subtracted from every vertical distance this scroller
     * computes.
     */
    public final int topOffset = 60;

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller, androidx.recyclerview.widget.RecyclerView.SmoothScroller
    public int calculateDyToMakeVisible(@Nullable View view, int i) {
        // With the start snap, a target whose top sits 500 px below the list top gets -500 from
        // super; this returns -560, so the scroll runs 60 px beyond the start-aligned position.
        return super.calculateDyToMakeVisible(view, i) - this.topOffset;
    }

    // Snap the target item to the top of the list.
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int getVerticalSnapPreference() {
        return -1;
    }
}
