package pagereport;

import com.pelvotor.lib.base.durationlog.bean.PageCodeInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.event.Event;
import app.log.PageType;
import app.logcore.Logger;

/**
 * Sends the time spent on one page as an apm code log.
 */
public class PageCodeReporter {

    public static void report(PageCodeInfoBean bean) {
        if (bean == null) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("type", "pagecode");
            params.put("subtype", "duration");
            params.put("pagecode", bean.getPageCode());
            params.put("pageid", bean.getPageId());
            params.put("path", bean.getPagePath());
            params.put("channel", bean.getChannel());
            params.put("newsId", bean.getNewsId());
            params.put("dataid", bean.getDataId());
            params.put("info", bean.getInfo());
            params.put("stime", String.valueOf(bean.getsTime()));
            params.put("etime", String.valueOf(bean.geteTime()));
            params.put("sessionStime", String.valueOf(bean.getSessionStartTime()));
            new Event("_code", "apm").addAttributes(params).report();
        } catch (Exception e) {
            Logger.error(PageType.STATISTICS, "page code report error: " + e.getMessage());
        }
    }
}
