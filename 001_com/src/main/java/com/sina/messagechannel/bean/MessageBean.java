/*
 * Holds a polled message response: a status code, message text and time at the top level, plus a
 * data block with the next polling and socket intervals and one entry per topic holding its
 * maxMsgId and its messages. The HttpResponse annotation names JsonResponseParser as the parser
 * for this type. The nested beans are plain holders that JSON mapping fills field by field. No
 * getter supplies a default, so any key missing from the payload reads back as null, or as 0 for
 * code.
 */
package com.sina.messagechannel.bean;

import com.sina.simplehttp.http.annotation.HttpResponse;
import com.sina.simplehttp.http.common.JsonResponseParser;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@HttpResponse(parser = JsonResponseParser.class)
public class MessageBean implements Serializable {

    private int code;
    private String msg;
    private String time;
    private DataBean data;


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both intervals are kept as strings, exactly as received, so anything that schedules with
         * them must parse them first.
         */
        private String nextPollingInterval;
        private String nextSocketInterval;
        private List<PollingInfoBean> pollingInfo;


        public String getNextPollingInterval() {
            return nextPollingInterval;
        }

        public String getNextSocketInterval() {
            return nextSocketInterval;
        }

        public List<PollingInfoBean> getPollingInfo() {
            return pollingInfo;
        }

        public void setNextPollingInterval(String nextPollingInterval) {
            this.nextPollingInterval = nextPollingInterval;
        }

        public void setNextSocketInterval(String nextSocketInterval) {
            this.nextSocketInterval = nextSocketInterval;
        }

        public void setPollingInfo(List<PollingInfoBean> pollingInfo) {
            this.pollingInfo = pollingInfo;
        }

        public static class PollingInfoBean {

            /**
             * maxMsgId is a string, so comparing ids numerically needs parsing first.
             */
            private String maxMsgId;
            private String topic;

            /**
             * Gson maps the JSON key msgs onto messageList; setMsgs writes the same field.
             */
            @SerializedName("msgs")
            private List<MessageItemBean> messageList;


            public String getMaxMsgId() {
                return maxMsgId;
            }

            public List<MessageItemBean> getMessageList() {
                return messageList;
            }

            public String getTopic() {
                return topic;
            }

            public void setMaxMsgId(String maxMsgId) {
                this.maxMsgId = maxMsgId;
            }

            public void setMsgs(List<MessageItemBean> msgs) {
                this.messageList = msgs;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }
        }
    }
}
