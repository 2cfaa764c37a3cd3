package com.sina.messagechannel.channel.mqtt.provider.bean;

import java.util.Date;

import nm.g_2;

/**
 * Fields are final. The timestamp is the construction time, not any time carried by the message.
 */
public class ReceivedMessage {

    private final String topic;
    private final g_2 message;
    private final Date timestamp;

    public ReceivedMessage(String topic, g_2 message) {
        this.topic = topic;
        this.message = message;
        this.timestamp = new Date();
    }

    public g_2 getMessage() {
        return message;
    }

    /**
     * Returns the same Date instance, so a caller that mutates it changes this object's timestamp.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        return "ReceivedMessage{" +
                "topic='" + topic + '\'' +
                ", message=" + message +
                ", timestamp=" + timestamp +
                '}';
    }

}
