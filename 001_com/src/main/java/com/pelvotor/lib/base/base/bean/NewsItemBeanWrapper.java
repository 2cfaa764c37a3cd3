/*
 * Pairs a NewsItemBean with a playing flag that starts false. The flag is kept apart from the
 * bean, so swapping the bean leaves it unchanged.
 */
package com.pelvotor.lib.base.base.bean;

public class NewsItemBeanWrapper{

    private NewsItemBean bean;

    private boolean isPlaying; //是否在播放

    public NewsItemBeanWrapper(NewsItemBean bean) {
        this.bean = bean;
    }

    public NewsItemBean getBean() {
        return bean;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setBean(NewsItemBean bean) {
        this.bean = bean;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

}
