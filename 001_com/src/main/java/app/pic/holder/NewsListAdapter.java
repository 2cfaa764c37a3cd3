/*
 * Shows a channel's news beans as cards, choosing the card class by news type. setItems stores the
 * raw bean list and rebuilds a parallel typed list. That rebuild skips null beans and stamps each
 * bean with the channel and sub-channel ids. Count, view type and binding all index the typed
 * list, so positions follow it rather than the raw list. Subclasses reuse the click listener and
 * holder class.
 */
package app.pic.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.pelvotor.lib.base.view.card.CommonItemCard;
import com.pelvotor.module.feed.ui.card.PicItemCard;

import app.fragment.NewsTypeHelper;

import listener.NewsItemClickListener;

import app.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter<NewsItemBean, NewsListAdapter.NewsViewHolder> {
    private final ChannelBean channel;
    private final ChannelBean subChannel;
    /**
     * Built by rebuildItems; it may be shorter than data when data holds nulls.
     */
    private List<TypedItem> items;
    protected NewsItemClickListener clickListener;

    public NewsListAdapter(ChannelBean channel, ChannelBean subChannel) {
        this.channel = channel;
        this.subChannel = subChannel;

        this.items = new ArrayList<>();
    }

    /**
     * 根据类型不同，创建不同的新闻卡片显示
     */
    private CommonItemCard<NewsItemBean> createCard(ViewGroup parent, int type) {
        final CommonItemCard<NewsItemBean> card;
        // Type 1 gets the common card; type 4 and any other type get the picture card.
        switch (type) {
            case 1:
                card = new CommonItemCard<>(parent.getContext());
                break;
            case 4:
                card = new PicItemCard(parent.getContext());
                break;
            default:
                card = new PicItemCard(parent.getContext());
                break;
        }
        return card;
    }

    /*
     * 重建item，用以辅助显示不同类型的新闻布局
     */
    private List<TypedItem> rebuildItems() {
        items = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // The type is computed from the raw entry before the null check.
            int type = NewsTypeHelper.getNewsType(data.get(i));

            NewsItemBean item = data.get(i);
            if (item != null) {
                // Ids are written into the beans themselves, so the caller's objects are changed.
                if (channel != null) {
                    item.setChannelId(channel.getId());
                }
                if (subChannel != null) {
                    item.setSubChannelId(subChannel.getId());
                }
                items.add(new TypedItem(type, item));
            }
        }

        return items;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        try {
            View view = holder.itemView;
            // Views that are not common cards are left unbound.
            if (view instanceof CommonItemCard) {
                @SuppressWarnings("unchecked")
                CommonItemCard<NewsItemBean> card = (CommonItemCard<NewsItemBean>) view;
                NewsItemBean bean = items.get(position).getBean();
                card.bind(bean);
                card.setPosition(position);
                card.setOnNewsItemClickListener(clickListener);
            }
        } catch (Exception e) {
            // Any failure while binding is printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonItemCard<NewsItemBean> card = createCard(parent, viewType);
        return new NewsViewHolder(card);
    }

    public void setItems(List<NewsItemBean> items) {
        // Null or empty input is ignored, keeping the current list on screen.
        if (items != null && items.size() > 0) {
            this.data = items;

            this.items = rebuildItems();
            refresh();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the raw list, including any null entries that the typed list skips.
     */
    public List<NewsItemBean> getItems() {
        return data;
    }

    public boolean hasItems() {
        return getItemCount() > 0;
    }

    public void setClickListener(NewsItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /*
     * 获取对应的type
     */
    @Override
    public int getItemViewType(int position) {
        // Must stay in step with onBindViewHolder and getItemCount, which read the same typed
        // list.
        return items.get(position).getType();
    }

    private static class TypedItem {
        private int type;
        private NewsItemBean bean;

        public TypedItem(int type, NewsItemBean bean) {
            this.type = type;
            this.bean = bean;
        }

        public NewsItemBean getBean() {
            return bean;
        }

        public int getType() {
            return type;
        }
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public NewsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
