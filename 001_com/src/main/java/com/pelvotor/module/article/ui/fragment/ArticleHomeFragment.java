/*
 * Shows the news channels as a top tab strip over a swipeable ViewPager2 of feed pages. Channel
 * data arrives through the config LiveData. handleConfigData turns each config channel into a
 * ChannelBean, and setChannelData stores the list and posts bindChannels, which fills the tab
 * view, the pager adapter and the offscreen page limit. Tab clicks move the pager and pager moves
 * select the tab, so the two stay in step. currentChannelId tracks the shown channel and feeds the
 * page code used in exposure and click logs.
 */
package com.pelvotor.module.article.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.actionlog.ActionLogBuilder;
import app.actionlog.ActionLogManager;
import app.feed3.FeedPagerAdapter;
import app.fragment.StringUtils;
import app.log.PageType;
import resources.Dimens;
import resources.Ids;
import resources.Layouts;
import app.util2.CollectionUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.base.fragment.BaseHDFragment;
import com.pelvotor.lib.base.bean.ConfigChannel;
import com.pelvotor.lib.base.bean.ConfigData;
import com.pelvotor.lib.base.view.tab.HDTopTabView;
import com.pelvotor.module.article.ui.presenter.NewsArticleChannelPresenter;

import app.config2.ConfigManager;
import app.logcore.Logger;
import pagecode.PageCodeManager;
import params.ParamsBuilder;
import app.callback.ChannelFilter;
import mvp.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/article/article_home.pg")
public class ArticleHomeFragment extends BaseHDFragment<NewsArticleChannelPresenter> {

    private static final PageType logCategory = PageType.ARTICLE;

    /**
     * 频道过滤
     */
    private final ChannelFilter channelMatcher;
    /**
     * Kept as a field so the same instance can be removed in onDestroy; a new method reference
     * there would not match it.
     */
    private final Observer<ConfigData> configObserver = this::handleConfigData;

    // 当前显示频道页面的ID
    private String currentChannelId;
    // 频道数据
    private List<ChannelBean> channelList;
    /**
     * 顶部频道TAB
     */
    private HDTopTabView channelTabView;
    /**
     * view pager fragments
     */
    protected ViewPager2 channelPager;

    @Autowired(name = "channel")
    ChannelBean mChannel;

    private FeedPagerAdapter channelAdapter;

    public ArticleHomeFragment() {
        // Accepts a channel only when its name equals the name of the channel on the pager's
        // current page. It rejects everything while that page has no data.
        channelMatcher = new ChannelFilter() {
            @Override
            public boolean accept(ChannelBean args) {
                int currentItem = channelPager.getCurrentItem();
                ChannelBean channelBean = channelAdapter.getItemData(currentItem);
                if (channelBean == null) {
                    return false;
                }
                return channelBean.getName().equals(args.getName());
            }
        };
    }

    private void handleConfigData(ConfigData configData) {
        List<ConfigChannel> newsList = configData.getNews();
        // A null news list becomes an empty list, which setChannelData rejects with an error log,
        // so the channels already bound stay in place.
        if (newsList == null) {
            setChannelData(new ArrayList<>());
            return;
        }
        List<ChannelBean> channelList = new ArrayList<>();
        for (ConfigChannel channel : newsList) {
            channelList.add(new ChannelBean(channel.getColumn(), channel.getTitle()));
        }
        setChannelData(channelList);
    }

    private void onChannelSelected(int index, ChannelBean channel) {
        reportChannelClick(generatePageCode(), channel);
        if (channelPager != null) {
            // false switches pages without the smooth scroll animation.
            channelPager.setCurrentItem(index, false);
        }
    }

    private void bindChannels(List channels) {
        if (channelTabView != null) {
            channelTabView.setChannelList(channels);
            channelTabView.setChannelSelectedListener(this::onChannelSelected);
        }
        if (channelPager != null) {
            // Setting the limit to the channel count keeps every channel page alive once created.
            // setChannelData never posts an empty list, so the value is at least 1.
            channelPager.setOffscreenPageLimit(channels.size());
        }
        if (channelAdapter != null) {
            channelAdapter.setDataList(channels);
        }
    }

    private void reportChannelExposure() {
        // Sends one exposure event per channel with object id "O3767_" plus the channel id,
        // skipping null entries and entries without an id.
        if (CollectionUtils.isEmpty(channelList)) return;
        for (ChannelBean channel : channelList) {
            if (channel == null || StringUtils.isEmpty(channel.getId()))
                continue;
            ActionLogBuilder.create()
                    .addParam("pagecode", generatePageCode())
                    .addExtra("itemname", "头条")
                    .sendResponseWithView(null, "O3767_" + channel.getId());
        }
    }


    private void reportChannelClick(String pageCode, ChannelBean channel) {
        String objectId = "O3767";
        // Example: channel id "12" gives object id "O3767_12", while a null channel or an empty id
        // sends plain "O3767".
        if (channel != null && !StringUtils.isEmpty(channel.getId())) {
            objectId += "_" + channel.getId();
        }
        ActionLogBuilder.create()
                .addParam("pagecode", pageCode)
                .addExtra("itemname", "头条")
                .sendActionWithView(null, objectId);
    }

    @Override
    public String generatePageCode() {
        // Example: with currentChannelId "tech" the code is "PC547_tech"; before any channel is
        // known it is "PC547".
        return TextUtils.isEmpty(currentChannelId) ? "PC547" :
                "PC547_" + currentChannelId;
    }

    @Override
    protected NewsArticleChannelPresenter newPresenter() {
        return new NewsArticleChannelPresenter();
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return Layouts.fragment_article_tab;
    }

    @Override
    protected void initView(View rootView) {
        channelTabView = rootView.findViewById(Ids.vw_top_tab_article);
        channelPager = rootView.findViewById(Ids.vp_tab_content);
        if (channelPager != null) {
            channelPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                private Map buildExposureParams(String pageCode) {
                    return ParamsBuilder.create()
                            .put("pagecode", pageCode)
                            .build();
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab strip in step when the user swipes the pager.
                    if (channelTabView != null) {
                        channelTabView.selectTab(position);
                    }
                    // Read before currentChannelId is updated below, so the exposure params carry
                    // the page code of the channel shown before this selection.
                    String pageCode = generatePageCode();
                    if (channelAdapter != null) {
                        ChannelBean item = channelAdapter.getItemData(position);
                        if (item != null) {
                            currentChannelId = item.getId();
                        }
                    }
                    ViewGroup childView = channelPager;
                    // ViewPager2's first child is its internal RecyclerView, which is the view
                    // tracked for exposure.
                    if (childView != null && childView.getChildAt(0) instanceof RecyclerView) {
                        ActionLogManager.getInstance().trackWithoutListener(channelPager.getChildAt(0),
                                "O3767_" + currentChannelId, () -> buildExposureParams(pageCode));
                    }
                }

            });
        }
        // mChannel comes from the "channel" argument that the router injects.
        channelAdapter = new FeedPagerAdapter(getChildFragmentManager(), getLifecycle(), mChannel);
        channelAdapter.setContentListener(channelMatcher);
        channelPager.setAdapter(channelAdapter);
        channelPager.setPageTransformer(new MarginPageTransformer(getResources().getDimensionPixelOffset(Dimens.dp_8)));
    }

    @Override
    protected void initData(Intent data) {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed;
        // onDestroy also removes the observer explicitly.
        ConfigManager.getConfigData().observe(getViewLifecycleOwner(), configObserver);
    }

    @Override
    public void onFragmentFirstVisible() {
        reportChannelExposure();
    }

    @Override
    public void onDestroy() {
        ConfigManager.getConfigData().removeObserver(configObserver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageCodeManager.recordPage(this);
    }

    public void setChannelData(List<ChannelBean> channelBeanList) {
        // Null or empty input is logged and ignored, leaving the current list and bindings
        // unchanged.
        if (channelBeanList == null || channelBeanList.size() == 0) {
            Logger.error(logCategory, "setData: channelBeanList null");
            return;
        }
        channelList = channelBeanList;
        // The first channel becomes the current one, matching the pager's initial page.
        if (!CollectionUtils.isEmpty(channelBeanList) && channelBeanList.get(0) != null) {
            currentChannelId = channelBeanList.get(0).getId();
        }
        // Binding is posted through mHandler, so the views update after this call returns. The
        // posted lambda uses this argument list, not the field.
        mHandler.post(() -> this.bindChannels(channelBeanList));
    }
}
