package contract;

import com.pelvotor.module.pic.bean.NewsContent;
import com.pelvotor.module.pic.bean.RecommendPicItem;

import java.util.List;

import mvp.BaseView;

/** The picture gallery screen, as its presenter drives it. */
public interface NewsPicView extends BaseView {
    void getNewsContentDataError();

    void setAdapterNewsContent(NewsContent newsContent);

    void bindPicRecommendData(List<RecommendPicItem> items);
}
