/*
 * Decides, for each URL the article WebView would navigate to, whether the app handles it instead
 * of the page. shouldOverrideUrlLoading sends it through handleUrl: http(s) links may carry a
 * native_bridge command or be handed to the command listener, and other schemes go in turn to the
 * jsbridge host command, mailto, tel, jsbridge query or send-action handling, and finally an
 * external app lookup. Page start and finish update the loading flag and notify the loading
 * listener; load errors record their code on the attached article view.
 */
package browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sina.news.article.browser.JavascriptBridge;
import com.sina.news.article.browser.SinaArticleWebView;

import app.fragment.AppInfoUtils;
import app.fragment.PreferenceUtils;
import app.log.PageType;
import app.logcore.Logger;
import app.fragment.StringUtils;
import app.util2.AppContext;

import java.net.URLDecoder;
import java.util.List;

public class ArticleWebViewClient extends WebViewClient {

    private Context context;
    SinaArticleWebView.LoadingListener webViewListener;
    JavascriptBridge.ActionHandler commandListener;
    /**
     * True between onPageStarted and onPageFinished.
     */
    private boolean loading = false;
    /**
     * When true and a command listener exists, http(s) clicks are passed to the listener as
     * "urlClick" and not loaded.
     */
    private boolean interceptUrlClicks = false;
    /**
     * Set through setWebView; while null, jsbridge host commands fall through and error codes are
     * not recorded.
     */
    private SinaArticleWebView webView;

    public ArticleWebViewClient(Context context, SinaArticleWebView.LoadingListener webViewListener, JavascriptBridge.ActionHandler commandListener) {
        this.webViewListener = webViewListener;
        this.commandListener = commandListener;
        this.context = context;
    }

    private void callPhone(String action) {
        // ACTION_CALL places the call directly, not through the dialer screen.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + action));
        AppInfoUtils.startActivitySafely(context, intent);
    }

    /**
     * Compares a URI scheme against intent action strings, so a URI whose scheme is literally
     * android.intent.action.SEND, SENDTO or DIAL is launched with that action.
     */
    private boolean isSendAction(String action) {
        return action != null
                && (action.equals(Intent.ACTION_SENDTO)
                || action.equals(Intent.ACTION_SEND)
                || action.equals(Intent.ACTION_DIAL));
    }

    /**
     * Returns true for any URL with a scheme, even one no app can open, so the WebView never tries
     * to load it; blank or scheme-less URLs return false.
     */
    private boolean handleExternalUri(String url) {
        if (StringUtils.isBlank(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null || uri.getScheme() == null) {
            return false;
        } else {
            final Intent intent = new Intent();
            intent.setData(uri);
            final PackageManager pm = context.getPackageManager();
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            boolean supported = activities.size() > 0;
            if (!supported) {
                // No activity can handle it, so the URL is swallowed rather than loaded.
                return true;
            }
            // Only the first matching activity is checked against the whitelist.
            ResolveInfo resolveInfo = activities.get(0);
            ActivityInfo info = resolveInfo == null ? null : resolveInfo.activityInfo;
            // 外部应用须在白名单内才可打开
            if (info != null && !AppContext.getPackageName().equals(info.packageName)) {
                // A match inside this app skips the whitelist and launches without
                // FLAG_ACTIVITY_NEW_TASK; another app must be on the whitelist or nothing is
                // launched.
                List<String> list = PreferenceUtils.getH5CallAppWhiteList();
                if (list == null || !list.contains(info.packageName)) {
                    return true;
                }
                // NEW_TASK starts the other app in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            AppInfoUtils.startActivitySafely(context, intent);
            return true;
        }
    }

    /**
     * Handles jsbridge URIs that carry their command in the native_bridge query parameter, and
     * send-action schemes. Any jsbridge URI returns true, even when decoding fails or no listener
     * exists, so it is never loaded.
     */
    private boolean handleJsBridgeUri(String uri) {
        if (uri == null) {
            return false;
        }

        Uri ru = Uri.parse(uri);
        final Intent intent = new Intent();
        intent.setData(ru);
        if (ru.getScheme() != null && ru.getScheme().equals("jsbridge")) {
            try {
                String command = ru.getQueryParameter("native_bridge");
                if (command != null) {
                    // Percent escapes are decoded as UTF-8 and '+' becomes a space.
                    String actionCommand = URLDecoder.decode(command, "UTF-8");
                    if (commandListener != null) {
                        commandListener.executeCommand(null, actionCommand);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Any intent action is set only after the jsbridge check, so the intent built above
        // carries just the data here.
        if (isSendAction(ru.getScheme())) {
            intent.setAction(ru.getScheme());
            AppInfoUtils.startActivitySafely(context, intent);
            return true;

        }
        return false;
    }

    /**
     * Finds the first "native_bridge" anywhere in the URL and treats everything after the
     * following character as the action: a URL ending in ?native_bridge=open%20page yields
     * "open%20page", decoded to "open page". If the name ends the URL, substring throws and the
     * catch returns false.
     */
    private boolean handleNativeBridge(String url) {
        try {
            if (StringUtils.isBlank(url)) {
                return false;
            }

            int index = url.indexOf("native_bridge");
            if (index == -1) {
                return false;
            }

            String action = url.substring(index + "native_bridge".length() + 1);
            if (StringUtils.isBlank(action)) {
                return false;
            }

            if (commandListener != null) {
                commandListener.executeCommand("native_bridge", URLDecoder.decode(action, "UTF-8"));
            }
            // Returns true even without a listener, so the URL is still not loaded.
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private boolean handleUrl(WebView webView, String url) {
        if (isHttpUrl(url)) {
            // 优先处理远程执行Native
            if (handleNativeBridge(url)) {
                return true;
            }

            // 拦截所有Http URL点击，交由客户端处理
            if (interceptUrlClicks) {
                // With interception on but no listener, control falls through and the WebView
                // loads the link.
                if (commandListener != null) {
                    commandListener.executeCommand("urlClick", url);
                    return true;
                }
            }

            // 不拦截，继续处理
            return false;
        }

        // jsbridge://<command>
        Uri uri = Uri.parse(url);
        if (uri.getScheme() != null && uri.getScheme().equals("jsbridge")) {
            String command = uri.getHost();
            // Without an attached view this jsbridge URI continues to the mailto, tel and
            // handleJsBridgeUri checks.
            if (this.webView != null) {
                this.webView.callWindowFunction(command);
                return true;
            }
        }

        if (isMailto(url)) {
            sendMail(url);
            return true;
        } else if (isTelUrl(url)) {
            String phone = url.substring(4);//截去"tel:"前缀
            callPhone(phone);
            return true;
        }

        // 处理jsbridge Uri
        if (handleJsBridgeUri(url)) {
            return true;
        }

        // 处理其他外部URI
        return handleExternalUri(url);

    }

    private void sendMail(String url) {
        if (StringUtils.isBlank(url)) {
            return;
        }

        final MailTo mailTo = MailTo.parse(url);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Only the recipient is passed on; any subject or body in the mailto URL is dropped.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
        AppInfoUtils.startActivitySafely(context, intent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webViewListener != null) {
            webViewListener.onLoadingFinished();
        }
        // The listener is told of the finish before the loading flag is cleared; at start the flag
        // is set before the listener is told.
        setLoading(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        setLoading(true);
        if (webViewListener != null) {
            webViewListener.onLoadingStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Logger.error(PageType.BROWSER, "onReceivedError: errorCode：====" + errorCode + ", description: " + description);
        if (this.webView != null) {
            // The attached view keeps the error code; the listener isn't told.
            this.webView.setErrorCode(errorCode);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView loading the URL itself.
        if (handleUrl(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    private boolean isMailto(String url) {
        return (url == null) ? false : url.startsWith("mailto:");
    }

    private boolean isHttpUrl(String url) {
        return (url == null) ? false : (url.startsWith("http://") || url.startsWith("https://"));
    }

    private boolean isTelUrl(String url) {
        return (url == null) ? false : url.startsWith("tel:");
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setInterceptUrlClicks(boolean interceptUrlClicks) {
        this.interceptUrlClicks = interceptUrlClicks;
    }

    public void setWebView(SinaArticleWebView webView) {
        this.webView = webView;
    }
}
