/*
 * Data binding mapper for this module: it maps no layouts of its own and lists the nine library
 * mappers whose bindings it depends on.
 */
package com.pelvotor.module.feed;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created empty with capacity 0, so no layout id of this module has a binding entry here.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 9 matches the nine mappers added below; adding another entry
        // only grows the list.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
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
