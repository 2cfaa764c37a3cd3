package channel;

import com.pelvotor.lib.base.base.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of the V2 home's navigator, in display order. Their ids are the ones the home's
 * pager (app.channel3.ChannelPagerAdapter) and the tab icons (app.misc.ChannelTabUtils) know;
 * "news_about" is an action, not a page.
 */
public class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();

    private final List<ChannelBean> channelList = new ArrayList<>();

    private ChannelManager() {
        channelList.add(new ChannelBean("news_toutiao", "头条"));
        channelList.add(new ChannelBean("news_weibo", "微博"));
        channelList.add(new ChannelBean("news_video", "视频"));
        channelList.add(new ChannelBean("news_audio", "音频"));
        channelList.add(new ChannelBean("news_pic", "发现"));
        channelList.add(new ChannelBean("news_mine", "我的"));
        channelList.add(new ChannelBean("news_about", "关于"));
    }

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }
}
