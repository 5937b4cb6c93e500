/*
 * Forwards ViewPager2 page selections to the learning presenter, passing each selected position to
 * the page controller after the base callback runs.
 */
package app.learning.ui;

import androidx.viewpager2.widget.ViewPager2;

import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;

public final class LearningPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final LearningFragment fragment;

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The fragment's presenter must already exist when the pager fires this.
        this.fragment.getPresenter().getPageController().selectPage(position);
    }

    public LearningPageChangeListener(LearningFragment fragment) {
        this.fragment = fragment;
    }
}
