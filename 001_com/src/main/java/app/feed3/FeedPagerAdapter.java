/*
 * Supplies a pager with one routed feed-content fragment for each sub channel in the adapter's
 * data list, and hands each fragment the parent channel and its own sub channel as serializable
 * arguments. The listener is given to a fragment only when that fragment is built, so
 * setContentListener must be called before pages are created.
 */
package app.feed3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.pelvotor.lib.base.base.bean.ChannelBean;

import java.util.List;

import app.adapter.BaseFragmentAdapter;
import app.callback.ChannelFilter;
import app.callback.FeedCallbackHost;
import router.Router;

public class FeedPagerAdapter extends BaseFragmentAdapter {

    private final ChannelBean channel;
    /**
     * Read only inside getItem, so replacing it later does not reach fragments that were already
     * built.
     */
    private ChannelFilter contentListener;

    public FeedPagerAdapter(FragmentManager fragmentManager, Lifecycle lifeCycle, ChannelBean channel) {
        super(fragmentManager, lifeCycle);
        this.channel = channel;
    }

    /**
     * Builds the feed content page for the sub channel at the given position;
     * an empty fragment stands in for positions out of range or null entries.
     */
    @Override
    public Fragment getItem(int position) {
        List<?> list = getDataList();
        if (position >= 0 && position < list.size()) {
            ChannelBean subChannelBean = (ChannelBean) list.get(position);
            if (null == subChannelBean) {
                return new Fragment();
            }
            Fragment fragment = (Fragment) Router.getInstance().build("/feed/double/feed_content.pg").withSerializable("subChannel", subChannelBean)
                    .withSerializable("channel", channel).navigation();
            // A fragment that does not implement FeedCallbackHost gets no listener. If none was
            // set, null is passed on as it is.
            if (fragment instanceof FeedCallbackHost) {
                ((FeedCallbackHost) fragment).setCallback(contentListener);
            }
            return fragment;
        } else {
            return new Fragment();
        }
    }

    public void setContentListener(ChannelFilter contentListener) {
        this.contentListener = contentListener;
    }

}
