/*
 * Plain holder for two string values, gklist and qelist, read and written through unchecked
 * getters and setters.
 */
package com.pelvotor.lib.base.gk.bean;

public class GkQeListBean {
  private String gklist;
  private String qelist;

  public String getGklist() {
    return gklist;
  }

  public String getQelist() {
    return qelist;
  }

  public void setGklist( String gklist ) {
    this.gklist = gklist;
  }

  public void setQelist( String qelist ) {
    this.qelist = qelist;
  }
}
