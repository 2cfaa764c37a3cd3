package weiboapi;

import app.weibo.api.WeiboApiRequest;

/** One or more users' statuses (uids joined by commas), a page at a time from 1; read as WeiboFeedSimpleBean. */
public class WeiboProfileApi extends WeiboApiRequest {
    private String uids = "";
    private int page = 1;

    public WeiboProfileApi() {
        super(String.class);
        setPath("/2/!/statuses/profile");
    }

    public void setUid(String uid) {
        setUids(uid);
    }

    public void setUids(String uids) {
        this.uids = uids;
        setParam("uids", uids);
    }

    public String getUids() {
        return uids;
    }

    public void setPage(int page) {
        this.page = page;
        setParam("page", String.valueOf(page));
    }

    public int getPage() {
        return page;
    }
}
