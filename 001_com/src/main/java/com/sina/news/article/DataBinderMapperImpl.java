/*
 * Registers this module with Android data binding, and collectDependencies returns the mapper of
 * each library module whose bindings it relies on.
 */
package com.sina.news.article;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty with capacity zero, so this mapper maps no layout ids of its own.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized to 8, matching the eight mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(8);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.aspsine.swipetoloadlayout.DataBinderMapperImpl());
    list.add(new com.common.lib.DataBinderMapperImpl());
    list.add(new com.pelvotor.lib.hd_res_lib.DataBinderMapperImpl());
    list.add(new com.sina.base.DataBinderMapperImpl());
    list.add(new com.sina.news.hd.skin.DataBinderMapperImpl());
    list.add(new com.sn.lib.device.DataBinderMapperImpl());
    list.add(new com.sn.lib.util.DataBinderMapperImpl());
    return list;
  }
}
