// Stand-in for the GK feature-flag SDK (not served by any registry): answer of the qematch (experiment) call.
package com.sinanews.gklibrary.bean;

import java.util.Map;

/**
 * {@code {"status": 0, "msg": "", "hit": {"<qe id>": {"id": "<qe id>", "group": "b",
 * "params": {"k": "v"}}}}}.
 */
public class QEItemBean {

    public int status = -1;
    public String msg;
    public Map<String, HitRes> hit;

    /** Status 0 and at least one experiment in the answer. */
    public boolean isOkAndHasData() {
        return status == 0 && hit != null && !hit.isEmpty();
    }

    /** The experiment group this device falls into, with the group's parameters. */
    public static class HitRes {
        public String id;
        public String group;
        public Map<String, String> params;

        @Override
        public String toString() {
            return id + "=" + group + params;
        }
    }

    @Override
    public String toString() {
        return "QEItemBean{status=" + status + ", msg=" + msg + ", hit=" + hit + "}";
    }
}
