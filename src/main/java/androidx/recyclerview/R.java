package androidx.recyclerview;

public final class R {
    private R() { }
    public static final class attr {
        private attr() { }
        public static final int fastScrollEnabled = 2130969125;
        public static final int fastScrollHorizontalThumbDrawable = 2130969126;
        public static final int fastScrollHorizontalTrackDrawable = 2130969127;
        public static final int fastScrollVerticalThumbDrawable = 2130969128;
        public static final int fastScrollVerticalTrackDrawable = 2130969129;
        public static final int layoutManager = 2130969337;
        public static final int reverseLayout = 2130969712;
        public static final int spanCount = 2130969829;
        public static final int stackFromEnd = 2130969844;
        public static final int recyclerViewStyle = 2130969704;
    }
    public static final class dimen {
        private dimen() { }
        public static final int fastscroll_default_thickness = 2131165402;
        public static final int fastscroll_margin = 2131165403;
        public static final int fastscroll_minimum_range = 2131165404;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165434;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165435;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165436;
    }
    public static final class id {
        private id() { }
        public static final int item_touch_helper_previous_elevation = 2131362346;
    }
    public static final class styleable {
        private styleable() { }
        public static final int[] RecyclerView = new int[] {
                0x010100c4, 0x010100eb, 0x010100f1, 0x7f040225,
                0x7f040226, 0x7f040227, 0x7f040228,
                0x7f040229, 0x7f0402f9, 0x7f040470,
                0x7f0404e5, 0x7f0404f4
        };
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
    }
}
