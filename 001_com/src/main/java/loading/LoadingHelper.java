package loading;

import android.graphics.drawable.Drawable;

import com.common.lib.widget.emptyview.CommonLoadingView;

import refresh.RefreshCallback;

/** Drives a page's loading/empty/error panel. */
public class LoadingHelper {
    private CommonLoadingView loadingView;

    public LoadingHelper(CommonLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hideAllStates();
        }
    }

    public void hide() {
        hideLoading();
    }

    public void showEmpty(int iconRes, String title, String detail) {
        if (loadingView != null) {
            loadingView.showEmpty(iconRes, title, detail);
        }
    }

    public void showError(int iconRes, String message) {
        if (loadingView != null) {
            loadingView.showError(iconRes, message);
        }
    }

    public boolean isLoading() {
        return loadingView != null && loadingView.isLoading();
    }

    public void setBackground(Drawable drawable) {
        if (loadingView != null) {
            loadingView.setLoadingBackground(drawable);
        }
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        if (loadingView != null) {
            loadingView.setRefreshCallback(refreshCallback);
        }
    }

    public void release() {
        loadingView = null;
    }
}
