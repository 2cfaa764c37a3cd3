/*
 * Base for the match requests: run builds one HTTP request from the subclass hooks and hands it to
 * HttpDispatcher with the stored callback. getMethod picks GET or POST, with POST as the default,
 * and getUrl gives the address. getFormParams adds body fields for POST only, and getQueryParams
 * is appended to the URL for either method. Subclasses set their callback in the constructor,
 * before run is called.
 */
package app.request.match;

import app.gk.GkManager;
import app.request.RequestParams;
import com.sina.http.request.GetRequest;
import com.sina.http.request.HttpRequest;
import com.sina.http.request.PostRequest;
import engine.HttpDispatcher;
import callback.ResponseCallback;
import http.HttpMethod;

import java.util.Map;

/**
 * 基础http请求类
 *
 */

public abstract class HttpMatchRequest implements Runnable {

    protected ResponseCallback callback;

    protected Class<?> responseClass;


    public HttpMatchRequest(Class<?> responseClass){
        this.responseClass = responseClass;
    }

    @Override
    public void run() {
        HttpRequest request = null;
        // Any other method value leaves request null, and run returns without sending.
        if (getMethod() == HttpMethod.GET) {
            request = RequestParams.addListParams(new GetRequest(getUrl()));
        } else if (getMethod() == HttpMethod.POST) {
            request = RequestParams.addParams(new PostRequest(getUrl()));


            Map<String, String> params = getFormParams();
            if (params != null && !params.isEmpty()){
                for (Map.Entry<String, String> entry : params.entrySet()){
                    if (entry == null){
                        continue;
                    }
                    request.addParam(entry.getKey(), entry.getValue());
                }
            }

        }

        if (request == null){
            return;
        }
        if (responseClass != null) {
            request.setResponseClass(responseClass);
        }else {
            request.setResponseClass(Object.class);
        }

        request.addHeader("User-Agent", GkManager.getInstance().getConfig().getUserAgent());
        request.addHeader("X-User-Agent", GkManager.getInstance().getConfig().getXUserAgent());
        request.addHeader("Referer", "http://newsapp.example");

        // Query pairs are joined as key=value with "&" between them; keys and values are
        // concatenated as they are.
        Map<String, String> params = getQueryParams();
        if (params != null && !params.isEmpty()){

            int index = 0;
            int count = params.size();
            StringBuilder param = new StringBuilder();

            for (Map.Entry<String, String> entry : params.entrySet()){
                if (entry == null){
                    continue;
                }

                param.append(entry.getKey());
                param.append("=");
                param.append(entry.getValue());

                if (index < count -1){
                    param.append("&");
                }
                index++;
            }

            String url = request.getUrl();
            if (url.contains("?")){
                if (!url.endsWith("&") && !url.endsWith("?")){
                    url += "&";
                }
                url += param.toString();
            }else {
                url += "?";
                url += param.toString();
            }
            request.setUrl(url);
        }

        HttpDispatcher.getInstance().execute(request, getCallback());
    }


    /**
     * Calls run on the calling thread; because the class is a Runnable, it can also be handed to
     * an executor instead.
     */
    public void execute() {
        run();
    }

    protected abstract String getUrl();

    public ResponseCallback getCallback() {
        return callback;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    protected Map<String, String> getQueryParams(){
        return null;
    }
    protected HttpMethod getMethod(){
        return HttpMethod.POST;
    }
    protected Map<String, String> getFormParams(){
        return null;
    }
}
