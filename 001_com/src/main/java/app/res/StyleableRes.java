package app.res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class StyleableRes {
    public static final int[] HDBackView2 = R.styleable.HDBackView2;
    public static final int HDBackView2_forceDark = R.styleable.HDBackView2_forceDark;
    public static final int[] HDTopTabView = R.styleable.HDTopTabView;
    public static final int HDTopTabView_tabItemClass = R.styleable.HDTopTabView_tabItemClass;
    public static final int[] MainChannelView = R.styleable.MainChannelView;
    public static final int MainChannelView_channel_icon = R.styleable.MainChannelView_channel_icon;
    public static final int MainChannelView_channel_name = R.styleable.MainChannelView_channel_name;
    public static final int[] MaxHeightScrollView = R.styleable.MaxHeightScrollView;
    public static final int MaxHeightScrollView_maxHeight = R.styleable.MaxHeightScrollView_maxHeight;
    public static final int[] RatioLayout = R.styleable.RatioLayout;
    public static final int RatioLayout_ratio = R.styleable.RatioLayout_ratio;
    public static final int[] RoundBoundFocusArea = R.styleable.RoundBoundFocusArea;
    public static final int RoundBoundFocusArea_bound_radius = R.styleable.RoundBoundFocusArea_bound_radius;
    public static final int[] RoundBoundLayout = R.styleable.RoundBoundLayout;
    public static final int RoundBoundLayout_bound_radius = R.styleable.RoundBoundLayout_bound_radius;
    public static final int[] RoundBoundLinearLayout = R.styleable.RoundBoundLinearLayout;
    public static final int RoundBoundLinearLayout_bound_radius = R.styleable.RoundBoundLinearLayout_bound_radius;
    public static final int[] RoundBoundTextView = R.styleable.RoundBoundTextView;
    public static final int RoundBoundTextView_bound_radius = R.styleable.RoundBoundTextView_bound_radius;
    public static final int[] RoundSquareImageView = R.styleable.RoundSquareImageView;
    public static final int RoundSquareImageView_bound_radius = R.styleable.RoundSquareImageView_bound_radius;
}
