/*
 * Holds one message item, with Gson mapping the JSON keys msgid and roomid onto msgId and roomId.
 * Only getType and getPritype guard against null, returning an empty string. The other string
 * getters return null for a missing key, and roomId and createTime read 0.
 */
package com.sina.messagechannel.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MessageItemBean implements Serializable {

    private String type;
    private String uuid;
    @SerializedName("msgid")
    private String msgId;
    @SerializedName("roomid")
    private int roomId;
    private String pritype;
    private String content;
    /**
     * Kept as an int, so the value must fit in 32 bits, and a missing key leaves it at 0.
     */
    private int createTime;
    private String topic;

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getPritype() {
        return pritype == null ? "" : pritype;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getTopic() {
        return topic;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPritype(String pritype) {
        this.pritype = pritype;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
