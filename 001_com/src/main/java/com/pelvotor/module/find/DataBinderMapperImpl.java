/*
 * Registers this module with the AndroidX data-binding mapper chain. collectDependencies returns
 * one mapper per library the module depends on, so bindings defined in those libraries can be
 * resolved through this module's mapper. The module's own id map is empty.
 */
package com.pelvotor.module.find;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray idMap = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below. A new dependency needs its own
    // add call, and the capacity should be raised with it.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aspsine.swipetoloadlayout.DataBinderMapperImpl());
    result.add(new com.common.lib.DataBinderMapperImpl());
    result.add(new com.pelvotor.lib.hd_res_lib.DataBinderMapperImpl());
    result.add(new com.news.hd.user_lib.DataBinderMapperImpl());
    result.add(new com.sina.base.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.hd_car_lib.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.skin.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.weibo_lib.DataBinderMapperImpl());
    result.add(new com.sn.lib.device.DataBinderMapperImpl());
    result.add(new com.sn.lib.util.DataBinderMapperImpl());
    return result;
  }
}
