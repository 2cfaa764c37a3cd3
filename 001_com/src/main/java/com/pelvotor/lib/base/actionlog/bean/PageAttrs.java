/*
 * Holds the tag attributes of one page: its code, ids, path, url, owner id, referring page and
 * object, and channel. Instances come only from the static create factories, because both
 * constructors are private. create(PageCodeProvider) takes the code, id and channel from a
 * provider and refuses pages whose code is empty or starts with "AA_". All other fields start
 * unset, as null strings and an ownerId of 0, and are filled through setters.
 */
package com.pelvotor.lib.base.actionlog.bean;

import android.text.TextUtils;

import page.PageCodeProvider;

/**
 * 作用：页面的Tag实体
 */
public class PageAttrs {
    private String pageCode;
    private String pageId;
    private String pageNewsId;
    private String pageDataId;
    private String pagePath;
    private String pageUrl;
    private int ownerId;
    private String referPageCode;
    private String referObjId;
    //设置频道id
    private String pageChannel;

    /**
     * 根据接口，生成相对应的pageattr对象
     */
    public static PageAttrs create(PageCodeProvider entity){
        // Returns null for a null provider, an empty page code or a code starting with "AA_", so
        // callers must handle null. generatePageCode is called again on each use here, so a
        // provider should return the same code on every call.
        if(null != entity && (!TextUtils.isEmpty(entity.generatePageCode()))){
            // The "AA_" prefix matches the default code that BaseHDActivity builds from its class
            // name. Activities that keep that default therefore get no attrs.
            if(entity.generatePageCode().startsWith("AA_")){
                return null;
            }
            return new PageAttrs(entity.generatePageCode(),entity.getPagePageId(),entity.getPageChannel());
        }
        return null;
    }

    public void setPageChannel(String pageChannel) {
        // Null becomes the empty string here. The constructors and create overloads store the
        // channel exactly as passed, so getPageChannel can still return null.
        if(pageChannel == null){
            this.pageChannel = "";
        }else{
            this.pageChannel = pageChannel;
        }
    }

    private PageAttrs(String pageCode, String pageId, String pageChannel){
        this.pageCode = pageCode;
        this.pageId = pageId;
        this.pageChannel = pageChannel;
    }

    private PageAttrs(String pageCode, String pageId) {
        this.pageCode = pageCode;
        this.pageId = pageId;
    }

    /**
     * This two-argument form leaves pageChannel null and, unlike the provider overload, does no
     * check on pageCode.
     */
    public static PageAttrs create(String pageCode, String pageId){
        return new PageAttrs(pageCode, pageId);
    }

    public static PageAttrs create(String pageCode, String pageId,String pageChannel){
        return new PageAttrs(pageCode, pageId,pageChannel);
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getPageChannel() {
        return pageChannel;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getPageDataId() {
        return pageDataId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageNewsId() {
        return pageNewsId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getReferObjId() {
        return referObjId;
    }

    public String getReferPageCode() {
        return referPageCode;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageDataId(String pageDataId) {
        this.pageDataId = pageDataId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageNewsId(String pageNewsId) {
        this.pageNewsId = pageNewsId;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setReferObjId(String referObjId) {
        this.referObjId = referObjId;
    }

    public void setReferPageCode(String referPageCode) {
        this.referPageCode = referPageCode;
    }

    @Override
    public String toString() {
        // Prints pageChannel under the label globalChannel.
        return "PageAttrs{" +
                "pageCode='" + pageCode + '\'' +
                ", pageId='" + pageId + '\'' +
                ", pageNewsId='" + pageNewsId + '\'' +
                ", pageDataId='" + pageDataId + '\'' +
                ", pagePath='" + pagePath + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", ownerId=" + ownerId +
                ", referPageCode='" + referPageCode + '\'' +
                ", referObjId='" + referObjId + '\'' +
                ", globalChannel='" + pageChannel + '\'' +
                '}';
    }
}
