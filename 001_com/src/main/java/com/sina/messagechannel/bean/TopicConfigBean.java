/*
 * Holds per-topic settings: a maxId, flags for ready-to-push, all-consume and use-history, a QoS
 * level and an observer list. A new instance starts ready to push and all-consume, with history
 * off and QoS 0.
 */
package com.sina.messagechannel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicConfigBean implements Serializable {

    private String topic;

    private String maxId;

    private boolean isReadyToPush;

    /**
     * Typed as Object, so any observer kind can be stored, and the list starts empty rather than
     * null.
     */
    private List<Object> observerList = new ArrayList<>();

    private boolean isAllConsume;

    private boolean useHistory;

    private int qosLevel;

    public TopicConfigBean(String topic) {
        this.topic = topic;
        this.isAllConsume = true;
        this.isReadyToPush = true;
    }

    public String getMaxId() {
        // An unset id reads as the string 0, so callers comparing against it never receive null.
        return maxId == null ? "0" : maxId;
    }

    public List<Object> getObserverList() {
        // After setObserverList(null), each call returns a fresh empty list that is not stored, so
        // anything added to it is lost.
        return this.observerList == null ? new ArrayList<Object>() : this.observerList;
    }

    public int getQosLevel() {
        return qosLevel;
    }

    public String getTopic() {
        return topic == null ? "" : topic;
    }

    public boolean isAllConsume() {
        return isAllConsume;
    }

    public boolean isReadyToPush() {
        return isReadyToPush;
    }

    public boolean isUseHistory() {
        return useHistory;
    }

    public void setAllConsume(boolean allConsume) {
        isAllConsume = allConsume;
    }

    public void setMaxId(String maxId) {
        this.maxId = maxId;
    }

    public void setObserverList(List<Object> observerList) {
        this.observerList = observerList;
    }

    public void setQosLevel(int qosLevel) {
        this.qosLevel = qosLevel;
    }

    public void setReadyToPush(boolean readyToPush) {
        isReadyToPush = readyToPush;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUseHistory(boolean useHistory) {
        this.useHistory = useHistory;
    }

}
