/*
 * Response wrapper whose data holds a list of RecommendPicItem. Both getters create and store an
 * empty object when the field is null, so getData().getList() never yields null. The setters can
 * still put null back, and the next get replaces it.
 */
package com.pelvotor.module.pic.bean;

import com.common.lib.base.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendPicList implements BaseBean {

    private RecommendData data;

    public RecommendData getData() {
        if (this.data == null) {
            this.data = new RecommendData();
        }
        return this.data;
    }

    public void setData(RecommendData data) {
        this.data = data;
    }

    public static class RecommendData implements Serializable {
        /**
         * A fixed id keeps serialized RecommendData readable after changes to the class.
         */
        private static final long serialVersionUID = 8681894559353570408L;
        private List<RecommendPicItem> list;

        public List<RecommendPicItem> getList() {
            // The new empty list is stored, so items added to the returned list stay in this
            // object.
            if (this.list == null) {
                this.list = new ArrayList<RecommendPicItem>(0);
            }
            return this.list;
        }

        public void setList(List<RecommendPicItem> list) {
            this.list = list;
        }
    }
}
