/*
 * Holds logging settings: an async switch, a list of filter codes, a LogConfig, an error-table
 * delay time and two string values, maxData and zipRate. The fields are public, so they can be
 * read directly as well as through the getters.
 */
package com.pelvotor.lib.base.sima.bean;

import com.sina.simasdk.bean.LogConfig;

import java.util.List;

public class SimaConfigBean {
  /**
   * Defaults to 1 when no value is assigned, rather than the 0 an int field would otherwise get.
   */
  public int asyncSwitch = 1;
  public List<String> filterCodeList;
  public LogConfig logConfig;
  public long errorTableDelayTime;
  public String maxData;
  public String zipRate;

  public int getAsyncSwitch() {
    return asyncSwitch;
  }

  public List<String> getFilterCodeList() {
    return filterCodeList;
  }

  public LogConfig getLogConfig() {
    return logConfig;
  }

  public void setAsyncSwitch( int asyncSwitch ) {
    this.asyncSwitch = asyncSwitch;
  }

  public void setFilterCodeList( List<String> filterCodeList ) {
    this.filterCodeList = filterCodeList;
  }

  public void setLogConfig( LogConfig logConfig ) {
    this.logConfig = logConfig;
  }
}
