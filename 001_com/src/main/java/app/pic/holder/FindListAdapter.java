/*
 * Lists a channel's entries as one kind of card, with placeholder skeleton rows for entries that
 * have no title yet. It reads the inherited data list directly rather than the typed list built by
 * its parent, so count and positions match data. cardMode records whether a real card was last
 * created or bound, and hasItems reports content only while that is true.
 */
package app.pic.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.pelvotor.module.feed.ui.card.FindItemCard;

import java.util.List;

import app.res2.R;
import app.util2.CollectionUtils;

public class FindListAdapter extends NewsListAdapter {
    private boolean cardMode;

    public FindListAdapter(ChannelBean channel) {
        super(channel, null);
    }

    @Override
    public boolean hasItems() {
        // False while skeleton rows are being shown, even when the list is not empty.
        return cardMode && getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        NewsItemBean bean = data.get(position);
        //标题为null代表是骨架屏
        if (bean != null && bean.getTitle() == null) {
            return 100000;
        }
        // Any other entry, including a null bean, gets the card type.
        return 5;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Skeleton rows need no binding; only card rows are filled.
        int type = getItemViewType(position);
        if (type == 5) {
            cardMode = true;
            try {
                View view = holder.itemView;
                NewsItemBean bean = null;
                if (data != null && CollectionUtils.isIndexValid(data, position)) {
                    bean = data.get(position);
                }
                if (view instanceof FindItemCard) {
                    FindItemCard card = (FindItemCard) view;
                    card.setPosition(position);//设置位置
                    card.setOnNewsItemClickListener(clickListener);//设置卡片监听器
                    card.bindData(bean);//绑定数据
                    // A missing bean binds as null with read state 0.
                    card.applyReadState(bean == null ? 0 : bean.getReadState());//设置已读状态
                }
            } catch (Exception e) {
                // Any failure while binding is printed and swallowed, leaving the row as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 100000) {
            // Creating a skeleton holder marks the list as not yet showing real cards.
            cardMode = false;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_list_skeleton, parent, false);
            return new PicItemHolder(view);
        }

        cardMode = true;
        FindItemCard card = new FindItemCard(parent.getContext());
        return new NewsViewHolder(card);
    }
}
