/*
 * Wraps a view's touch handling to report each gesture to ActionDispatcher as either a swipe or a
 * plain touch, then passes the event on to an optional delegate listener. The start of a gesture
 * is taken from its first ACTION_MOVE. A move beyond the touch slop marks the gesture as a swipe,
 * and ACTION_UP reports it and resets the state for the next gesture. setMode changes which of the
 * two reports are made.
 */
package app.touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

import format.PositionFormat;
import app.actionlog.data.MapSupplier;
import app.dispatch.ActionDispatcher;
import logging.Logger;

public class TouchTracker implements View.OnTouchListener {
    private float downX;
    private float downY;

    private View view;
    private Map<String, Object> clickParams;
    private Map<String, Object> extraParams;
    /**
     * True until the first move of a gesture records the start point; ACTION_UP sets it back to
     * true.
     */
    private boolean awaitingDown = true;
    private long downTime;
    private MapSupplier paramsProvider;
    private View.OnTouchListener delegate;
    private int touchSlop;
    /**
     * 0 reports both kinds. 1 ignores moves, so every gesture is reported as a touch. 2 reports
     * swipes only. Any other value behaves like 0.
     */
    private int mode = 0;

    private PointF downPoint;
    private PointF upPoint;
    private boolean moved;

    public TouchTracker(View v, String pName, MapSupplier paramsProvider, View.OnTouchListener delegate) {
        this.view = v;
        this.paramsProvider = paramsProvider;
        this.delegate = delegate;
        // The view is bound to pName before init, and init needs the view field already set to
        // read its slop.
        ActionDispatcher.bindView(v, pName);
        init();
    }

    private String getDirection(PointF downPoint, PointF upPoint) {
        // The differences are down minus up, so a positive tx means the finger moved left. For
        // example, down (100,200) and up (40,210) give tx 60 and ty -10, which yields P1_L. Equal
        // horizontal and vertical distances fall to the vertical branch, and no movement at all
        // gives P1_N.
        float tx = downPoint.x - upPoint.x;
        float ty = downPoint.y - upPoint.y;

        float absX = Math.abs(tx);
        float absY = Math.abs(ty);

        String decision;
        if (absX > absY) {
            if (tx > 0) {
                decision = "P1_L";
            } else {
                if (tx == 0) {
                    decision = "P1_N";
                } else {
                    decision = "P1_R";
                }
            }
        } else {
            if (ty > 0) {
                decision = "P1_U";
            } else {
                if (ty == 0) {
                    decision = "P1_N";
                } else {
                    decision = "P1_D";
                }
            }
        }
        return decision;
    }

    private int getTouchSlop(View view) {
        try {
            if (view != null) {
                Context context = view.getContext();
                ViewConfiguration configuration = ViewConfiguration.get(context);
                return configuration.getScaledTouchSlop();
            }
        } catch (Exception e) {
            Logger.log("getTouchSlop error ! " + e.getMessage());
        }

        // Falls back to the dispatcher's configured slop when the view is null or reading its
        // configuration throws.
        return ActionDispatcher.getInstance().getConfig().getTouchSlop();
    }

    private void init() {
        touchSlop = getTouchSlop(view);
        clickParams = new HashMap<>();
        downPoint = new PointF();
        upPoint = new PointF();
    }

    private void handleEvent(View v, MotionEvent event) {
        //when disabled
        if (!ActionDispatcher.getInstance().isEnabled()) {
            // Returns before any state changes, so events seen while disabled neither start nor
            // end a gesture.
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mode == 1) return;

            if (awaitingDown) {
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();

                downPoint.set(event.getRawX(), event.getRawY());
                awaitingDown = false;
                moved = false;
            }

            if (!moved) {
                // Compares view-local coordinates against the first move's position, and only a
                // distance strictly greater than touchSlop counts. Once set, moved stays true
                // until ACTION_UP.
                if (Math.abs(downX - event.getX()) > touchSlop
                        || Math.abs(downY - event.getY()) > touchSlop) {
                    moved = true;
                } else {
                    moved = false;
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upPoint.set(event.getRawX(), event.getRawY());
            clickParams.clear();
            if (paramsProvider != null) {
                // Without a provider, extraParams keeps whatever it held before, which is null at
                // first.
                extraParams = paramsProvider.get();
            }
            if (moved && mode != 1) {
                clickParams.put("bloc",
                        PositionFormat.format(downPoint.x) + "," + PositionFormat.format(downPoint.y));
                clickParams.put("eloc",
                        PositionFormat.format(upPoint.x) + "," + PositionFormat.format(upPoint.y));
                clickParams.put("paracode", getDirection(downPoint, upPoint));
                clickParams.put("stime", String.valueOf(downTime));
                clickParams.put("etime", String.valueOf(System.currentTimeMillis()));
                if (extraParams != null && extraParams.size() > 0) {
                    // Added last, so provider entries override bloc, eloc, paracode, stime and
                    // etime.
                    clickParams.putAll(extraParams);
                }
                ActionDispatcher.getInstance().trackClick(view, clickParams);
            } else {
                //if mode = 2 ,直接过滤不做任何处理
                if (mode != 2) {
                    ActionDispatcher.getInstance().trackTouch(view, extraParams);
                }
            }
            moved = false;
            awaitingDown = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            handleEvent(v, event);
        } catch (Exception e) {
            Logger.log("wrapTouch error! " + e.getMessage());
        }

        if (delegate != null) {
            return delegate.onTouch(v, event);
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs. The
        // delegate is called even when tracking threw.
        return false;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
