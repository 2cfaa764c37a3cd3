/*
 * Registers a report listener with the SDK at init. The listener forwards each non-empty report
 * body to a fixed feedback endpoint as a string-parameter request executed through ApiManager,
 * building a fresh request for every report.
 */
package app.fragment;

import android.content.Context;

import com.sina.sinaapilib.bean.BaseBean;

import api.request.ApiBase;
import api.request.ApiManager;
import options.RequestOptions;
import sima.report.ReportListener;
import sdk.SdkManager;
import account.UserAccount;

import java.util.Map;
import java.util.Set;

public class FeedbackReporter {

    private static class FeedbackRequest extends ApiBase {

        public FeedbackRequest(Class<?> clz) {
            super(clz);
            setRequestMethod(1);
        }

        @Override
        public String getSignKey() {
            // Signs with a fixed key and the current time in whole seconds, then returns the
            // resulting sign.
            setSign("newsapp", System.currentTimeMillis()/1000, false);
            return getSign();
        }
    }

    private static class FeedbackBean extends BaseBean {
    }

    private static class FeedbackListener implements ReportListener {

        @Override
        public void onReport(Map<String, Object> body) {
            if (body == null || body.isEmpty()) {
                return;
            }

            FeedbackRequest request = new FeedbackRequest(FeedbackBean.class);
            request.setUrl("https://gwpre.sina.cn/newsapp/fishing/reach_s3_feedback");

            Set<Map.Entry<String, Object>> sets = body.entrySet();
            // Each value goes through String.valueOf, so a null value is sent as the text null.
            for (Map.Entry<String, Object> entry : sets) {
                request.addParam(entry.getKey(), String.valueOf(entry.getValue()));
            }
            ApiManager.getInstance().execute(request);
        }
    }

    public static void init(Context context) {
        // The tag is the user id read once, at init time, so later account changes do not update
        // it.
        RequestOptions options = new RequestOptions.Builder()
                .setEnabled(false)
                .setTag(UserAccount.getInstance().getUserId())
                .setCacheable(true)
                .setSecure(false)
                .setAsync(true)
                .setRetryable(false)
                .setListener(new FeedbackListener())
                .build();

        SdkManager.getInstance().init(context, options);
    }
}
