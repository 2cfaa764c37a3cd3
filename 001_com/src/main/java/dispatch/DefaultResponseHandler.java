package dispatch;

import android.os.Handler;
import android.os.Looper;

import api.request.ApiBase;
import api.request.ApiManager;
import app.api.AccountTokenHandler;
import app.device.JsonUtils;
import callback.RequestListener;
import http.HttpResponse2;

import org.greenrobot.eventbus.EventBus;

/**
 * Parses the body into the request's target class (String or no class keeps the raw text), stores
 * it as the result, lets AccountTokenHandler act on a parsed bean's token status and hands the
 * request to its listener on the main thread; a request sent without a listener is posted on the
 * default EventBus instead.
 */
public class DefaultResponseHandler implements ResponseHandler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void handle(Object body, ApiBase api, RequestListener listener) {
        if (api == null) {
            return;
        }
        if (api.isHttpOk() && body instanceof String) {
            Class<?> target = api.getTargetClass();
            if (target == null || target == String.class) {
                api.setResult(body);
            } else {
                api.setResult(JsonUtils.fromJson((String) body, target));
                if (ApiManager.getInstance().getCache() != null) {
                    AccountTokenHandler.getInstance().handleStatusCode(api);
                }
            }
        } else if (!api.isHttpOk()) {
            api.setErrorCode(api.getHttpStatus());
        }
        deliver(api, listener);
    }

    @Override
    public void handleCached(HttpResponse2 response, ApiBase api, RequestListener listener) {
        handle(response == null ? null : response.getBody(), api, listener);
    }

    @SuppressWarnings("unchecked")
    private void deliver(final ApiBase api, final RequestListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ApiManager.ApiListener apiListener = ApiManager.getInstance().getListener();
                if (apiListener != null) {
                    if (api.hasValidResult()) {
                        apiListener.onSuccess(api);
                    } else {
                        apiListener.onFailure(api);
                    }
                }
                if (listener != null) {
                    listener.onResponse(api);
                } else {
                    EventBus.getDefault().post(api);
                }
            }
        });
    }
}
