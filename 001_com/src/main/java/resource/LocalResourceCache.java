package resource;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class LocalResourceCache {
    public static final int[] CommonLoadingView = R.styleable.CommonLoadingView;
    public static final int CommonLoadingView_isShowBackBgEmpty = R.styleable.CommonLoadingView_isShowBackBgEmpty;
    public static final int CommonLoadingView_isShowBackBgError = R.styleable.CommonLoadingView_isShowBackBgError;
    public static final int CommonLoadingView_isShowBackBgLoading = R.styleable.CommonLoadingView_isShowBackBgLoading;
    public static final int CommonLoadingView_loadEmptyType = R.styleable.CommonLoadingView_loadEmptyType;
}
