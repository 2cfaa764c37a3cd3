/*
 * Holds one HTTP request's URL parts, query params, headers, cookies, signing data and response
 * state, and turns them into the final request URL. buildUri first fills the params with common
 * device, app and account values read from the ApiManager cache. It then encodes them after the
 * path, caches the result in queryString and may rewrite the host through applyReplacement.
 * buildFullUrl builds a URL from only the params already set, without the common ones. Caller-set
 * params mostly win, because common values go in through putParamOrEmpty, which keeps any
 * non-empty value already present. Status, result and server headers are stored back through
 * setters.
 */
package api.request;

import android.text.TextUtils;

import app.api.ApiConfig;
import app.device.AppContext;
import app.device.DeviceInfo;
import app.device.PrefUtils;
import app.device.StringUtils;

import com.sina.sinaapilib.bean.DnsConfig;

import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import cache.HttpCache;
import logging.Logger;
import network.GatewayConfig;
import network.RequestLogger;
import provider.ApiProvider;
import session.SeIdManager;
import signature.SignUtils;
import token.GAuthSigner;

public class ApiBase {

    private ApiProvider provider;
    
    /**
     * When non-null, hasValidResult also requires the result to be an instance of this class.
     */
    private Class<?> targetClass;

    private String baseUrl;
    private HttpCache cachePolicy;
    private int cacheMode;
    /**
     * Path plus query of the URL once buildUri or buildFullUrl(true) has made it; while non-empty,
     * buildUri reuses it instead of rebuilding, so params added later do not reach the URL from
     * buildUri.
     */
    private String queryString;

    /**
     * Stored by setPath as either empty or starting with a slash.
     */
    private String path;

    /**
     * Sent first in the query as resource=value, without URL encoding.
     */
    private String resource;

    /**
     * Host used by applyReplacement when no replacementHost is set; each "http" in it becomes
     * "https".
     */
    private String dnsIp;

    // request
    private ConcurrentMap<String, String> params;

    private HashMap<String, String> headers;

    private HashMap<String, String> cookies;

    /**
     * Created only when putServerHeaders first gets a non-empty map, so it is null before that.
     */
    private HashMap<String, String> serverHeaders;

    private Object payload;
    
    private long connectTimeout;
    private long readTimeout;

    private Object result;

    private int errorCode;
    
    private int retryCount;
    
    private boolean ssl;
    private String host;
    /**
     * Remembered by applyReplacement when baseUrl equals the gateway URL; once set, it is what
     * gets rewritten on every later call, whatever URL is passed in.
     */
    private String originalUri;
    /**
     * Takes priority over dnsIp in applyReplacement.
     */
    private String replacementHost;
    
    private int userMode;

    /**
     * Starts at -1 and stays there until setHttpStatus is called, so isHttpOk and hasValidResult
     * are false before a response.
     */
    private int httpStatus;
    private boolean cacheEnabled;

    private int requestMethod;
    private int requestType;
    /**
     * Set only by setSign; when non-null, getSign returns it instead of computing a signature.
     */
    private String sign;
    
    private DnsConfig dnsConfig;
    
    private RequestLogger logger = new RequestLogger();
    
    /**
     * Uses ApiConfig.baseUrl as the base URL; the second constructor takes the URL from the caller
     * and is otherwise the same.
     */
    public ApiBase(Class<?> targetClass) {
        cacheMode = 0;
        headers = new HashMap<String, String>();
        // A ConcurrentHashMap takes no null keys or values and iterates in no fixed order, so
        // query params do not follow insertion order; the put helpers turn null values into empty
        // strings first.
        params = new ConcurrentHashMap<String, String>();
        cookies = new HashMap<String, String>();
        this.targetClass = targetClass;
        httpStatus = -1;
        baseUrl = defaultBaseUrl();
    }
    public ApiBase(Class<?> targetClass, String url) {
        cacheMode = 0;
        headers = new HashMap<String, String>();
        params = new ConcurrentHashMap<String, String>();
        cookies = new HashMap<String, String>();
        this.targetClass = targetClass;
        httpStatus = -1;
        baseUrl = url;
    }

    public int getUserMode() {
        return userMode;
    }

    /***********************************************************************************************
     *  public methods
     **********************************************************************************************/
    
    public ConcurrentMap<String, String> getParams() {
        return params;
    }

    public String getQueryString() {
        return queryString;
    }

    public HashMap<String, String> getCookies() {
        return cookies;
    }

    public HttpCache getCachePolicy() {
        return cachePolicy;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    /**
     * The request's URL; subclasses that sign override this.
     */
    public String getSignKey() {
        return buildUri();
    }

    /**
     * Without setSign this runs buildUri, which adds the common params and fixes queryString as a
     * side effect.
     */
    public String getSign() {
        if (sign != null) {
            return sign;
        }
        return SignUtils.sign(getSignKey());
    }
    
    public boolean isSsl() {
        return ssl;
    }
    
    private String applyReplacement(String uri) {
        String tag = GatewayConfig.getGatewayUrl();
        if (tag.equals(baseUrl)) {
            originalUri = uri;
            logDebug(getClass(), "originalUri", "**originalUri:", originalUri);
        }
        if(!StringUtils.isBlank(originalUri)) {
            if (!TextUtils.isEmpty(replacementHost)) {
                // replaceFirst reads the gateway URL as a regular expression and changes only its
                // first match.
                String uriReplace_mianliuliang = originalUri.replaceFirst(tag, replacementHost);
                logDebug(getClass(), "replaceUri", "**uriReplace_mianliuliang:", uriReplace_mianliuliang);
                return uriReplace_mianliuliang;
            }else if (!TextUtils.isEmpty(dnsIp)) {
                String dnsIpReplace = dnsIp.replace("http", "https");
                String uriReplace_dnsIp = originalUri.replaceFirst(tag, dnsIpReplace);
                logDebug(getClass(), "replaceUri", "**uriReplace_dnsIp:", uriReplace_dnsIp);
                return uriReplace_dnsIp;
            }else {
                return uri;
            }
        }else {
            return uri;
        }
    }
    
    public boolean isHttpOk() {
        return httpStatus == 200;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Incremented by ApiManager each time it applies a redirect host; read back with
     * getRetryCount.
     */
    public void incrementRetry() {
        retryCount++;
    }

    /**
     * Called only from addCommonParams after its null-cache check; the param is left out when the
     * cached value is null.
     */
    private void addAdTestInfo() {
        String adTestInfo = ApiManager.getInstance().getCache().getAdTestInfo();
        if (adTestInfo != null) {
            putParamOrEmpty("adTestInfo", adTestInfo);
        }
    }

    /**
     * Adds account params and the gsid header. An empty uid is sent as an empty string; ssoVer is
     * "2" when the cache reports the second SSO version, else "3".
     */
    private void addAccountParams() {
        if (ApiManager.getInstance().getCache() == null) {
            return;
        }
        String weiboUid = ApiManager.getInstance().getCache().getWeiboUid();
        if (TextUtils.isEmpty(weiboUid)){
            weiboUid = "";
        }
        putParamOrEmpty("weiboUid", weiboUid);
        putParamOrEmpty("aId", ApiManager.getInstance().getCache().getAid());

        putParamOrEmpty("loginType", ApiManager.getInstance().getCache().getLoginType());
        // putHeader overwrites any existing gsid header, unlike the param helpers, which keep
        // non-empty values.
        putHeader("gsid", ApiManager.getInstance().getCache().getGsid());
        putParamOrEmpty("ssoVer", ApiManager.getInstance().getCache().isSsoVersion2() ? "2" : "3");
    }
    
    /**
     * Both version params are added only when the cache reports the service as available;
     * otherwise neither is set.
     */
    private void addVersionParams() {
        if (ApiManager.getInstance().getCache() == null) {
            return;
        }
        boolean isActive = ApiManager.getInstance().getCache().isHmsAvailable();
        if (!isActive) {
            return;
        }
        String agVer = ApiManager.getInstance().getCache().getAgVersion();
        putParamOrEmpty("agVer", agVer);
        putParamOrEmpty("hmsVer", ApiManager.getInstance().getCache().getHmsVersion());
    }
    
    /**
     * The store version is added only when the cache flags the device as that vendor's.
     */
    private void addOppoVersion() {
        if (ApiManager.getInstance().getCache() == null) {
            return;
        }
        boolean isActive = ApiManager.getInstance().getCache().isOppoDevice();
        if (!isActive) {
            return;
        }
        String oppoAppStoreVer = ApiManager.getInstance().getCache().getOppoAppStoreVersion();
        putParamOrEmpty("oppoAppStoreVer", oppoAppStoreVer);
    }

    /**
     * Unlike the two methods above, this adds both params whenever a cache exists, as empty
     * strings when the values are missing.
     */
    private void addVivoParams() {
        if (ApiManager.getInstance().getCache() == null) {
            return;
        }
        String vivoRomVersion = ApiManager.getInstance().getCache().getVivoRomVersion();
        putParamOrEmpty("vivoRomVer", vivoRomVersion);
        String vivoAppStoreVer = ApiManager.getInstance().getCache().getVivoAppStoreVersion();
        putParamOrEmpty("vivoAppStoreVer", vivoAppStoreVer);
    }

    /**
     * Common params are added before encoding, so they share one query with the caller's params;
     * repeated calls keep existing non-empty values, except close_ad and userMode, which are
     * overwritten each time.
     */
    protected String buildRequestQuery(String path){
        addCommonParams();
        return buildQueryString(path);
    }

    /**
     * Joins path and params as path&k=v&k2=v2, URL-encoding only the values, in UTF-8. A separator
     * goes before each pair once the builder is non-empty, so a path is followed by "&": path "/a"
     * with {x: "a b"} gives "/a&x=a+b". A value that fails to encode is sent as empty.
     */
    private String buildQueryString(String path){
        StringBuilder baseQuery = new StringBuilder(1024);

        if (!TextUtils.isEmpty(path)) {
            baseQuery.append(path);
        }
        for (String pName : params.keySet()) {
            if (TextUtils.isEmpty(pName)) {
                continue;
            }
            String encodeValue = "";
            try {
                encodeValue = URLEncoder.encode(params.get(pName), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (0 != baseQuery.length()) {
                baseQuery.append("&");
            }

            baseQuery.append(pName).append("=").append(encodeValue);
        }

        return baseQuery.toString();
    }

    private String getPathFromUrl(String url) {
        try {
            URL parsedUrl = new URL(url);
            String path = parsedUrl.getFile();
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        } catch (Exception e) {
            Logger.e(e,"getPathFromUrl error!");
        }
        return "";
    }

    /**
     * Puts resource=value& in front of the common-plus-caller query when resource is set, so
     * resource "top" with query a=1 gives resource=top&a=1.
     */
    private String buildResourceQuery() {
        String resourceParam = "resource";
        String baseQuery = buildRequestQuery("");
        if (baseQuery != null) {
            StringBuilder baseQueryBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(resource)) {
                baseQueryBuilder.append(resourceParam).append("=").append(resource).append("&");
            }
            baseQuery = baseQueryBuilder.append(baseQuery).toString();
        }
        return baseQuery;
    }

    /**
     * Uses only the params already set; common params are added only when buildUri builds the URL.
     */
    public String getUrl() {
        return buildFullUrl(false);
    }

    /*
     * A baseUrl that already has a query keeps its path and query in front of the common params.
     */
    public String buildUri() {
        // No URL can be built without a base, so a null baseUrl fails here with
        // InvalidParameterException.
        if (baseUrl == null) {
            throw new InvalidParameterException("must set baseUrl for API request");
        }
        // Built once, then reused: a second call returns the same query even if params changed,
        // unless buildFullUrl(true) has replaced it.
        if (TextUtils.isEmpty(queryString)) {
            if (baseUrl.contains("?")) {
                String tag = "&";
                if (baseUrl.endsWith("&")) {
                    tag = "";
                }
                String tmpPath = getPathFromUrl(baseUrl);
                queryString = tmpPath + tag + buildResourceQuery();
                baseUrl = baseUrl.replace(tmpPath,"");
            } else {
                // Picks the joiner between path and query: "/?" with no path, "&" if the path
                // already holds a query, else "?"; path /list gives /list?query.
                String tag = "?";
                if (TextUtils.isEmpty(path)) {
                    tag = "/?";
                } else if (path.contains("?")) {
                    tag = "&";
                }
                queryString = (!TextUtils.isEmpty(path) ? path : "") + tag + buildResourceQuery();
            }
        }

    	String finalUrl = baseUrl + queryString;
    	logDebug(getClass(), "getUri", "**uri:", finalUrl);
    	// The host rewrite runs on every call, also when queryString was already cached.
    	return applyReplacement(finalUrl);
    }
    
    public String buildFullUrl(boolean renewUri) {
    	// A null path starts the builder empty, so the first param gets no leading "&".
    	String query = buildQueryString(null);
    	String url = getBaseUrl()+(TextUtils.isEmpty(path)?"":path);
    	if (!StringUtils.isEmpty(query)) {
    		StringBuilder urlBuilder = new StringBuilder();
    		urlBuilder.append(url);
    		if (url.contains("?")) {
    			String tag = "&";
    			// A URL already ending in "&" gets no second separator.
    			if (url.endsWith("&")) {
    				tag = "";
    			}
    			urlBuilder.append( tag + query);
    		}else {
    			urlBuilder.append("?").append(query);
    		}
			url = urlBuilder.toString();
		}
    	if (renewUri) {
			queryString = getPathFromUrl(url);
		}
    	return url;
    }
    
    /**
     * A null targetClass accepts any non-null result.
     */
    public boolean hasValidResult() {
        return isHttpOk() && result!=null && (targetClass==null || targetClass.isInstance(result));
    }
    
    /**
     * set request dns config
     * 
     * @param config
     */
    public void setDnsConfig(DnsConfig config) {
    	dnsConfig = config;
    }
    
    /**
     * Lazily creates an empty default config so callers get no null;
     * ApiManager.executeWithListener sets its stored config first.
     */
    public DnsConfig getDnsConfig() {
    	if(dnsConfig == null){
    		dnsConfig = new DnsConfig();
    	}
		return dnsConfig;
	}
    
    public void setLogLevel(int level) {
    	if(logger==null){
    		return;
    	}
    	logger.setLevel(level);
    }

    /***********************************************************************************************
     * getter / setter
     **********************************************************************************************/
    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setConnectTimeout(long requestSeconds) {
    	connectTimeout = requestSeconds;
    }
    public void setReadTimeout(long readSeconds) {
    	readTimeout = readSeconds;
    }

    public void setReplacementHost(String replaceUri) {
        replacementHost = replaceUri;
    }

    public void setCachePolicy(HttpCache cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setProvider(ApiProvider provider) {
        this.provider = provider;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    
    public Object getResult() {
        return result;
    }

    /**
     * Final, so subclasses cannot change the URL the one-argument constructor uses.
     */
    public final String defaultBaseUrl() {
		return ApiConfig.baseUrl;
	}

    public String getDnsIp() {
        return dnsIp;
    }

    public void setDnsIp(String dnsIp) {
        this.dnsIp = dnsIp;
    }

    /**
     * "news" becomes "/news", null or "" becomes "", "/a" stays; buildUri and buildFullUrl append
     * the path directly after baseUrl.
     */
    public void setPath(String path) {
        if (TextUtils.isEmpty(path)) {
            this.path = "";
        }else if (!path.startsWith("/")) {
            this.path = "/" + path;
        }else{
            this.path = path;
        }
    }

    @Override
    public String toString() {
        return "ApiBase{" +
                "baseUrl='" + baseUrl + '\'' +
                ", headers=" + headers +
                ", params=" + params +
                '}';
    }

    /**
     * Adds the params and headers sent with every URL made by buildUri, read from the ApiManager
     * cache, DeviceInfo and preferences. Nothing is added while ApiManager has no cache, which
     * holds until ApiManager.setListener is called.
     */
    protected void addCommonParams() {
        if (ApiManager.getInstance().getCache() == null) {
            return;
        }
        putParamOrEmpty("app_visibility", ApiManager.getInstance().getCache().getAppVisibility());
        putParamOrEmpty("seId", ApiManager.getInstance().getCache().getSeId());
        putParamOrEmpty("seid_v2", SeIdManager.getInstance().getSeIdV2());
        putParamOrEmpty("deviceId", ApiManager.getInstance().getCache().getDeviceId());
        putParamOrEmpty("lDid", ApiManager.getInstance().getCache().getLDid());
        putParamOrEmpty("udid", ApiManager.getInstance().getCache().getUdid());
        putParamOrEmpty("i", ApiManager.getInstance().getCache().getIParam());
        putParamOrEmpty("m", ApiManager.getInstance().getCache().getMParam());
        putParamOrEmpty("a", ApiManager.getInstance().getCache().getAParam());
        putParamOrEmpty("o", ApiManager.getInstance().getCache().getOParam());
        putParamOrEmpty("s", ApiManager.getInstance().getCache().getSParam());
        // sand and userType are sent only when non-empty; most other params are sent even when
        // empty.
        String sand = ApiManager.getInstance().getCache().getSand();
        if(!StringUtils.isEmpty(sand)){
        	putParamOrEmpty("sand", sand);
        }
        String chwmOld = ApiManager.getInstance().getCache().getOldChwm();
        putParamOrEmpty("oldChwm", chwmOld);
        putParamOrEmpty("chwm", ApiManager.getInstance().getCache().getChwm());
        putParamOrEmpty("from", ApiManager.getInstance().getCache().getFrom());
        putParamOrEmpty("appVersion", ApiManager.getInstance().getCache().getAppVersion());
        String userType = ApiManager.getInstance().getCache().getUserType();
        if(!StringUtils.isEmpty(userType)){
        	putParamOrEmpty("userType", userType);
        }
        putParamOrEmpty("osSdk", ApiManager.getInstance().getCache().getOsSdk());
        putParamOrEmpty("osVersion", DeviceInfo.getOsVersion());
        putParamOrEmpty("resolution", DeviceInfo.getScreenResolution());
        putParamOrEmpty("deviceModel", DeviceInfo.getDeviceBrandModel());
        putParamOrEmpty("ua",ApiManager.getInstance().getCache().getUa());
        // Headers are overwritten on each call, unlike the params.
        putHeader("User-Agent", ApiManager.getInstance().getCache().getUserAgent());
        putHeader("X-User-Agent", ApiManager.getInstance().getCache().getXUserAgent());
        putHeader("sessionTimes", ApiManager.getInstance().getCache().getSessionTimes());
        putParamOrEmpty("city", ApiManager.getInstance().getCache().getCity());
        putParamOrEmpty("location", ApiManager.getInstance().getCache().getLocation());
        putParamOrEmpty("connectionType", ApiManager.getInstance().getCache().getConnectionType());
        
        // These two are skipped when the cached value is empty, instead of being sent as empty
        // strings.
        putParamIfAbsent("scheme_call", ApiManager.getInstance().getCache().getSchemeCall());
        putParamIfAbsent("pushParams", ApiManager.getInstance().getCache().getPushParams());
        putParamOrEmpty("ipv4", ApiManager.getInstance().getCache().getIpv4());
        putParamOrEmpty("webview_ua", ApiManager.getInstance().getCache().getWebViewUa());
        putParamOrEmpty("wxApiVer", ApiManager.getInstance().getCache().getWxApiVersion());
        putParamOrEmpty("wxOpenSDKVer", ApiManager.getInstance().getCache().getWxOpenSdkVersion());
        addAccountParams();

        // adcity comes from a preference and is sent only on internal builds.
        if (AppContext.getInstance().getCallback().isInternalBuild()) {
            String city = PrefUtils.getString("com_sina_news_app", "local_ad_city_code_internal", null);
            if(!TextUtils.isEmpty(city)) {
                putParamOrEmpty("adcity", city);
            }
        }
        // staff is sent whenever the preference holds a non-empty value, on any build.
        String staffMail = PrefUtils.getString("sinanews.internal", "mail", "");
        if(!TextUtils.isEmpty(staffMail)){
            putParamOrEmpty("staff", staffMail);
        }
        
        if (ApiManager.getInstance().getCache().isYoungMode()) {
        	putParamOrEmpty("youngMode", "1");
        }
        
        // setParam overwrites any caller value for close_ad, as it does for userMode at the end.
        setParam("close_ad", ApiManager.getInstance().getCache().getCloseAd());
        putParamOrEmpty("v", ApiManager.getInstance().getCache().getVAID());
        addVersionParams();
        addOppoVersion();
        addVivoParams();
        addAdTestInfo();
        setParam("userMode",ApiManager.getInstance().getCache().getUserMode());
    }

    /**
     * Ignores empty names and stores null or empty values as "", overwriting an existing cookie.
     */
    public void putCookie(String pName, String pValue) {
        if (TextUtils.isEmpty(pName)) {
            return;
        }
        if (TextUtils.isEmpty(pValue)) {
            pValue = "";
        }
        cookies.put(pName, pValue);
    }

    /**
     * Same rules as putCookie, applied to headers.
     */
    public void putHeader(String pName, String pValue) {
        if (TextUtils.isEmpty(pName)) {
            return;
        }
        if (TextUtils.isEmpty(pValue)) {
            pValue = "";
        }
        headers.put(pName, pValue);
    }

    /**
     * Signs the user id, time and a fresh 32-character hex nonce from a UUID without hyphens, with
     * the anonymous signer when isAnony is true, and stores the result as the GAuth header.
     * User-Agent and DeviceId are added only when ApiManager has a cache.
     */
    protected void addAuthHeader(String userId, long timestamp, boolean isAnony) {
        String random = UUID.randomUUID().toString().replaceAll("\\-", "");
        String authHeader;
        if (isAnony) {
            authHeader = GAuthSigner.signAnonymous(userId, timestamp, random);
            putHeader("GAuth", authHeader);
        }else {
            authHeader = GAuthSigner.sign(userId, timestamp, random);
            putHeader("GAuth", authHeader);
        }
        if (ApiManager.getInstance().getCache() == null) {
            return;
        }
        putHeader("User-Agent",ApiManager.getInstance().getCache().getUserAgent());
        putHeader("DeviceId",ApiManager.getInstance().getCache().getDeviceId());
    }

    /**
     * Overwrites any existing value, storing null or empty values as ""; empty keys are ignored.
     */
    public void setParam(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            value = "";
        }

        params.put(key, value);
    }

    /**
     * Adds only a non-empty value, and only when the key is missing or empty: {"a":""} plus
     * ("a","x") gives "x", {"a":"y"} stays "y", and ("a","") changes nothing.
     */
    public void putParamIfAbsent(String paramName, String paramVal) {
        if(TextUtils.isEmpty(paramName)) {
            return;
        }
        if (TextUtils.isEmpty(paramVal)) {
            return;
        }
        if (params.containsKey(paramName) && !TextUtils.isEmpty(params.get(paramName))) {
            return;
        }
        params.put(paramName, paramVal);
    }

    /**
     * Like putParamIfAbsent, except that an empty value is stored as "" when the key has no
     * non-empty value, so the key is present after any call with a non-empty name.
     */
    public void putParamOrEmpty(String paramName, String paramVal) {
        if (TextUtils.isEmpty(paramName)) {
            return;
        }
        if (TextUtils.isEmpty(paramVal)) {
            paramVal = "";
        }
        if (params.containsKey(paramName) && !TextUtils.isEmpty(params.get(paramName))) {
            return;
        }
        params.put(paramName, paramVal);
    }

    /**
     * 0 sends a GET, 1 a POST with the params as a form.
     */
    public void setRequestMethod(int requestMethod) {
        this.requestMethod = requestMethod;
    }

    public int getRequestMethod() {
        return requestMethod;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }

    public void addParam(String key, String value) {
        setParam(key, value);
    }

    public void setUrl(String url) {
        setBaseUrl(url);
    }

    /**
     * Puts the GAuth header for this user and time and keeps it as the request's sign, so getSign
     * returns it without calling getSignKey again.
     */
    public void setSign(String userId, long timestamp, boolean isAnony) {
        addAuthHeader(userId, timestamp, isAnony);
        sign = headers.get("GAuth");
    }

    public int getStatusCode() {
        return httpStatus;
    }

    /**
     * Empty on 200; otherwise e.g. "http status 404", or "http status -1" before any status is
     * set.
     */
    public String getErrorMessage() {
        return isHttpOk() ? "" : "http status " + httpStatus;
    }

    public String getHost() {
        return host;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /* Server response headers, stored with lower-case names */
    public void putServerHeaders(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return;
        }
        if (serverHeaders == null) {
            serverHeaders = new HashMap<String,String>();
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Names differing only in case collapse to one key, with the later entry winning.
            serverHeaders.put(entry.getKey().toLowerCase(), entry.getValue());
        }
    }

    public int getRetryCount() {
        return retryCount;
    }
    
    /**
     * Forwards to the request logger, whose level setLogLevel controls.
     */
    public void logDebug(Class pClass, String method, String... messages) {
    	if(logger==null){
    		return;
    	}
    	logger.log(pClass, method, messages);
    }
    
}
