/*
 * Holds the parameters of a message-history query, with the getters filling in defaults for
 * anything unset: 200 for size, forward and asc for direction and order, -1 for the three msgid4
 * values, and an empty string for topic and msgId. The defaults live only in the getters. The
 * fields keep their raw null or 0, so code that reads the fields directly, such as Gson
 * serialization, sees the unset values.
 */
package com.sina.messagechannel.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MessageHistoryParams {

    private String topic;

    private int size;

    @SerializedName("msgid")
    private String msgId;

    private String direction;

    private String msgid4authUid;

    private String msgid4deviceId;

    private String msgid4weiboUid;

    private String order;

    private boolean ready;

    public String getDirection() {
        // TextUtils.isEmpty treats null and the empty string alike, so both fall back to forward.
        if (TextUtils.isEmpty(direction)) {
            return "forward";
        }
        return direction;
    }

    public String getOrder() {
        if (TextUtils.isEmpty(order)) {
            return "asc";
        }
        return order;
    }

    public String getMsgId() {
        // Only null is replaced here, so an empty msgId passes through unchanged, unlike the
        // msgid4 getters below.
        return msgId == null ? "" : msgId;
    }

    public String getMsgid4authUid() {
        return TextUtils.isEmpty(msgid4authUid) ? "-1" : msgid4authUid;
    }

    public String getMsgid4deviceId() {
        return TextUtils.isEmpty(msgid4deviceId) ? "-1" : msgid4deviceId;
    }

    public String getMsgid4weiboUid() {
        return TextUtils.isEmpty(msgid4weiboUid) ? "-1" : msgid4weiboUid;
    }

    public int getSize() {
        // Only 0 maps to 200; a negative size is returned as is.
        return size == 0 ? 200 : size;
    }

    public String getTopic() {
        return topic == null ? "" : topic;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgid4authUid(String msgid4authUid) {
        this.msgid4authUid = msgid4authUid;
    }

    public void setMsgid4deviceId(String msgid4deviceId) {
        this.msgid4deviceId = msgid4deviceId;
    }

    public void setMsgid4weiboUid(String msgid4weiboUid) {
        this.msgid4weiboUid = msgid4weiboUid;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

}
