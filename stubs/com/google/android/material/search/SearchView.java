// Stand-in for material's SearchView (newer than the pinned material 1.4.0): a FrameLayout whose views keep clear of the system bars.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class SearchView extends FrameLayout {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pads [view] by the system bar insets on top of [initialPadding]; the insets go on to the children. */
    public static WindowInsetsCompat a(SearchView searchView, View view, WindowInsetsCompat insets,
                                       ViewUtils.RelativePadding initialPadding) {
        boolean rtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        initialPadding.start += rtl ? right : left;
        initialPadding.end += rtl ? left : right;
        initialPadding.top += insets.getSystemWindowInsetTop();
        initialPadding.applyToView(view);
        return insets;
    }
}
