package page;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;

/** A page that carries the action-log attributes it was opened with. */
public interface PageAttrsHolder {
    PageAttrs getPageAttrsTag();

    void setPageAttrsTag(PageAttrs pageAttrs);
}
