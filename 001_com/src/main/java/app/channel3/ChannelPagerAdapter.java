/*
 * Supplies ViewPager2 with one fragment per channel in the given list, building each one through
 * the router from the channel's id. Six fixed ids map to their own routes, and the fragments built
 * for them are remembered in a cache keyed by the id's hashCode, which getCachedFragment reads.
 * Every other id gets a feed fragment that is not cached. getItemCount and createFragment work on
 * the same list, so its size bounds the valid positions.
 */
package app.channel3;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvotor.lib.base.base.bean.ChannelBean;

import java.util.List;

import router.Router;
import androidx.collection.SparseArrayCompat;

public class ChannelPagerAdapter extends FragmentStateAdapter {
    /**
     * Holds the caller's list itself, not a copy, so changes to that list change what getItemCount
     * and createFragment see.
     */
    List<ChannelBean> channels;
    /**
     * Maps an id's hashCode to the latest fragment built for it; a later createFragment for the
     * same id replaces the entry.
     */
    private final SparseArrayCompat<Fragment> fragmentCache = new SparseArrayCompat<>();

    public ChannelPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<ChannelBean> beans) {
        super(fragmentManager, lifecycle);
        channels = beans;
    }

    @Override
    public Fragment createFragment(int position) {
        // A position outside the list, or a null entry below, yields an empty Fragment rather than
        // an exception.
        if (position < 0 || position >= channels.size()) {
            return new Fragment();
        }
        ChannelBean channelBean = channels.get(position);
        if (channelBean == null) {
            return new Fragment();
        }
        Fragment fragment = null;
        if (TextUtils.equals("news_audio", channelBean.getId())) {
            fragment = (Fragment) Router.getInstance().build("/audio/audio_home").navigation();
            fragmentCache.put(channelBean.getId().hashCode(), fragment);
        }else if(TextUtils.equals("news_pic", channelBean.getId())){
            fragment = (Fragment) Router.getInstance().build("/find/find.pg").withSerializable("channel", channelBean).navigation();
            fragmentCache.put(channelBean.getId().hashCode(), fragment);
        }else if(TextUtils.equals("news_toutiao", channelBean.getId())){
            fragment = (Fragment) Router.getInstance().build("/article/article_root.pg").withSerializable("channel", channelBean).navigation();
            fragmentCache.put(channelBean.getId().hashCode(), fragment);
        }else if(TextUtils.equals("news_video", channelBean.getId())){
            fragment = (Fragment) Router.getInstance().build("/video/video_home.pg").withSerializable("channel", channelBean).navigation();
            fragmentCache.put(channelBean.getId().hashCode(), fragment);
        }else if(TextUtils.equals("news_weibo", channelBean.getId())){
            fragment = (Fragment) Router.getInstance().build("/weibo/weibo_root").withSerializable("channel", channelBean).navigation();
            fragmentCache.put(channelBean.getId().hashCode(), fragment);
        }else if(TextUtils.equals("news_mine", channelBean.getId())){
            fragment = (Fragment) Router.getInstance().build("/mine/mine.pg").navigation();
            fragmentCache.put(channelBean.getId().hashCode(), fragment);
        } else{
            // Feed fragments are not put in the cache, so getCachedFragment finds nothing for
            // these channel ids.
            fragment = (Fragment) Router.getInstance().build("/feed/feed_content.pg").withSerializable("channel", channelBean).navigation();
        }
        return fragment;
    }

    public ChannelBean getChannel(int position) {
        if (channels.isEmpty()) {
            return null;
        }
        // Wraps the position around the list size: with 4 channels, position 6 maps to index 2.
        int repeatPos = position % channels.size();
        return channels.get(repeatPos);
    }

    public Fragment getCachedFragment(String channelId) {
        // A null or empty id returns null before hashCode is called.
        if (TextUtils.isEmpty(channelId))
            return null;
        return fragmentCache.get(channelId.hashCode());
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
