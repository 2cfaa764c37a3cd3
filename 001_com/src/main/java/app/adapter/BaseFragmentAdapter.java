package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvotor.lib.base.base.bean.ChannelBean;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of channels for a ViewPager2: one page per entry of the data list. Subclasses build a
 * page either in getItem or by overriding createFragment.
 */
public abstract class BaseFragmentAdapter extends FragmentStateAdapter {
    private List<?> dataList = new ArrayList<>();
    private final List<Object> idItems = new ArrayList<>();
    private final List<Long> itemIds = new ArrayList<>();
    private long nextItemId;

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

    @Override
    public long getItemId(int position) {
        syncItemIds();
        if (position < 0 || position >= itemIds.size()) {
            return RecyclerView.NO_ID;
        }
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        syncItemIds();
        return itemIds.contains(itemId);
    }

    private static Object keyOf(Object item) {
        return item instanceof ChannelBean ? ((ChannelBean) item).getId() : item;
    }

    private void syncItemIds() {
        List<Object> keys = new ArrayList<>(dataList.size());
        for (Object item : dataList) {
            keys.add(keyOf(item));
        }
        if (idItems.equals(keys)) {
            return;
        }
        List<Object> oldItems = new ArrayList<>(idItems);
        List<Long> oldIds = new ArrayList<>(itemIds);
        idItems.clear();
        itemIds.clear();
        for (Object key : keys) {
            int index = oldItems.indexOf(key);
            long id;
            if (index >= 0) {
                oldItems.remove(index);
                id = oldIds.remove(index);
            } else {
                id = nextItemId++;
            }
            idItems.add(key);
            itemIds.add(id);
        }
    }
}
