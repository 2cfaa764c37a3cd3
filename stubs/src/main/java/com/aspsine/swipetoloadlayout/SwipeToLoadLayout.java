// Stand-in for the SwipeToLoadLayout library (not served by Maven Central): pull down to refresh, pull up to load more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a scrolling target (the first child that is neither header nor footer), and optionally a
 * header and a footer: children tagged {@code android:tag="swipe_refresh_header"} /
 * {@code "swipe_load_more_footer"}, laid out just above and below the visible area. Pulling the
 * target down past its top (or up past its end) moves all children with the finger; released beyond
 * the header (footer) height, or 64dp without one, the layout starts refreshing (loading more) and
 * calls the listener. It stays there until {@code setRefreshing(false)} / {@code
 * setLoadingMore(false)}. Both actions are enabled until turned off.
 */
public class SwipeToLoadLayout extends FrameLayout {

    public static final String TAG_HEADER = "swipe_refresh_header";
    public static final String TAG_FOOTER = "swipe_load_more_footer";

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;
    /** The children move half as far as the finger. */
    private static final float DRAG_RATIO = 0.5f;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = STATUS_IDLE;

    private final int touchSlop;
    private final int defaultTriggerDistance;
    private float downY;
    private float lastY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    private float offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTriggerDistance = Math.round(64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    /**
     * true starts a refresh (header shown, listener called) when refresh is enabled and nothing is
     * running; false ends a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (status == STATUS_IDLE && refreshEnabled) {
                status = STATUS_REFRESHING;
                applyOffset(triggerDistance(findTagged(TAG_HEADER)));
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        } else if (status == STATUS_REFRESHING) {
            status = STATUS_IDLE;
            applyOffset(0);
        }
    }

    /**
     * true starts loading more (footer shown, listener called) when load-more is enabled and nothing
     * is running; false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (status == STATUS_IDLE && loadMoreEnabled) {
                status = STATUS_LOADING_MORE;
                applyOffset(-triggerDistance(findTagged(TAG_FOOTER)));
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        } else if (status == STATUS_LOADING_MORE) {
            status = STATUS_IDLE;
            applyOffset(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View header = findTagged(TAG_HEADER);
        if (header != null) {
            int headerTop = getPaddingTop() - header.getMeasuredHeight();
            header.layout(getPaddingLeft(), headerTop,
                    getPaddingLeft() + header.getMeasuredWidth(), getPaddingTop());
        }
        View footer = findTagged(TAG_FOOTER);
        if (footer != null) {
            int footerTop = getHeight() - getPaddingBottom();
            footer.layout(getPaddingLeft(), footerTop,
                    getPaddingLeft() + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                float moved = offset + (ev.getY() - lastY) * DRAG_RATIO;
                lastY = ev.getY();
                if (dragDirection > 0) {
                    int max = 2 * triggerDistance(findTagged(TAG_HEADER));
                    applyOffset(Math.max(0, Math.min(moved, max)));
                } else {
                    int max = 2 * triggerDistance(findTagged(TAG_FOOTER));
                    applyOffset(Math.min(0, Math.max(moved, -max)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrag(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfPulled(float y) {
        if (status != STATUS_IDLE || dragDirection != 0) {
            return dragDirection != 0;
        }
        View target = findTarget();
        float dy = y - downY;
        if (dy > touchSlop && refreshEnabled && (target == null || !target.canScrollVertically(-1))) {
            dragDirection = 1;
        } else if (dy < -touchSlop && loadMoreEnabled && (target == null || !target.canScrollVertically(1))) {
            dragDirection = -1;
        }
        lastY = y;
        return dragDirection != 0;
    }

    private void finishDrag(boolean released) {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction == 0) {
            return;
        }
        if (released && direction > 0 && offset >= triggerDistance(findTagged(TAG_HEADER))) {
            setRefreshing(true);
        } else if (released && direction < 0 && -offset >= triggerDistance(findTagged(TAG_FOOTER))) {
            setLoadingMore(true);
        } else {
            applyOffset(0);
        }
    }

    private void applyOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private int triggerDistance(View edge) {
        return edge != null && edge.getHeight() > 0 ? edge.getHeight() : defaultTriggerDistance;
    }

    private View findTagged(String tag) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (tag.equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }

    private View findTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!TAG_HEADER.equals(child.getTag()) && !TAG_FOOTER.equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }
}
