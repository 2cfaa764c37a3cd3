/*
 * Builds an analytics event from a name and type, routing strings, identity fields copied from the
 * app config, and a map of custom attributes. The two-argument constructor first creates an empty
 * attribute store and checks name and type, then stamps the time and reads suid, session id,
 * network and location values from AppConfigManager. The channel, method, ref and src setters
 * ignore null and return self(), so a subclass can chain calls and keep its own type. toJson
 * exports only the custom attributes, not these header fields.
 */
package app.event;

import android.text.TextUtils;

import app.core.AppConfigManager;
import app.id.IdGenerator;
import app.network.Keyed;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import upload.Clock;

public abstract class BaseEvent<T extends BaseEvent> extends TrackableEvent {

  /**
   * Created only in setEventNameAndType, so the no-argument constructor leaves it null and the
   * attribute methods need that call first.
   */
  EventAttributes attributes;

  private String eventName;
  private String eventType;
  /**
   * The four routing strings default to "" and their setters skip null, so their getters never
   * return null.
   */
  private String eventChannel = "";
  private String eventSrc = "";
  private String eventMethod = "";
  private String eventRef = "";
  private long eventTimestamp = 0L;
  private String suid;
  private String ssId;
  private String snet;
  private String slbs;
  private String logid;
  private String ext;
  private String eventId;

  public T setEventChannel(String str) {
    if (str != null) {
      this.eventChannel = str;
    }
    return self();
  }

  public T setEventMethod(String str) {
    if (str != null) {
      this.eventMethod = str;
    }
    return self();
  }

  public T setEventRef(String str) {
    if (str != null) {
      this.eventRef = str;
    }
    return self();
  }

  public T setEventSrc(String str) {
    if (str != null) {
      this.eventSrc = str;
    }
    return self();
  }

  /**
   * Takes a new timestamp on every call, so calling it again also moves eventTimestamp forward.
   */
  public void initFromConfig() {

    updateTimestamp();
    AppConfigManager appConfig = AppConfigManager.getInstance();

    this.suid = appConfig.suid;

    Keyed net = appConfig.net;

    if (net != null) {
      this.ssId = net.getKey();
    }

    // Without a network key, fall back to a generated id shared through the config
    if (TextUtils.isEmpty(this.ssId)) {
      // The generated id is stored back into the config, so every later event that lacks a network
      // key reuses the same tmpAppKey.
      if (TextUtils.isEmpty(appConfig.tmpAppKey)) {

        appConfig.tmpAppKey = IdGenerator.getInstance().generateId();
      }
      this.ssId = appConfig.tmpAppKey;
    }

    this.snet = appConfig.getSnet();
    this.slbs = appConfig.slbs;
  }

  public void setEventNameAndType(String eventName, String eventType) {
    // The store is replaced before the null checks, so any call, even one that throws, discards
    // attributes added earlier.
    attributes = new EventAttributes();

    Objects.requireNonNull(eventName, "eventName should not be null");
    this.eventName = eventName;
    Objects.requireNonNull(eventType, "eventType should not be null");
    this.eventType = eventType;
  }

  public T addAttribute(String key, Object value) {
    attributes.putIfValid(key, value);
    return self();
  }

  public T addAttributes(Map<String, Object> map) {
    if (map != null) {
      // This changes the caller's own map, which then becomes the attribute store through
      // putAttributes.
      map.remove(null);

      // This replaces the whole attribute map instead of merging, so attributes added before are
      // dropped and later addAttribute calls write into the caller's map.
      putAttributes(map);
    }
    return self();
  }

  public String getEventChannel() {
    return eventChannel;
  }

  public String getEventMethod() {
    return eventMethod;
  }

  public String getEventName() {
    return eventName;
  }

  public String getEventRef() {
    return eventRef;
  }

  public String getEventSrc() {
    return eventSrc;
  }

  public String getEventType() {
    return eventType;
  }

  public String getExt() {
    return ext;
  }

  @Override
  public String getLogId() {
    return logid;
  }

  /**
   * Returns the same field as getLogId.
   */
  public String getLogidValue() {
    return logid;
  }

  public String getSlbs() {
    return slbs;
  }

  public String getSnet() {
    return snet;
  }

  public String getSsId() {
    return ssId;
  }

  public String getSuid() {
    return suid;
  }

  public long getEventTimestamp() {
    return eventTimestamp;
  }

  public JSONObject toJson() {
    return attributes.toJson();
  }

  @Override
  public String toString() {
    return "SIMABaseEvent{" +
        "customAttributes=" + attributes +
        ", eventName='" + eventName + '\'' +
        ", eventType='" + eventType + '\'' +
        ", eventChannel='" + eventChannel + '\'' +
        ", eventSrc='" + eventSrc + '\'' +
        ", eventMethod='" + eventMethod + '\'' +
        ", eventRef='" + eventRef + '\'' +
        ", eventTimestamp=" + eventTimestamp +
        ", suid='" + suid + '\'' +
        ", ss_id='" + ssId + '\'' +
        ", snet='" + snet + '\'' +
        ", slbs='" + slbs + '\'' +
        ", logid='" + logid + '\'' +
        ", ext='" + ext + '\'' +
        '}';
  }

  /**
   * Throws NullPointerException when name or type is null, before any config values are read.
   */
  public BaseEvent(String name, String type) throws NullPointerException {
    setEventNameAndType(name, type);
    initFromConfig();
  }

  private void updateTimestamp() {
    eventTimestamp = Clock.currentTimeMillis();
  }

  public void setEventId(String str) {
    this.eventId = str;
  }

  public void setEventTimestamp(long ts) {
    this.eventTimestamp = ts;
  }

  public void setExt(String str) {
    this.ext = str;
  }

  public void setLogid(String str) {
    this.logid = str;
  }

  public void setSlbs(String str) {
    this.slbs = str;
  }

  public void setSnet(String str) {
    this.snet = str;
  }

  public void setSsId(String str) {
    this.ssId = str;
  }

  public void setSuid(String str) {
    this.suid = str;
  }

  /**
   * Leaves attributes, name, type and identity fields unset.
   */
  public BaseEvent() {
  }

  /**
   * Package-private hook; Event overrides it to add its extra parameters again after the swap.
   */
  void putAttributes(Map<String, Object> map) {
    attributes.values = map;
  }

  protected abstract T self();

  public String getEventId() {
    return eventId;
  }
}
