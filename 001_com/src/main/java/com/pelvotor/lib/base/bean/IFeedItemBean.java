/*
 * Contract for feed items: read state, display strings, cover image and id.
 */
package com.pelvotor.lib.base.bean;

import com.common.lib.cardpool.bean.anno.ReadState;

public interface IFeedItemBean {
    @ReadState
    int getReadState();


    String getShowTimeStr();

    String getCardTitle();

    String getCoverImg();

    String getNewsId();

    void setReadState(@ReadState int readState);

    /**
     * Implementations that do not override this get an empty string.
     */
    default String getTotalTime(){
        return "";
    }
    
}
