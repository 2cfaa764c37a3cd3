/*
 * Shows a row or column of channel tabs, lets the user pick one by touch, by selectChannel or by
 * D-pad arrow keys, and reports each pick to a ChannelSelectionListener. setChannelList copies the
 * list, and rebuildChannelViews inflates one item per channel and tags each item with its index,
 * which onClick later uses to look the channel up again. The layout, item sizing and icon position
 * follow the orientation read at construction and updated in onConfigurationChanged. In night
 * landscape the selected item also shows a chosen-background image. selectedView, selectedIndex
 * and lastClickTime together track the current tab and detect repeat taps on it.
 */
package com.pelvotor.module.homepage.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.car.ui.FocusArea;
import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.sina.news.hd.skin.SkinManager;

import audio.AudioFloatHelper;
import app.base.AppBaseLibModule;
import app.misc.ChannelTabUtils;
import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道切换控件
 */
public class ChannelNavigationView extends FrameLayout implements View.OnClickListener {

    /**
     * Context passed to the constructor, kept for inflating item views.
     */
    private Context context;

    private LinearLayout channelContainer;
    /**
     * Field initializers run after super(context) and before initView, so initView already sees
     * this value; only onConfigurationChanged changes it afterwards.
     */
    private int orientation = getResources().getConfiguration().orientation;
    /**
     * Only the night bits of uiMode are kept, for the comparison with UI_MODE_NIGHT_YES in
     * isNightLandscape.
     */
    private int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    /**
     * Position of the tab to highlight, starting at the first channel; rebuildChannelViews
     * re-applies it, so the selection survives a list rebuild.
     */
    private int selectedIndex = 0;
    /**
     * Currently highlighted item; onClick compares the tapped view with it to tell a repeat tap
     * from a new selection.
     */
    private View selectedView;
    /**
     * Time in ms of the tap that opened the current repeat-tap window; updateSelection resets it
     * to 0.
     */
    private long lastClickTime;

    /**
     * Final and owned by this view; setChannelList replaces only its contents, so item tags keep
     * matching positions in it.
     */
    private final List<ChannelBean> channels = new ArrayList<>();

    private ChannelSelectionListener selectedListener;

    public ChannelNavigationView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * True only when night mode and landscape hold together; only then is the chosen-background
     * image shown or hidden.
     */
    private boolean isNightLandscape() {
        return Configuration.UI_MODE_NIGHT_YES == nightMode && Configuration.ORIENTATION_LANDSCAPE == orientation;
    }

    /**
     * Acts only on key release: any of the four D-pad arrows clicks the item the listener is
     * attached to and returns performClick's result. Key-down events and other keys return false,
     * so normal focus handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private static boolean onItemKey(View itemView, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return itemView.performClick();
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Inflates the item with no parent, so its size and weight come only from bindItemView. The
     * Integer tag is the channel's position in channels; onClick and updateSelection read it back.
     */
    @SuppressLint("InflateParams")
    private View createItemView(ChannelBean channel, int index) {
        final View itemView = LayoutInflater.from(this.context).inflate(LayoutIds.vw_channel_navigation_item, null);
        itemView.setContentDescription(channel.getName());
        itemView.setOnClickListener(this);
        itemView.setTag(index);
        bindItemView(itemView, channel);
        return itemView;
    }

    /**
     * Portrait gets the horizontal layout and any other orientation gets the vertical one. The
     * audio container is attached only if the chosen layout has it. If the channel container is
     * missing, rebuildChannelViews later does nothing.
     */
    private void initView(Context context) {
        this.context = context;
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            inflate(context, LayoutIds.vw_channel_navigation_horizontal, this);
        } else {
            inflate(context, LayoutIds.vw_channel_navigation_vertical, this);
        }

        View audioContainer = findViewById(ViewIds.audio_float_btn_container);
        if (audioContainer != null) {
            AudioFloatHelper.INSTANCE.attachContainer(audioContainer);
        }

        channelContainer = findViewById(ViewIds.channel_navigation_channels_container);
    }

    /**
     * 设置频道图标的显示状态
     */
    public void setChannelIconVisibility(){
        // Rebinds each existing item to the channel at the same position, refreshing the name,
        // size and icon for the current orientation without recreating views; items past the end
        // of the list are left as they are.
        int childCount = channelContainer.getChildCount();
        for (int index = 0; index < childCount; index++){
            View itemView = channelContainer.getChildAt(index);
            if (CollectionUtils.isIndexValid(channels, index)){
                ChannelBean channelBean = channels.get(index);
                bindItemView(itemView, channelBean);
            }
        }
    }

    /**
     * Returns without change if the view, the channel or the name TextView is missing. In portrait
     * each item gets width 0 and weight 1, and the icon goes in the top drawable slot. In
     * landscape items take the full width with no weight, and the icon goes in the left slot only
     * on long screens; otherwise all four slots are cleared. Any other orientation value sets only
     * the name.
     */
    @SuppressLint("CheckResult")
    private void bindItemView(View itemView, ChannelBean channel) {

        if (itemView == null) {
            return;
        }
        if (channel == null) {
            return;
        }
        TextView channelNameView = itemView.findViewById(ViewIds.tv_channel_tab);
        if (channelNameView == null) {
            return;
        }

        channelNameView.setText(channel.getName());

        int iconId = ChannelTabUtils.getChannelIcon(channel.getId());
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            ChannelTabUtils.applySizeAndWeight(itemView,
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            SkinManager.getInstance().setCompoundDrawables(channelNameView, 0, iconId, 0, 0);
        } else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            ChannelTabUtils.applySizeAndWeight(itemView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
            if (AppBaseLibModule.isLongScreen()) {
                SkinManager.getInstance().setCompoundDrawables(channelNameView, iconId, 0, 0, 0);
            } else {
                SkinManager.getInstance().setCompoundDrawables(channelNameView,0,0,0,0);
            }
        }
    }

    public void setChannelSelectedListener(ChannelSelectionListener listener) {
        selectedListener = listener;
    }

    public void selectChannel(int index) {
        // Out-of-range values are ignored, including every index when no items exist; a valid
        // index goes through onClick exactly like a tap.
        if (index < 0 || index >= this.channelContainer.getChildCount()) {
            // 参数校验
            return;
        }

        View itemSelected = this.channelContainer.getChildAt(index);
        this.onClick(itemSelected);
    }

    @Override
    public void onClick(View view) {
        // A tap on the tab already selected never reselects it. A tap 1000 ms or more after
        // lastClickTime stores its time; a tap sooner than that reports onChannelDoubleClick.
        // Example: taps at 5000 and 5600 are 600 apart, so the event fires. lastClickTime stays
        // 5000, so a tap at 5900 fires again, while one at 6200 opens a new window.
        if (view == this.selectedView) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < 1000) {
                if (selectedListener != null && channels != null){
                    // notify the listener the selected item is clicked repeatedly
                    selectedListener.onChannelDoubleClick(channels.get(selectedIndex).getId());
                }
            } else {
                lastClickTime = clickTime;
            }
            return;
        }

        if (selectedListener != null && channels != null) {
            // The tag set in createItemView maps the view back to its channel; the listener hears
            // of a new selection before the highlight moves.
            Integer index = (Integer) view.getTag();
            ChannelBean channelBean = channels.get(index);
            selectedListener.onChannelSelected(index, channelBean);
            // For the channel whose id is "news_about", the listener is notified but the highlight
            // and selectedIndex stay on the previous tab.
            if ("news_about".equals(channels.get(index).getId())){
                return;
            }
        }

        // Also reached when no listener is set, so the highlight still moves.
        updateSelection(this.selectedView, view);
    }

    /**
     * Clears the selected state on the old item's text and, in night landscape, hides its chosen
     * background, then does the opposite for the new item. When newView is null, only the old item
     * is cleared and the stored selection stays. Resetting lastClickTime makes the first tap on
     * the new tab start a fresh repeat window. selectedIndex is read from the tag, so it always
     * matches selectedView.
     */
    private void updateSelection(View oldView, View newView) {
        if (oldView == newView) {
            return;
        }

        if (null != oldView) {
            TextView oldItemText = oldView.findViewById(ViewIds.tv_channel_tab);
            if (null != oldItemText) {
                oldItemText.setSelected(false);
            }
            if (isNightLandscape()) {
                ImageView oldBackground = oldView.findViewById(ViewIds.iv_channel_tab_chosen_bg);
                if (null != oldBackground) {
                    oldBackground.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (null == newView) {
            return;
        }

        TextView itemText = newView.findViewById(ViewIds.tv_channel_tab);
        if (null != itemText) {
            itemText.setSelected(true);
        }
        if (isNightLandscape()) {
            ImageView background = newView.findViewById(ViewIds.iv_channel_tab_chosen_bg);
            if (null != background) {
                background.setVisibility(View.VISIBLE);
            }
        }

        this.selectedView = newView;
        lastClickTime = 0;
        if (this.channelContainer instanceof com.android.car.ui.FocusArea) {
            ((com.android.car.ui.FocusArea) channelContainer).setDefaultFocus(selectedView);
        }
        selectedIndex = (Integer) this.selectedView.getTag();
    }

    /**
     * Discards every item view and builds new ones from channels, re-highlighting selectedIndex
     * and linking key focus between items.
     */
    private void rebuildChannelViews() {
        if (channelContainer == null) {
            return;
        }

        // remove all views
        channelContainer.removeAllViews();
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            // The weight sum equals the channel count, so with weight 1 per item each of, say, 4
            // items takes a quarter of the width.
            channelContainer.setWeightSum(this.channels.size());
        }
        // 根据实际数量添加item
        int channelCount = this.channels.size();
        for (int index = 0; index < channelCount; ++index) {
            final View channelItemView = createItemView(this.channels.get(index), index);
            if (channelItemView != null){
                channelContainer.addView(channelItemView);
            }
            // The old view is passed as null because the previous selectedView was just removed.
            // If the list shrank below selectedIndex, no item is highlighted.
            if (selectedIndex == index) {
                // 选中index设置被选中的view
                updateSelection(null, channelItemView);
            }
            // The ids are needed for the next-focus links set below.
            channelItemView.setId(generateViewId());
            channelItemView.setOnKeyListener((itemView, keyCode, event) -> onItemKey(itemView, keyCode, event));
        }

        // 设置按键焦点导航，末项循环到首项
        for (int i = 0, size = channelContainer.getChildCount(); i < size; i++) {
            View current = channelContainer.getChildAt(i);
            // The modulo wraps the last item to the first: with 3 items, i=2 gives (2+1)%3=0.
            // Landscape links up and down, and other orientations link left and right. A single
            // item links to itself.
            View next = channelContainer.getChildAt((i + 1) % size);
            if (orientation== Configuration.ORIENTATION_LANDSCAPE){
                next.setNextFocusUpId(current.getId());
                current.setNextFocusDownId(next.getId());
            }else {
                next.setNextFocusLeftId(current.getId());
                current.setNextFocusRightId(next.getId());
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the stored values change; the inflated layout stays as it is, and the new values
        // apply to later binds, rebuilds and selection changes.
        orientation = newConfig.orientation;
        nightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /**
     * A null list is ignored and leaves the current tabs. Otherwise the contents are copied in and
     * all items are rebuilt, keeping selectedIndex.
     */
    public void setChannelList(List<ChannelBean> channelList) {
        if (channelList == null) {
            return;
        }
        if (this.channels != null){
            this.channels.clear();
            this.channels.addAll(channelList);
        }
        rebuildChannelViews();
    }

    /**
     * onChannelSelected receives the position and bean of a newly tapped tab; onChannelDoubleClick
     * receives the id of the selected channel when it is tapped again within 1000 ms.
     */
    public interface ChannelSelectionListener {
        void onChannelSelected(int index, ChannelBean channel);
        void onChannelDoubleClick(String channelId);
    }
}
