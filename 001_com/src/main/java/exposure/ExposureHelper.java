/*
 * Reports exposure events for the cards currently visible in a RecyclerView. exposeRecyclerView
 * takes the visible adapter range from a LinearLayoutManager and clamps its end to the adapter
 * size. exposeVisibleItems maps each position to a child view and finds a CardExposable in the
 * view or its tag. It sends that card's data through ActionLogBuilder under one of two event ids.
 * Other layout managers report nothing, and any exception is logged and swallowed.
 */
package exposure;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actionlog.ActionLogBuilder;
import app.log.PageType;
import app.logcore.Logger;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;

import expose.CardExposable;
import exposure.ExposableCard;
import exposeutil.ExposeChecker;
import app.provider.PageAttrsProvider;

import java.util.Map;

public class ExposureHelper {

    public static void exposeRecyclerView(RecyclerView recyclerView) {
        try {
            if (null == recyclerView) {
                return;
            }

            if (null == recyclerView.getAdapter()) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int startPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int endPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Clamp the last position to the adapter's last index
                if (endPosition > recyclerView.getAdapter().getItemCount() - 1) {
                    // For example an adapter of 10 items with a reported last position of 12 gives
                    // an end of 9.
                    endPosition = recyclerView.getAdapter().getItemCount() - 1;
                }
                exposeVisibleItems(recyclerView, startPosition, endPosition);
            }
        } catch (Exception e) {
            Logger.error(PageType.ACTION_LOG, "exposeRecyclerView error!");
        }
    }

    private static void exposeVisibleItems(ViewGroup parentView, int startPosition, int endPosition) {
        try {
            // An empty range, such as start 5 and end 4, reports nothing.
            if (startPosition > endPosition) {
                return;
            }

            if (!ExposeChecker.isExposable(parentView)) {
                return;
            }

            // One set of page attributes, looked up from the list itself, is shared by every card
            // reported in this pass.
            PageAttrs pageAttrs = PageAttrsProvider.getPageAttrs(parentView);

            for (int itemPosition = startPosition; itemPosition <= endPosition; itemPosition++) {
                // Children are indexed from 0 at the first visible position, so position 7 with
                // start 5 reads child 2; this relies on child order matching adapter order.
                View childView = parentView.getChildAt(itemPosition - startPosition);
                Object childTag = childView.getTag();
                CardExposable exposable = null;
                // The view itself takes precedence over its tag when both are CardExposable.
                if (childView instanceof CardExposable) {
                    exposable = (CardExposable) childView;
                } else if (childTag instanceof CardExposable) {
                    exposable = (CardExposable) childTag;
                }
                if (null != exposable) {
                    Map<String, Object> exposeData = exposable.getCardExposeData();
                    // ExposableCard views and other exposables are reported under different event
                    // ids.
                    if (childView instanceof ExposableCard) {
                        reportExpose(exposeData, pageAttrs, "O3765");
                    } else {
                        reportExpose(exposeData, pageAttrs, "O4458");
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorThrowable(e, "exposeListItemView error!");
        }
    }

    private static void reportExpose(Map<String, Object> exposureParams, PageAttrs pageAttrs, String eventId) {
        ActionLogBuilder.create()
                .setDedupeKey(String.valueOf(exposureParams.hashCode()))
                .addParams(exposureParams)
                .sendResponseOnce(pageAttrs, eventId);
    }
}
