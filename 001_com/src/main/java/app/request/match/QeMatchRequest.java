/*
 * Asks the qematch endpoint about a set of ids and stores the QE hits it returns. It mirrors
 * GkMatchRequest: the ids go out as a comma-joined "id" query parameter on the default POST
 * request. Only a successful response whose body reports data is passed, with the flag and the
 * original ids, to GkStoreManager.saveQeHits; errors are logged.
 */
package app.request.match;

import android.text.TextUtils;

import com.sinanews.gklibrary.bean.QEItemBean;

import store.GkStoreManager;
import logging.Logger;
import callback.ResponseCallback;
import http.HttpResponse2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class QeMatchRequest extends HttpMatchRequest {

    private Set<String> ids;

    /**
     * QE命中结果
     * @param ids 需要匹配的id
     */
    public QeMatchRequest(Set<String> ids, final boolean flag) {
        super(QEItemBean.class);
        // Null or empty ids leave both ids and the callback unset, so no query string is added.
        if(ids==null || ids.isEmpty()){
            return;
        }
        this.ids = ids;
        setCallback(new ResponseCallback<QEItemBean>() {
            @Override
            public void onSuccess(HttpResponse2<QEItemBean> response) {

                if(response==null || !response.isSuccessful()){
                    return;
                }
                QEItemBean qeItemBean = response.body();
                // A failed HTTP status, an empty body or a body without data stops here, and the
                // stored hits stay untouched.
                if(qeItemBean==null || !qeItemBean.isOkAndHasData()){
                    return;
                }
                Logger.logInfo("QEMatchApi onSuccess:" + qeItemBean);
                Map<String,QEItemBean.HitRes> qeMap = qeItemBean.hit;
                GkStoreManager.getInstance().saveQeHits(qeMap, flag, ids);

            }

            @Override
            public void onError(HttpResponse2<QEItemBean> response) {
                Logger.logError("QEMatchApi onError:" + response);
            }
        });
    }

    @Override
    protected String getUrl() {
        return "http://gk.example/v1/qematch";
    }

    @Override
    protected Map<String, String> getQueryParams() {
        if (ids == null || ids.isEmpty()) return super.getQueryParams();
        StringBuilder sb = new StringBuilder();
        for (String id : ids){
            if (TextUtils.isEmpty(id)){
                continue;
            }
            sb.append(id);
            sb.append(",");
        }
        // Drops the trailing comma: ids {"x", "y"} build "x,y," and end as "x,y".
        if (sb.length() > 0){
            sb.deleteCharAt(sb.length()-1);
        }
        Map<String,String> params = new HashMap<>();
        params.put("id", sb.toString());
        return params;
    }
}
