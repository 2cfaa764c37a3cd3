/*
 * Wraps one MQTT message from the Paho client together with the topic it arrived on and the time
 * this object was built. All three fields are final, so an instance does not change after
 * construction.
 */
package com.sina.messagechannel.channel.mqtt.provider.bean;

import java.util.Date;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ReceivedMessage {

    private final String topic;
    private final MqttMessage message;
    private final Date timestamp;

    public ReceivedMessage(String topic, MqttMessage message) {
        this.topic = topic;
        this.message = message;
        this.timestamp = new Date();
    }

    public MqttMessage getMessage() {
        return message;
    }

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
