/*
 * Response bean over BaseBean whose channel list sits under data, then headlines, then the list.
 * Getters return fields as stored, so any level may be null.
 */
package com.pelvotor.module.article.bean;

import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.sina.news.article.bean.BaseBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewsArticleChannelBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public HeadLines headlines;

        public HeadLines getHeadLines() {
            return headlines;
        }

        public static class HeadLines {
            /**
             * Gson fills this field from the JSON key list.
             */
            @SerializedName("list")
            public List<ChannelBean> channelList;

            public List<ChannelBean> getChannelList() {
                return channelList;
            }
        }
    }
}
