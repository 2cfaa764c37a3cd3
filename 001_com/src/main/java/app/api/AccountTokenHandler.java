/*
 * Checks a finished API request's result for account-token status codes and turns them into
 * listener callbacks on ApiManager. handleStatusCode serializes the result to JSON, reads it back
 * as a BaseBean and branches on its status. 40001 asks for a relogin, 40002 and 40003 report a
 * failed request, and 40000 reports a cancel. Any other non-zero code may show the server's
 * message as a toast. The 40000, 40002 and 40003 branches are skipped while the cache's l() check
 * is true, and parse failures are logged and sent as an analytics event instead of being thrown.
 */
package app.api;

import android.text.TextUtils;

import com.sina.sinaapilib.bean.BaseBean;
import com.sina.sinaapilib.bean.ErrorBean;

import java.util.HashMap;
import java.util.Map;

import api.request.ApiBase;
import api.request.ApiManager;
import app.device.JsonUtils;
import toast.ToastUtils;
import app.event.Event;
import log.Logger;

/**
 * 账号 token 监管器（验证器）
 */
public class AccountTokenHandler {

    /**
     * Holds the single instance, which is created once, the first time getInstance touches Holder.
     */
    private static class Holder {
        public static AccountTokenHandler instance = new AccountTokenHandler();
    }

    /**
     * 已通知失败的请求
     */
    private Map<Integer, ApiBase> pendingRequests = new HashMap<>();

    private AccountTokenHandler() {
    }

    public static AccountTokenHandler getInstance() {
        return Holder.instance;
    }

    /**
     * 处理状态码
     */
    public boolean handleStatusCode(ApiBase impl) {
        if (impl != null && impl.getResult() != null) {
            // When the cache's O() check is false, nothing is parsed and the caller gets false.
            if (!ApiManager.getInstance().getCache().O()) {
                return false;
            }
            BaseBean baseBean;
            // Declared outside the try so the catch can report whatever JSON was produced; if
            // serialization itself threw, it is still null and the report sends an empty string.
            String content = null;
            try {
                // The result is round-tripped through JSON so any result type can be read as a
                // BaseBean; a null bean fails on getStatus and ends in the catch below.
                content = JsonUtils.toJson(impl.getResult());
                // parse to BaseBean
                baseBean = JsonUtils.fromJson(content, BaseBean.class);
                int status = baseBean.getStatus();
                // A zero status is left to the caller: false means this handler took no action.
                if (status == 0) {
                    return false;
                }
                // Handled branches break and return true. Branches that return early, while
                // logging in or for an unlisted code, give false. Example: status 40003 while l()
                // is false logs an error, parses the ErrorBean, calls onRequestFailed(impl, type,
                // msg) and returns true.
                switch (status) {
                    case 40001:
                        handleRelogin(impl);
                        break;
                    case 40002:
                        // While l() is true, the code is dropped with an info log and false is
                        // returned before any listener call; the 40003 and 40000 branches do the
                        // same.
                        if (cancelIfLoggingIn(impl, status)) return false;

                        Logger.error("<user> 帐号过期 40002 接口url: " +
                                impl.getSignKey() + "接口返回: " + content
                        );
                        handleInvalidToken(impl, "sina_token_invalid");
                        break;
                    case 40003:
                        if (cancelIfLoggingIn(impl, status)) return false;

                        Logger.error("<user> 微博token过期 40003 接口url: " +
                                impl.getSignKey() + "接口返回: " + content
                        );
                        // parse to ErrorBean
                        ErrorBean errorBean = parseErrorBean(content, impl);
                        // The server message is passed on when the ErrorBean parsed; if parsing
                        // failed, the listener gets null.
                        notifyRequestFailed(impl,
                                "weibo_token_invalid",
                                errorBean != null ? errorBean.getMsg() : null);
                        break;
                    case 40000:
                        if (cancelIfLoggingIn(impl, status)) return false;

                        notifyRequestCanceled(impl);
                        break;
                    default:
                        // Other codes show the server message as a toast only for cache-enabled
                        // requests, which include those marked by handleRelogin; the result is
                        // still false.
                        if (impl.isCacheEnabled()) {
                            ErrorBean err = parseErrorBean(content, impl);
                            if (err != null && !TextUtils.isEmpty(err.getMsg())) {
                                ToastUtils.show(err.getMsg());
                            }
                        }
                        return false;
                }
                return true;
            } catch (Exception e) {
                // Any exception from parsing or from a listener callback is logged and reported
                // rather than rethrown, and the caller gets false.
                Logger.exception(e, "Exception ");
                reportTokenError("parse_base_bean",
                        impl.getResult().getClass().getName(),
                        content == null ? "" : content,
                        impl.getSignKey(),
                        e.getMessage()
                );
            }
        }
        return false;
    }

    private void handleInvalidToken(ApiBase impl, String type) {
        notifyRequestFailed(impl, type, null);
    }

    /**
     * Marks the request cache-enabled before handing it to the listener, so if it passes through
     * handleStatusCode again with an unlisted code, its message is toasted. Without a listener,
     * only the flag changes.
     */
    private void handleRelogin(ApiBase impl) {
        if (impl == null) {
            return;
        }
        impl.setCacheEnabled(true);
        if (ApiManager.getInstance().getListener() != null) {
            ApiManager.getInstance().getListener().onRelogin(impl);
        }
    }

    private void notifyRequestFailed(ApiBase impl, String type, String msg) {
        if (impl == null) {
            // ignore
            return;
        }
        if (ApiManager.getInstance().getListener() != null) {
            // The request sits in pendingRequests, keyed by hashCode, only while onRequestFailed
            // runs. Two requests with the same hash share one slot, and if the callback throws,
            // the remove below is skipped and the entry stays.
            pendingRequests.put(impl.hashCode(), impl);
            ApiManager.getInstance().getListener().onRequestFailed(impl, type, msg);
            pendingRequests.remove(impl.hashCode());
        }
    }

    private void notifyRequestCanceled(ApiBase impl) {
        if (impl == null) {
            // ignore
            return;
        }
        if (ApiManager.getInstance().getListener() != null) {
            ApiManager.getInstance().getListener().onRequestCanceled(impl);
        }
    }

    /**
     * 正在登录时，取消这些操作
     */
    private boolean cancelIfLoggingIn(ApiBase impl, int status) {
        if (impl == null) {
            return false;
        }
        // True only when the cache's l() check is true; callers then return false without
        // notifying the listener.
        if (ApiManager.getInstance().getCache().l()) {
            Logger.info("<user> 正在登陆中，取消" + status + "操作");
            return true;
        }
        return false;
    }

    /**
     * 解析 ErrorBean，失败时上报
     *
     * @return ErrorBean
     */
    private ErrorBean parseErrorBean(String content, ApiBase impl) {
        ErrorBean bean;
        try {
            // parse to ErrorBean
            bean = JsonUtils.fromJson(content, ErrorBean.class);
            return bean;
        } catch (Exception e) {
            Logger.exception(e, "Exception ");
            // The report reads impl.getResult(), so impl and its result must be non-null; both
            // callers have already checked them.
            reportTokenError("parse_error_bean",
                    impl.getResult().getClass().getName(),
                    content == null ? "" : content,
                    impl.getSignKey(),
                    e.getMessage()
            );
        }
        return null;
    }

    /**
     * Builds an event with method isTokenError. Its attributes hold the subtype, the result class
     * name (info), the JSON text (info2), the sign key (info3), the exception message (info4, only
     * when non-empty) and the send time in milliseconds.
     */
    private void reportTokenError(String subType,
        String Info, String info2, String info3, String msg) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "account_token_error");
            map.put("subtype", subType);
            map.put("info", Info);
            map.put("info2", info2);
            map.put("info3", info3);
            if (!TextUtils.isEmpty(msg)) {
                map.put("info4", msg);
            }
            map.put("stime", String.valueOf(System.currentTimeMillis()));
            new Event("_code", "apm")
                .setEventMethod("isTokenError")
                .addAttributes(map)
                .send();
        } catch (Exception e) {
            // Reporting failures are only printed, so they never replace the handling that
            // triggered the report.
            e.printStackTrace();
        }
    }
}
