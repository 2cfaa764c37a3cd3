/*
 * Data binding mapper for this module: idLayoutMap is empty, so it maps no layouts of its own, and
 * collectDependencies returns only the androidx base adapters mapper.
 */
package com.pelvotor.lib.hd_res_lib;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray idLayoutMap = new SparseIntArray(0);


    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list =
                new ArrayList<DataBinderMapper>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

}
