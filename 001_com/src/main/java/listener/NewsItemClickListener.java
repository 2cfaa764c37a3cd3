package listener;

import com.pelvotor.lib.base.bean.IFeedItemBean;

/** Told when the user taps an item of a news list, whatever card shows it. */
public interface NewsItemClickListener extends OnNewsItemClickListener<IFeedItemBean> {
}
