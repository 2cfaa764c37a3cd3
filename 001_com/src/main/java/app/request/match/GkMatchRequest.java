/*
 * Asks the gkmatch endpoint about a set of ids and stores the hits it returns. The ids travel as
 * one comma-joined "id" query parameter on the inherited POST request. A successful response that
 * reports data has its hit map passed, with the flag and the original ids, to
 * GkStoreManager.saveGkHits; errors are only logged.
 */
package app.request.match;

import android.text.TextUtils;

import com.sinanews.gklibrary.bean.GkItemBean;

import store.GkStoreManager;
import logging.Logger;
import callback.ResponseCallback;
import http.HttpResponse2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 命中结果API
 *
 */

public class GkMatchRequest extends HttpMatchRequest {

    private Set<String> ids;

    /**
     * 命中结果完全结束API接口
     * @param ids 需要匹配的id
     */
    public GkMatchRequest(Set<String> ids, final boolean flag) {
        super(GkItemBean.class);
        // With null or empty ids neither ids nor a callback is set, so getQueryParams falls back
        // to the base null and the dispatcher gets a null callback.
        if(ids==null || ids.size()==0){
            return;
        }
        this.ids = ids;
        setCallback(new ResponseCallback<GkItemBean>() {
            @Override
            public void onSuccess(HttpResponse2<GkItemBean> response) {
                if(response==null || !response.isSuccessful()){
                    return;
                }
                GkItemBean gkItemBean = response.body();
                if(gkItemBean==null || !gkItemBean.isOkAndHasData()){
                    return;
                }
                Logger.logInfo("GKMatchApi onSuccess:" + gkItemBean);

                Map<String,GkItemBean.HitRes> gkMap = gkItemBean.hit;
                GkStoreManager.getInstance().saveGkHits(gkMap, flag, ids);

            }

            @Override
            public void onError(HttpResponse2<GkItemBean> response) {
                Logger.logError("GKMatchApi onError:" + response);
            }
        });
    }

    @Override
    protected String getUrl() {
        return "http://gk.example/v1/gkmatch";
    }

    @Override
    protected Map<String, String> getQueryParams() {
        if (ids == null || ids.isEmpty()) return super.getQueryParams();
        StringBuilder sb = new StringBuilder();
        for (String id : ids){
            // Empty ids are skipped, so {"a", "", "b"} gives "a,b" in set iteration order; if
            // every id is empty the value is an empty string.
            if (TextUtils.isEmpty(id)){
                continue;
            }
            sb.append(id);
            sb.append(",");
        }
        if (sb.length() > 0){
            sb.deleteCharAt(sb.length()-1);
        }
        Map<String,String> params = new HashMap<>();
        params.put("id", sb.toString());
        return params;
    }

}
