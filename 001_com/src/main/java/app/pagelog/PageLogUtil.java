/*
 * Copies page attributes between a PageCodeInfoBean and a PageAttrs tag held by a page provider.
 * attachPageAttrs builds a new tag from the bean. readPageAttrs copies a stored tag back into a
 * bean. Both do nothing unless the provider is a PageAttrsHolder and the bean is non-null.
 */
package app.pagelog;

import android.text.TextUtils;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;
import com.pelvotor.lib.base.durationlog.bean.PageCodeInfoBean;

import page.PageAttrsHolder;
import page.PageCodeProvider;

/**
 * 页面统计帮助类
 */
public class PageLogUtil {

    public static void attachPageAttrs(final PageCodeProvider pageProvider, final PageCodeInfoBean bean) {
        if (pageProvider instanceof PageAttrsHolder && bean != null) {
            // An empty code, or any code starting with "AA_", returns before a tag is built, so
            // any tag set earlier stays in place.
            if (TextUtils.isEmpty(bean.getPageCode()) || bean.getPageCode().startsWith("AA_")) {
                // pagecode 为空 或者 以 AA_ 开头的非法数据不予上报
                return;
            }
            final PageAttrs pageAttrs = PageAttrs.create(bean.getPageCode(), bean.getPageId());
            pageAttrs.setPageNewsId(bean.getNewsId());
            pageAttrs.setPageDataId(bean.getDataId());
            pageAttrs.setPagePath(bean.getPagePath());
            pageAttrs.setPageUrl(bean.getUrl());
            pageAttrs.setOwnerId(bean.getOwnerId());
            ((PageAttrsHolder) pageProvider).setPageAttrsTag(pageAttrs);
        }
    }

    public static void readPageAttrs(final PageCodeProvider pageProvider, final PageCodeInfoBean bean) {
        if (pageProvider instanceof PageAttrsHolder && bean != null) {
            final PageAttrs pageAttrs = ((PageAttrsHolder) pageProvider).getPageAttrsTag();
            // With no stored tag, the bean keeps all of its current values.
            if (pageAttrs == null) {
                return;
            }
            // Each field below is overwritten with the tag's value, replacing what the bean held.
            // The channel also comes from the tag.
            bean.setPageCode(pageAttrs.getPageCode());
            bean.setNewsId(pageAttrs.getPageNewsId());
            bean.setDataId(pageAttrs.getPageDataId());
            bean.setPageId(pageAttrs.getPageId());
            bean.setPagePath(pageAttrs.getPagePath());
            bean.setUrl(pageAttrs.getPageUrl());
            bean.setOwnerId(pageAttrs.getOwnerId());
            bean.setChannel(pageAttrs.getPageChannel());
        }
    }
}
