/*
 * Supplies the data-binding framework with four module mappers as dependencies. The list holds the
 * base-adapters mapper and three library mappers, and a new list with new instances is built on
 * every call.
 */
package com.common.lib;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray idLayoutMap = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> featureMappers = new ArrayList<DataBinderMapper>(4);
    featureMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    featureMappers.add(new com.pelvotor.lib.hd_res_lib.DataBinderMapperImpl());
    featureMappers.add(new com.sina.news.hd.skin.DataBinderMapperImpl());
    featureMappers.add(new com.sn.lib.util.DataBinderMapperImpl());
    return featureMappers;
  }
}
