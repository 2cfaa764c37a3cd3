/*
 * Gathers for the data binding framework the mappers of all twenty-two modules listed below. They
 * include the skin, weibo_lib and hd_car_lib mappers, which in turn name their own dependencies,
 * such as the base adapters mapper again. layoutIds is empty, so this module contributes only the
 * list.
 */
package com.sina.news.pad;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 equals the number of add calls, so the list does not grow. Keep it in
    // step when a module is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The base adapters mapper appears here and also inside several of the dependency lists. The
    // same mapper can therefore show up more than once across lists.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aspsine.swipetoloadlayout.DataBinderMapperImpl());
    result.add(new com.common.lib.DataBinderMapperImpl());
    result.add(new com.pelvotor.hd_video_lib.DataBinderMapperImpl());
    result.add(new com.pelvotor.lib.hd_res_lib.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.article.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.audio.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.feed.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.find.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.homepage.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.mine.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.pic.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.video.DataBinderMapperImpl());
    result.add(new com.pelvotor.module.weibo.DataBinderMapperImpl());
    result.add(new com.news.hd.user_lib.DataBinderMapperImpl());
    result.add(new com.sina.base.DataBinderMapperImpl());
    result.add(new com.sina.news.article.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.hd_car_lib.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.skin.DataBinderMapperImpl());
    result.add(new com.sina.news.hd.weibo_lib.DataBinderMapperImpl());
    result.add(new com.sn.lib.device.DataBinderMapperImpl());
    result.add(new com.sn.lib.util.DataBinderMapperImpl());
    return result;
  }
}
