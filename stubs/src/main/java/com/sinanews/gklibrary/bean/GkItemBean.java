// Stand-in for the GK feature-flag SDK (not served by any registry): answer of the gkmatch call.
package com.sinanews.gklibrary.bean;

import java.util.Map;

/**
 * {@code {"status": 0, "msg": "", "hit": {"<gk id>": {"id": "<gk id>", "hit": true}}}}.
 */
public class GkItemBean {

    public int status = -1;
    public String msg;
    public Map<String, HitRes> hit;

    /** Status 0 and at least one flag in the answer. */
    public boolean isOkAndHasData() {
        return status == 0 && hit != null && !hit.isEmpty();
    }

    /** Whether the flag is on for this device and user. */
    public static class HitRes {
        public String id;
        public boolean hit;

        @Override
        public String toString() {
            return id + "=" + hit;
        }
    }

    @Override
    public String toString() {
        return "GkItemBean{status=" + status + ", msg=" + msg + ", hit=" + hit + "}";
    }
}
