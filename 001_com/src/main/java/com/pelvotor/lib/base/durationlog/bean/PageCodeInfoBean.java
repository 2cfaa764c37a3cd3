/*
 * Holds the codes, ids, times and url that describe one page, as a mutable bean whose setters
 * return the same instance so calls can be chained. copy() gives a separate instance, first
 * through Object.clone and otherwise through a field-by-field rebuild, and reset() clears the
 * fields so one instance can be reused. All fields are Strings or primitives, so a shallow copy
 * already gives values that later setter calls on one object cannot change in the other.
 */
package com.pelvotor.lib.base.durationlog.bean;

import app.log.PageType;
import app.logcore.Logger;

/**
 * Implementing Cloneable is what lets Object.clone in copy() succeed instead of throwing
 * CloneNotSupportedException.
 */
public class PageCodeInfoBean implements Cloneable {
  private String pageCode;
  private String channel;
  private long sTime;
  private long eTime;
  private String newsId;
  private String dataId;
  private String pageId;
  private String info;
  private String url;
  private long sessionStartTime;
  private int ownerId;
  private String pagePath;

  @Override
  public String toString() {
    return "PageCodeInfoBean{"
            + "pageCode='" + pageCode + '\''
            + ", sTime=" + sTime
            + ", eTime=" + eTime
            + ", channel='" + channel + '\''
            + ", newsId='" + newsId + '\''
            + ", dataId='" + dataId + '\''
            + ", pageId='" + pageId + '\''
            + ", info='" + info + '\''
            + ", url='" + url + '\''
            + ", sessionStartTime=" + sessionStartTime
            + ", ownerId=" + ownerId
            + '}';

  }

  /**
   * 如果clone失败，兜底创建一个相同内容的对象
   *
   * @return 新对象
   */
  private PageCodeInfoBean createNewPageCodeInfoBean(PageCodeInfoBean src) {
    // Rebuilds the copy through the setters, so a source whose channel was never set (null) gives
    // a copy whose channel is "" because setChannel maps null to empty.
    PageCodeInfoBean newPageCodeInfoBean = new PageCodeInfoBean();
    // 更新栏目
    newPageCodeInfoBean.setChannel(src.getChannel());
    newPageCodeInfoBean.seteTime(src.geteTime());
    newPageCodeInfoBean.setsTime(src.getsTime());
    newPageCodeInfoBean.setNewsId(src.getNewsId());
    newPageCodeInfoBean.setDataId(src.getDataId());
    newPageCodeInfoBean.setInfo(src.getInfo());
    newPageCodeInfoBean.setPageId(src.getPageId());
    newPageCodeInfoBean.setPageCode(src.getPageCode());
    newPageCodeInfoBean.setUrl(src.getUrl());
    newPageCodeInfoBean.setOwnerId(src.getOwnerId());
    newPageCodeInfoBean.setPagePath(src.getPagePath());
    newPageCodeInfoBean.setChannel(src.getChannel());

    return newPageCodeInfoBean;
  }

  public PageCodeInfoBean copy() {
    PageCodeInfoBean copied;
    try {
      // Object.clone copies every field as it stands, including sessionStartTime, without going
      // through the setters.
      copied = (PageCodeInfoBean) this.clone();
    } catch (Exception e) {
      // The error is logged under PageType.PAGE_CODE, and the caller still gets a usable copy from
      // the fallback.
      Logger.errorThrowable(PageType.PAGE_CODE, e, "clone error! ");
      copied = createNewPageCodeInfoBean(this);
    }
    return copied;
  }

  /**
   * After this call getChannel returns "" rather than null, because setChannel maps null to empty,
   * while the other strings become null and the numbers 0; sessionStartTime is left as it was.
   */
  public void reset() {
    setChannel(null);
    setPageCode(null);
    setDataId(null);
    setNewsId(null);
    setPageId(null);
    setsTime(0);
    seteTime(0);
    setUrl(null);
    setOwnerId(0);
    setInfo(null);
    setPagePath(null);
  }

  /**
   * A null argument is stored as "", so after any call to this setter getChannel never returns
   * null; only a bean whose channel was never set returns null.
   */
  public PageCodeInfoBean setChannel(String channel) {
    if (channel == null) {
      this.channel = "";
    } else {
      this.channel = channel;
    }

    return this;
  }

  public String getChannel() {
    return channel;
  }

  public String getDataId() {
    return dataId;
  }

  public String getInfo() {
    return info;
  }

  public String getNewsId() {
    return newsId;
  }

  public int getOwnerId() {
    return ownerId;
  }

  public String getPageCode() {
    return pageCode;
  }

  public String getPageId() {
    return pageId;
  }

  public String getPagePath() {
    return pagePath;
  }

  public long getSessionStartTime() {
    return sessionStartTime;
  }

  public String getUrl() {
    return url;
  }

  public long geteTime() {
    return eTime;
  }

  public long getsTime() {
    return sTime;
  }

  /**
   * Stores the value as given, null included, and returns this, for example new
   * PageCodeInfoBean().setPageCode(code).setUrl(url).
   */
  public PageCodeInfoBean setDataId(String dataId) {
    this.dataId = dataId;
    return this;
  }

  public PageCodeInfoBean setInfo(String info) {
    this.info = info;
    return this;
  }

  public PageCodeInfoBean setNewsId(String newsId) {
    this.newsId = newsId;
    return this;
  }

  public PageCodeInfoBean setOwnerId(int ownerId) {
    this.ownerId = ownerId;
    return this;
  }

  public PageCodeInfoBean setPageCode(String pageCode) {
    this.pageCode = pageCode;
    return this;
  }

  public PageCodeInfoBean setPageId(String pageId) {
    this.pageId = pageId;
    return this;
  }

  public PageCodeInfoBean setPagePath(String pagePath) {
    this.pagePath = pagePath;
    return this;
  }

  public PageCodeInfoBean setSessionStartTime(long sessionStartTime) {
    this.sessionStartTime = sessionStartTime;
    return this;
  }

  public PageCodeInfoBean setUrl(String url) {
    this.url = url;
    return this;
  }

  public PageCodeInfoBean seteTime(long eTime) {
    this.eTime = eTime;
    return this;
  }

  public PageCodeInfoBean setsTime(long sTime) {
    this.sTime = sTime;
    return this;
  }
}
