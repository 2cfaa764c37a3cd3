/*
 * Data binding mapper for the article module. It maps no layouts itself, since idLayoutMap is
 * empty, and lists ten other modules' mappers as dependencies, including the hd_res_lib one.
 */
package com.pelvotor.module.article;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray idLayoutMap = new SparseIntArray(0);


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten adds below; a new dependency module needs its own
        // line here.
        ArrayList<DataBinderMapper> list =
                new ArrayList<DataBinderMapper>(10);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.aspsine.swipetoloadlayout.DataBinderMapperImpl());
        list.add(new com.common.lib.DataBinderMapperImpl());
        list.add(new com.pelvotor.lib.hd_res_lib.DataBinderMapperImpl());
        list.add(new com.sina.base.DataBinderMapperImpl());
        list.add(new com.sina.news.article.DataBinderMapperImpl());
        list.add(new com.sina.news.hd.hd_car_lib.DataBinderMapperImpl());
        list.add(new com.sina.news.hd.skin.DataBinderMapperImpl());
        list.add(new com.sn.lib.device.DataBinderMapperImpl());
        list.add(new com.sn.lib.util.DataBinderMapperImpl());
        return list;
    }

}
