/*
 * Posts a QE exposure record to the qeexpose endpoint as form fields data, seq and a millisecond
 * timestamp. Success and error are reported the same way: the listener, if any, receives the
 * response body, or null when the response is null.
 */
package app.request.match;

import expose.GkResult;
import expose.GkResultListener;
import callback.ResponseCallback;
import http.HttpResponse2;

import java.util.HashMap;
import java.util.Map;

/**
 * QE命中埋点
 *
 *
 */

public class QeExposeRequest extends HttpMatchRequest {


    private String data;
    private String seq;

    public QeExposeRequest(String data, String seq, final GkResultListener listener) {
        super(GkResult.class);
        this.data = data;
        this.seq = seq;

        setCallback(new ResponseCallback<GkResult>() {
            @Override
            public void onError(HttpResponse2<GkResult> response) {
                if (listener != null) {
                    listener.onResult(response == null ? null : response.body());
                }
            }

            @Override
            public void onSuccess(HttpResponse2<GkResult> response) {
                if (listener != null) {
                    listener.onResult(response == null ? null : response.body());
                }
            }
        });
    }

    @Override
    protected String getUrl() {
        return "http://gk.example/v1/qeexpose";
    }

    @Override
    protected Map<String, String> getFormParams() {
        // Built on each call, so ts is the time the request is assembled in run, not the time the
        // object was created.
        Map<String, String> param = new HashMap<>(3);
        param.put("data",data);
        param.put("seq",seq);
        param.put("ts", String.valueOf(System.currentTimeMillis()));
        return param;
    }
}
