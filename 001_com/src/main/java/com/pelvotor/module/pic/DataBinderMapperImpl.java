/*
 * Data binding mapper for the picture module that lists the mappers of nine libraries through
 * collectDependencies, so the data binding runtime can also reach their bindings. Every call
 * builds a new list of new mapper instances.
 */
package com.pelvotor.module.pic;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty layout-id table, created with capacity 0.
     */
    private static final SparseIntArray emptyLayoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the number of add calls below.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.aspsine.swipetoloadlayout.DataBinderMapperImpl());
        result.add(new com.common.lib.DataBinderMapperImpl());
        result.add(new com.pelvotor.lib.hd_res_lib.DataBinderMapperImpl());
        result.add(new com.sina.base.DataBinderMapperImpl());
        result.add(new com.sina.news.hd.hd_car_lib.DataBinderMapperImpl());
        result.add(new com.sina.news.hd.skin.DataBinderMapperImpl());
        result.add(new com.sn.lib.device.DataBinderMapperImpl());
        result.add(new com.sn.lib.util.DataBinderMapperImpl());
        return result;
    }
}
