/*
 * Holds twenty final view references for a screen rooted in a CoordinatorLayout. They include a
 * ViewPager2 with a dots indicator, two ShimmerFrameLayout containers, several labels, a card,
 * left and right panels, and five nested bindings for included layouts. Every reference comes
 * through the constructor, which assigns each argument to the field of the same name without
 * lookups or checks. getRoot returns the CoordinatorLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ShimmerPagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The pager and viewPagerDotsIndicator are held as separate fields, and nothing here links
     * them, so any connection between the two is made by the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * bottomShimmer and topShimmer are distinct containers; anything done to one, such as starting
     * its animation, does not affect the other.
     */
    @NonNull
    public final ShimmerFrameLayout bottomShimmer;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final DotsIndicator viewPagerDotsIndicator;

    @NonNull
    public final ShimmerFrameLayout topShimmer;

    /**
     * The three card fields are nested bindings of different types, each exposing the views of its
     * own included layout through its own fields.
     */
    @NonNull
    public final MaterialCardOnlyBinding cardOnly;

    @NonNull
    public final MaterialCardStandaloneBinding materialCardIcon;

    @NonNull
    public final MaterialCardFrameBinding materialCardStartEndIcon;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView pay;

    @NonNull
    public final ConstraintLayout leftPanel;

    /**
     * footerLayout and infoBlock are nested bindings too, so their inner views are reached through
     * them rather than through this class.
     */
    @NonNull
    public final SubjectsBinding footerLayout;

    @NonNull
    public final InfoBlockBinding infoBlock;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the field order exactly. Many share a type: five TextViews, two
     * LinearLayouts, two ShimmerFrameLayouts and two ConstraintLayouts. Swapped arguments of the
     * same type therefore compile without error and only show up at runtime as the wrong views in
     * the wrong fields.
     */
    public ShimmerPagerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout linearLayout, @NonNull ShimmerFrameLayout bottomShimmer,
            @NonNull MaterialCardView cardView, @NonNull TextView firstLabel,
            @NonNull TextView secondLabel, @NonNull DotsIndicator viewPagerDotsIndicator,
            @NonNull ShimmerFrameLayout topShimmer, @NonNull MaterialCardOnlyBinding cardOnly,
            @NonNull MaterialCardStandaloneBinding materialCardIcon,
            @NonNull MaterialCardFrameBinding materialCardStartEndIcon, @NonNull TextView thirdLabel,
            @NonNull TextView pay, @NonNull ConstraintLayout leftPanel,
            @NonNull SubjectsBinding footerLayout, @NonNull InfoBlockBinding infoBlock,
            @NonNull ConstraintLayout rightPanel, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.linearLayout = linearLayout;
        this.bottomShimmer = bottomShimmer;
        this.cardView = cardView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.viewPagerDotsIndicator = viewPagerDotsIndicator;
        this.topShimmer = topShimmer;
        this.cardOnly = cardOnly;
        this.materialCardIcon = materialCardIcon;
        this.materialCardStartEndIcon = materialCardStartEndIcon;
        this.thirdLabel = thirdLabel;
        this.pay = pay;
        this.leftPanel = leftPanel;
        this.footerLayout = footerLayout;
        this.infoBlock = infoBlock;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CoordinatorLayout, the outermost view that a caller attaches to the screen.
        return rootView;
    }
}
