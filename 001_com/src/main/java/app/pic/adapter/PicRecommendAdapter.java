/*
 * Shows recommendation entries as cards in a RecyclerView, with one card per entry and a single
 * shared view type. Binding fills the card from its entry and attaches a click handler. The
 * handler logs an action with the entry's ids and info, then either opens the entry's link or
 * opens the news item by id. The context used for opening links is taken from the parent in
 * onCreateViewHolder, so it is set before any card can be clicked.
 */
package app.pic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotor.module.pic.bean.RecommendPicItem;
import com.pelvotor.module.pic.ui.card.PicRecommendCard;

import java.util.List;

import app.actionlog.ActionLogBuilder;
import app.link.LinkRouter;
import navigation.NewsExtrasFactory;

public class PicRecommendAdapter extends RecyclerView.Adapter<PicRecommendAdapter.RecommendViewHolder> {
    private List<RecommendPicItem> items;
    /**
     * Set on each onCreateViewHolder call and read by the click handler.
     */
    private Context context;


    public PicRecommendAdapter(List<RecommendPicItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, final int position) {
        View view = holder.getCard();
        if (null != view) {
            PicRecommendCard card = (PicRecommendCard) view;
            // Positions beyond the list leave the card unbound and without a new listener.
            if (null != items && items.size() > position) {
                RecommendPicItem item = items.get(position);
                card.bind(item);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is read again from the list at click time, using the position
                        // captured when binding, and is logged with fixed page and action codes.
                        ActionLogBuilder.create()
                                .addParam("pagecode", "PC551")
                                .addParam("dataid", items.get(position).getDataid())
                                .addParam("expids", items.get(position).getExpId())
                                .addParam("newsid", items.get(position).getNewsId())
                                .addParam("info", items.get(position).getRecommendInfo())
                                .sendActionWithView(null, "O3765");
                        // One specific type string routes to a link opened through the router;
                        // every other type, including null, opens the news item.
                        if ("taobao".equals(items.get(position).getType())) {
                            LinkRouter.open(context, items.get(position).getLink());
                        } else {
                            NewsExtrasFactory.openNews(items.get(position).getNewsId(), 10);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = createCardView(parent);
        RecommendViewHolder holder = new RecommendViewHolder(view);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    /**
     * Cards are created in code, not inflated from a layout, and ignore the view type.
     */
    private View createCardView(ViewGroup parent) {
        PicRecommendCard card = new PicRecommendCard(parent.getContext());
        return card;
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RecommendViewHolder(View itemView) {
            super(itemView);
        }

        public View getCard() {
            return super.itemView;
        }
    }
}
