package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvotor.lib.base.base.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of channels for a ViewPager2: one page per entry of the data list. Subclasses build a
 * page either in getItem or by overriding createFragment.
 */
public abstract class BaseFragmentAdapter extends FragmentStateAdapter {
    private List<?> dataList = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setDataList(List<?> list) {
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setChannels(List<ChannelBean> channels) {
        setDataList(channels);
    }

    public List<?> getDataList() {
        return dataList;
    }

    /** The channel at a position, or null out of range or for another kind of entry. */
    public ChannelBean getItemData(int position) {
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        Object item = dataList.get(position);
        return item instanceof ChannelBean ? (ChannelBean) item : null;
    }

    public ChannelBean getChannel(int position) {
        return getItemData(position);
    }

    public Fragment getItem(int position) {
        return new Fragment();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
