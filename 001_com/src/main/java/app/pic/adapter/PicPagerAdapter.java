/*
 * Feeds a fragment pager with one page per picture and an optional trailing recommendation page.
 * setPics turns picture entries into type-1 wrappers and replaces the page list, while
 * setRecommendItems stores the recommendation data and appends a type-2 wrapper. getItem builds a
 * fresh fragment for each wrapper and passes either the picture URL or the recommendation list in
 * its arguments, and getItemPosition makes the pager rebuild every page after each change. Call
 * setPics before setRecommendItems, because setPics clears the whole list, including any
 * recommendation wrapper.
 */
package app.pic.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvotor.lib.base.router.routerbean.PicWrapper;
import com.pelvotor.module.pic.bean.NewsContent;
import com.pelvotor.module.pic.bean.RecommendPicItem;
import com.pelvotor.module.pic.ui.fragment.NewsPicContentFragment;
import com.pelvotor.module.pic.ui.fragment.NewsPicRecommendFragment;

import app.fragment.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PicPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page list in display order; type 1 is a picture page and type 2 is the recommendation page.
     */
    private List<PicWrapper> wrappers = new ArrayList<>();
    private ArrayList<RecommendPicItem> recommendItems;
    private NewsPicContentFragment.OnImageClickListener listener;

    public PicPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Prefers the GIF URL: a picture with a non-empty GIF becomes a wrapper flagged true with that
     * URL, otherwise one flagged false with the static picture URL.
     */
    private List<PicWrapper> buildPicWrappers(List<NewsContent.Pic> pics) {
        List<PicWrapper> wrappers = new ArrayList<>();
        for (NewsContent.Pic pic : pics) {
            if (StringUtils.isEmpty(pic.getGif())) {
                wrappers.add(new PicWrapper(1,false, pic.getKpic()));
            } else {
                wrappers.add(new PicWrapper(1,true, pic.getGif()));
            }
        }
        return wrappers;
    }

    /**
     * Null or empty input is ignored. Otherwise the stored list is replaced and one recommendation
     * page is added at the current end.
     */
    public void setRecommendItems(List<RecommendPicItem> items) {
        if(items != null && items.size() > 0){
            if (recommendItems == null) {
                recommendItems = new ArrayList<>();
            }
            recommendItems.clear();
            recommendItems.addAll(items);
            wrappers.add(new PicWrapper(2));
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        PicWrapper wrapper = wrappers.get(position);
        if (1 == wrapper.getType()) {
            NewsPicContentFragment fragment = new NewsPicContentFragment();
            // The listener is read when the fragment is created, so setListener must run before
            // pages are built.
            fragment.setOnImageClickListener(listener);
            Bundle bundle = new Bundle();
            String url = wrappers.get(position).getUrl();
            bundle.putString("picUrl", url);
            fragment.setArguments(bundle);
            return fragment;
        } else if (2 == wrapper.getType()) {
            NewsPicRecommendFragment fragment = new NewsPicRecommendFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("recommendData", recommendItems);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            return new Fragment();
        }
    }

    /**
     * Index of the recommendation page once recommendation data has been set: three pictures plus
     * the recommendation page give a count of 4, so this returns 3. Without recommendation data it
     * returns the count, one past the last page.
     */
    public Object getRecommendIndex() {
        if (recommendItems != null) {
            return getCount() - 1;
        } else {
            return getCount();
        }
    }

    @Override
    public int getCount() {
        return wrappers == null ? 0 : wrappers.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every fragment as gone makes the pager recreate all pages on
        // notifyDataSetChanged, so new URLs show up.
        return POSITION_NONE;
    }

    public void setPics(List<NewsContent.Pic> pics) {
        // Empty or null input leaves the current pages unchanged.
        if (pics != null && pics.size() != 0) {
            List<PicWrapper> wrappers = buildPicWrappers(pics);
            if(wrappers != null && wrappers.size() > 0){
                this.wrappers.clear();
                this.wrappers.addAll(wrappers);
                notifyDataSetChanged();
            }
        }
    }

    public void setListener(NewsPicContentFragment.OnImageClickListener listener) {
        this.listener = listener;
    }
}
