/*
 * Lists the data binding mappers of ten other modules, in a fixed order, so the binding framework
 * can consult each of them when resolving a layout's generated binding. Only this dependency list
 * is overridden here.
 */
package com.pelvotor.hd_video_lib;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray EMPTY_KEY_MAP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 equals the number of mappers added below; adding another one only
    // makes the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aspsine.swipetoloadlayout.DataBinderMapperImpl());
    result.add(new com.common.lib.DataBinderMapperImpl());
    result.add(new com.pelvotor.lib.hd_res_lib.DataBinderMapperImpl());
    result.add(new com.sina.base.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.hd_car_lib.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.skin.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.weibo_lib.DataBinderMapperImpl());
    result.add(new com.sn.lib.device.DataBinderMapperImpl());
    result.add(new com.sn.lib.util.DataBinderMapperImpl());
    return result;
  }
}
