/*
 * Single shared entry point that sends ApiBase requests through an HTTP requester and routes each
 * response. Before sending, it applies a stored DNS config and, when a default host is set, a
 * redirect host. Responses from cache or with status 304 go to the cached-response handler; others
 * go to the retry policy, which either resends with the same callback or hands the body to the
 * response handler. The ApiCache that ApiBase reads its common params from is set only by
 * setListener.
 */
package api.request;

import account.UserAccount;

import app.api.ApiCache;
import app.api.DnsConfigStore;
import app.device.StringUtils;

import com.sina.sinaapilib.bean.DnsConfig;

import java.net.HttpURLConnection;

import callback.RequestListener;
import callback.ResponseCallback;

import dispatch.DefaultResponseHandler;
import dispatch.DefaultRetryPolicy;
import dispatch.HttpRequester;
import dispatch.Requester;
import dispatch.ResponseHandler;
import dispatch.RetryPolicy;

import engine.HttpDispatcher;

import http.HttpResponse2;

import logging.Logger;

/**
 * Networking interface
 */
public class ApiManager {

    private ApiCache cache;
    private DnsConfig dnsConfig;


    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ApiManager instance;

    private ApiListener listener;

    private String defaultHost = "";
   


    private Requester networkRequester;

    private RetryPolicy cacheChecker;
    
    private ResponseHandler syncRequester;

    private ApiManager() {
    	networkRequester = new HttpRequester();
        syncRequester = new DefaultResponseHandler();
        cacheChecker = new DefaultRetryPolicy();
        // Loaded once here and shared by every request sent through executeWithListener.
        dnsConfig = DnsConfigStore.loadDnsConfig();
    }

    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Resending with the same callback brings the retried response back through onResponse, so the
     * retry policy is asked again each time.
     */
    private void dispatchResponse(final ApiBase request, final HttpResponse2 response, final ResponseCallback callback, RequestListener args) {
    	if (cacheChecker.shouldRetry(request, response)) {
    		networkRequester.send(request, callback, args);
		}else {
			syncRequester.handle(response.getBody(), request, args);
		}
    }
    
    private void applyCustomUrl(ApiBase api, String defaultUrl) {
        api.setReplacementHost(defaultUrl);
        api.setSsl(true);
        api.setHost("newsapi.example");
    }

    /**
     * When getDefaultHost is blank, as with its initial empty value, the request is left as is;
     * otherwise it is pointed at that host over SSL and its retry count goes up by one.
     */
    private void applyRedirectUrl(ApiBase api) {
        if (api == null)  return;

        String url = getDefaultHost();

        if (!StringUtils.isBlank(url)){
            applyCustomUrl(api, url);
            api.incrementRetry();
        }
    }

    public void setListener(ApiListener listener) {
        // Until this runs, getCache returns null, and ApiBase then adds no common params.
        cache = UserAccount.getInstance();
        this.listener = listener;
    }

    public ApiCache getCache() {
        return cache;
    }

    public void cancel(ApiBase api) {
        if (null == api) {
            return;
        }
        // Exceptions from the dispatcher are logged and swallowed, so cancel does not pass them
        // on.
        try {
            HttpDispatcher.getInstance().cancel(api);
        } catch (Exception e) {
            Logger.log("cancel api error: " + e.getMessage());
        }
    }

    public void sendRequest(final ApiBase request, RequestListener args) {
        applyRedirectUrl(request);
        networkRequester.send(request, new ResponseCallback() {
			
			@Override
			public void onResponse(boolean success, HttpResponse2 response, RequestListener args) {
				if (success) {
					// A response served from cache or a 304 skips the retry policy.
					if (response.isFromCache() || response.getStatusCode() == HttpURLConnection.HTTP_NOT_MODIFIED) {
						syncRequester.handleCached(response, request, args);
					}else {
						dispatchResponse(request, response, this, args);
					}
				}else {
					dispatchResponse(request, response, this, args);
				}
			}
		}, args);
    }

    
    /**
     * Applies the DNS config to the request and sends it.
     * @param request needs to be executed
     */
    public <T extends ApiBase> void executeWithListener(T request, RequestListener<? super T> args) {
        if (null == request) {
            return;
        }
        // Overwrites any config already on the request; if the stored config is null, getDnsConfig
        // later creates an empty default.
        request.setDnsConfig(dnsConfig);
        sendRequest(request, args);
    }

	public void execute(ApiBase request) {
        executeWithListener(request, null);
    }

    public void execute(ApiBase request, RequestListener<ApiBase> listener) {
        executeWithListener(request, listener);
    }

    /**
     * Three callbacks must be implemented; the other three default to doing nothing.
     */
    public interface ApiListener {
        public void onSuccess(ApiBase request);
        public void onFailure(ApiBase request);
        public void onEvent(ApiBase request, String subType, String pointId);
        default void onRelogin(ApiBase request) {}
        default void onRequestFailed(ApiBase request, String type, String msg) {}
        default void onRequestCanceled(ApiBase request) {}
    }

    public String getDefaultHost() {
        return defaultHost;
    }
    
    public ApiListener getListener() {
		return listener;
	}
}
