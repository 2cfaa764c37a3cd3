/*
 * Converts events to and from a JSON string with the keys et, ek, method, channel, src, ref,
 * timestamp, suid, ss_id, snet, slbs and attribute. toJson and parseEvent use the same key set, so
 * text written by one can be read back by the other.
 */
package app.network;

import java.util.Iterator;

import app.event.BaseEvent;
import app.event.Event;
import app.event.TrackableEvent;

import org.json.JSONObject;

/**
 * event json 转换功能类
 */
public class EventJsonCodec {

    /**
     * The keys ek, et, method, channel, src, ref, timestamp and attribute are read with get*
     * methods, so a missing one throws and the result is null. The four s* keys use optString and
     * become empty when absent. Any failure, including running out of memory on large input, is
     * sent to reportOomError with the exception message as logType and a length of -1.
     */
    public static TrackableEvent parseEvent(String json){
        BaseEvent<Event> event = null;
        try{
            JSONObject eventJson = new JSONObject(json);
            event = new Event();
            event.setEventNameAndType(eventJson.getString("ek"),eventJson.getString("et"));
            event.setEventMethod(eventJson.getString("method"));
            event.setEventChannel(eventJson.getString("channel"));
            event.setEventSrc(eventJson.getString("src"));
            event.setEventRef(eventJson.getString("ref"));
            event.setEventTimestamp(eventJson.getLong("timestamp"));
            event.setSuid(eventJson.optString("suid"));
            event.setSsId(eventJson.optString("ss_id"));
            event.setSnet(eventJson.optString("snet"));
            event.setSlbs(eventJson.optString("slbs"));

            // The attribute value is read as text and parsed into its own object. Each key is then
            // copied onto the event one by one.
            JSONObject attrGroup = new JSONObject(eventJson.getString("attribute"));
            Iterator<String> i = attrGroup.keys();
            String key;
            while (i.hasNext()) {
                key = i.next();
                event.addAttribute(key, attrGroup.get(key));
            }
        }catch (Throwable e){
            e.printStackTrace();
            LogErrorReporter.reportOomError("oom","json_to_event",e.getMessage(),"",-1);
            return null;
        }
        return event;
    }

    /**
     * Returns null for anything that is not a BaseEvent and for any exception while building the
     * JSON. The attribute entry holds the event's own JSON object.
     */
    public static String toJson(TrackableEvent event){
        if (event instanceof BaseEvent){
            BaseEvent baseEvent = (BaseEvent)event;
            JSONObject eventJson = new JSONObject();
            try {
                eventJson.put("et",baseEvent.getEventType());
                eventJson.put("ek",baseEvent.getEventName());
                eventJson.put("method",baseEvent.getEventMethod());
                eventJson.put("channel",baseEvent.getEventChannel());
                eventJson.put("src",baseEvent.getEventSrc());
                eventJson.put("ref",baseEvent.getEventRef());
                eventJson.put("timestamp",baseEvent.getEventTimestamp());
                eventJson.put("suid",baseEvent.getSuid());

                eventJson.put("ss_id",baseEvent.getSsId());
                eventJson.put("snet",baseEvent.getSnet());
                eventJson.put("slbs",baseEvent.getSlbs());

                eventJson.put("attribute",baseEvent.toJson());
                return eventJson.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
