/*
 * Routes WebView chrome events to the article page's listeners. Load progress and page titles go
 * to the loading listener, file-choice requests go to the file chooser, and full-screen custom
 * views are reported to a custom-view listener while the shown view is kept until it is hidden.
 * Every forward checks its listener for null first, so any of them may be absent.
 */
package browser;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sina.news.article.browser.SinaArticleWebView;

public class ArticleChromeClient extends WebChromeClient {
    /**
     * The view currently shown full screen, or null when none is shown.
     */
    private View customView;
    private CustomViewListener customViewListener;
    SinaArticleWebView.LoadingListener webViewListener;
    SinaArticleWebView.FileChooser fileChooserListener;

    public ArticleChromeClient(Context context, SinaArticleWebView.LoadingListener webViewListener, SinaArticleWebView.FileChooser fileChooserListener) {
        this.webViewListener = webViewListener;
        this.fileChooserListener = fileChooserListener;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // Geolocation is always denied, and the last argument false means the answer is not
        // remembered for the origin.
        callback.invoke(origin, false, false);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // The hidden callback fires only for a view that was recorded by onShowCustomView and only
        // when a listener is set.
        if (customView != null && customViewListener != null) {
            customViewListener.onCustomViewHidden(customView);
        }
        // Cleared even without a listener, so a later hide doesn't report a stale view.
        customView = null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (webViewListener != null) {
            webViewListener.onLoadingProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webViewListener != null) {
            webViewListener.onReceiveTitle(title);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The listener hears about the view before it is stored in customView.
        super.onShowCustomView(view, callback);
        if (customViewListener != null) {
            customViewListener.onCustomViewShown(view);
        }
        customView = view;
    }

    /**
     * Callbacks for the start and end of full-screen custom views such as video.
     */
    public interface CustomViewListener {

        void onCustomViewShown(View view);

        void onCustomViewHidden(View view);
    }

    /**
     * With no accept type given, the chooser receives null.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        if (fileChooserListener != null) {
            fileChooserListener.choosePhoneFile(uploadFile, null);
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (fileChooserListener != null) {
            fileChooserListener.choosePhoneFile(uploadFile, acceptType);
        }
    }

    /**
     * The capture hint is dropped; only the accept type reaches the chooser.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (fileChooserListener != null) {
            fileChooserListener.choosePhoneFile(uploadFile, acceptType);
        }
    }
}
