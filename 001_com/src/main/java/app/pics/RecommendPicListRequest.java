/*
 * Builds the picture recommendation request on "article/picsRecommend", returning
 * RecommendPicList. Unlike NewsContentRequest, its setters only add parameters and keep no fields.
 */
package app.pics;

import com.pelvotor.module.pic.bean.RecommendPicList;

import app.fragment.StringUtils;
import request.BaseRequest;

public class RecommendPicListRequest extends BaseRequest<RecommendPicList> {

    public RecommendPicListRequest() {
        super(RecommendPicList.class);
        setPath("article/picsRecommend");
    }

    /** 推荐列表打点*/
    public RecommendPicListRequest setPostt(final String value) {
        // When the value is empty, the request carries no postt parameter at all.
        if (!StringUtils.isEmpty(value)) {
            addParam("postt", value);
        }
        return this;
    }

    /** 新闻ID*/
    public RecommendPicListRequest setNewsId(final String value) {
        addParam("newsId", value);
        return this;
    }

    /** 新闻链接*/
    public RecommendPicListRequest setLink(final String value) {
        addParam("link", value);
        return this;
    }
}
