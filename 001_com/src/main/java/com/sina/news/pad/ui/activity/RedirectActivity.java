/*
 * Turns an external VIEW link into a navigation. One fixed path is routed straight to the weibo
 * send page with its content and pic query values. Any other link is URL-decoded, stored in
 * ValueStore, stripped of the scheme prefix and parsed as JSON. A string id opens that news item,
 * while a missing id or any parsing failure opens the main screen. The activity has no layout of
 * its own and finishes once a VIEW link is handled.
 */
package com.sina.news.pad.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib.base.ui.activity.BaseActivity;

import java.net.URLDecoder;

import org.json.JSONObject;

import app.fragment.ValueStore;
import router.Router;
import navigation.Navigator;

/**
 * 中转类,外部通过此Activity链接可以跳转
 */
public class RedirectActivity extends BaseActivity {
    private static final String TAG = RedirectActivity.class.getSimpleName();
    private static final String SCHEME_PREFIX = "sinanewspad://params=";

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initToolbar(Toolbar toolbar, TextView tvTitle, TextView tvGoBack) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Intent intent) {
        dealScheme();
    }

    private void dealScheme() {
        // 获取和该 activity 关联的 intent，并进行判断
        Intent intent = getIntent();
        // A null intent, or a VIEW intent without data, only finishes and logs.
        if (intent == null) {
            finish();
            Log.e(TAG, "schemeUri error intent is null");
        } else {
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                // 获取 intent 打开的 uri
                Uri uri = intent.getData();
                if (uri == null) {
                    finish();
                    Log.e(TAG, "schemeUri error uri is null");
                } else {
                    //针对微博发送的scheme做拦截
                    if(isIntercept(uri)){
                        finish();
                        return;
                    }
                    try {
                        // 得到 uri 中的参数
                        String data = uri.toString();
                        // Decodes the whole link, so a '+' also becomes a space; ValueStore
                        // receives the decoded string with the prefix still in it.
                        data = URLDecoder.decode(data);
                        ValueStore.setValue(data);

                        data = data.replace(SCHEME_PREFIX, "");
                        // 将参数构造成 JSON 格式进行解析
                        JSONObject jsonObject = new JSONObject(data);
                        // 使用 id 参数进行页面跳转
                        if (jsonObject.opt("id") != null) {
                            // 通过 jsonObject 获取 newsId 字段
                            String newsId = (String) jsonObject.opt("id");
                            Log.d(TAG, "schemeUri newsId=" + newsId);
                            jumpByNewsId(newsId);
                        } else {
                            jumpToMain();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "schemeUri error " + e.getMessage());
                        jumpToMain();
                    }
                }
            }
        }
    }

    //拦截微博发送信息
    private boolean isIntercept(Uri uri) {
        // Matches on the path, not the host; returning true makes dealScheme finish without
        // decoding the link.
        String host = uri.getPath();
        switch (host) {
            case "/hd/weibo/send.pg": {
                Router.getInstance()
                        .build(host)
                        .withString("content", uri.getQueryParameter("content"))
                        .withString("pic", uri.getQueryParameter("pic"))
                        .navigation();
                return true;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * 根据 newsId 跳转到新闻详情页
     */
    private void jumpByNewsId(String newsId) {
        // Finishes right after starting navigation, so the redirect screen does not stay open.
        Navigator.openNews(newsId, 18);
        finish();
    }

    /**
     * 跳转到主页
     */
    private void jumpToMain() {
        Navigator.openMain(this);
        finish();
    }

}
