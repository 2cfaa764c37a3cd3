/*
 * Concrete, chainable event that adds a device id, a sequence number, server time and custom
 * parameters from the config to its attributes. appendExtraParams runs after construction and
 * again after putAttributes, because swapping in a caller's map would otherwise lose these
 * entries.
 */
package app.event;

import java.util.Map;

import app.core.AppConfigManager;
import app.device.DeviceInfo;

import upload.Clock;

public class Event extends BaseEvent<Event> {

/**
 * Event 类中添加 SEID 参数
 * 参数名为 SEID_V2
 */
@Override
void putAttributes(Map<String, Object> map) {
  super.putAttributes(map);
  // Runs after the swap so the extra keys land in the new map; caller values under the same keys
  // are overwritten.
  appendExtraParams();
}


public void appendExtraParams() {
  //设置 SEID
  attributes.putIfValid("seid_v2", DeviceInfo.getInstance().getSeid());
  // seq, servertime and the custom parameters are written only when the config enables extra
  // parameters, and with plain put, so null values are kept.
  if (AppConfigManager.getInstance().extraParamsEnabled) {
    // 添加Seq
    attributes.put("seq", AppConfigManager.getInstance().getSeq());
    //添加ServerTime
    attributes.put("servertime", Clock.serverTime());

    Map<String, Object> customParams = AppConfigManager.getInstance().getCustomParams();
    if (customParams != null) {
      // Custom parameters go in last and overwrite any attribute with the same key.
      attributes.values.putAll(customParams);
    }
  }
}

  public Event(String name, String type) throws NullPointerException {
    super(name, type);
    appendExtraParams();
  }

  public Event() {
  }

  @Override
  protected Event self() {
    return this;
  }
}
