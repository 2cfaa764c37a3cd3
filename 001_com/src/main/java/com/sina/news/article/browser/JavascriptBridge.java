/*
 * Carries messages both ways between native code and the article page in a WebView. Page script
 * calls process with a JSON command, which is parsed to read its method name; that name and the
 * whole raw JSON go to the registered ActionHandler. Native events leave through triggerEvent as
 * javascript: URLs. Until setReady(true) they are queued per event type, and they are sent only
 * when flushPendingScripts is called afterwards. Methods that touch the handler or the queue are
 * synchronized, because process is invoked on a WebView thread rather than the UI thread.
 */
package com.sina.news.article.browser;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.sina.news.article.bean.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import news.element.JsonUtils;

/**
 * h5的jsBridge
 */
public class JavascriptBridge {

    public interface ActionHandler {
        void executeCommand(String method, String data);
        void requestJavascriptAction(String js);
    }

    private volatile boolean ready;
    private ActionHandler actionHandler;

    /**
     * Scripts queued while the bridge is not ready, keyed by event type. Each list keeps the order
     * of its triggerEvent calls, but the order across types follows HashMap iteration.
     */
    private HashMap<String, ArrayList<String>> pendingScripts = new HashMap<>();

    public synchronized void dispatchCommand(String method, String data) {
        if (actionHandler != null) {
            actionHandler.executeCommand(method, data);
        }
    }

    public String toJavascriptUrl(String action) {
        return "javascript:" + action;
    }

    public synchronized void flushPendingScripts() {
        if(!ready) {
            return;
        }
        Iterator<Map.Entry<String, ArrayList<String>>> it = pendingScripts.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ArrayList<String>> entry = it.next();
            ArrayList<String> action = entry.getValue();
            for(String s : action) {
                if (!TextUtils.isEmpty(s)) {
                    actionHandler.requestJavascriptAction(toJavascriptUrl(s));
                }
            }
            // Removing the entry once it is sent keeps a later flush from resending it.
            it.remove();
        }
    }

    /**
     * 根据事件类型和数据 构造js发送到页面中
     */
    public synchronized void triggerEvent(String type, String data) {
        if (("content-load".equals(type) && TextUtils.isEmpty(data)) || "null".equals(data)) {
            return;
        }
        // Data is spliced in unquoted, so it must already be a JS expression. For example, type
        // font with data 2 gives try{window.listener.trigger("font",2);}catch(e){}.
        String js = "try{window.listener.trigger(\"[type]\",[data]);}catch(e){}".replace("[data]", data).replace("[type]", type);
        if(!ready) {
            ArrayList<String> strings = pendingScripts.get(type);
            if(strings == null) {
                strings = new ArrayList<>();
            }
            strings.add(js);
            // The list is put back every time because a newly created list is not yet in the map.
            pendingScripts.put(type, strings);
        } else if (actionHandler != null) {
            actionHandler.requestJavascriptAction(toJavascriptUrl(js));
        }
    }

    /**
     * 调用页面window上的方法
     * @param functionKey window上的方法名
     */
    public synchronized void callWindowFunction(String functionKey) {
        String js = String.format("window.%s", functionKey);
        if (actionHandler != null) {
            actionHandler.requestJavascriptAction(toJavascriptUrl(js));
        }
    }

    public synchronized void setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    //执行h5的command Js
    @JavascriptInterface
    public void process(String commandJs) {
        if (TextUtils.isEmpty(commandJs)) {
            return;
        }

        Command command = JsonUtils.fromJson(commandJs, Command.class);
        if (command == null) {
            return;
        }
        dispatchCommand(command.getMethod(), commandJs);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
