package state;

import refresh.RefreshCallback;

/** A panel that shows a state (an icon, a message, a detail) and may offer a refresh. */
public interface StateView {
    void showContent(int res, String msg, String detail);

    void setIsShowOnLoading(boolean isShowOnLoading);

    void setStateVisible(boolean isVisible);

    void setRefreshCallback(RefreshCallback refreshCallback);
}
