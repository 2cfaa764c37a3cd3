/*
 * Registers this module with the data binding framework. It maps no layouts of its own and only
 * returns, from collectDependencies, the binding mappers of the libraries it uses.
 */
package com.pelvotor.module.audio;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Empty, with capacity zero: no layout of this module is mapped here, so every lookup has to be
    * answered by one of the dependency mappers.
    */
   private static final SparseIntArray layoutIds = new SparseIntArray(0);

   // Binding mappers of the modules this module depends on
   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 11 matches the eleven mappers added below, and a new list with new mapper
      // instances is built on each call.
      ArrayList<DataBinderMapper> list = new ArrayList<>(11);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.aspsine.swipetoloadlayout.DataBinderMapperImpl());
      list.add(new com.common.lib.DataBinderMapperImpl());
      list.add(new com.pelvotor.lib.hd_res_lib.DataBinderMapperImpl());
      list.add(new com.news.hd.user_lib.DataBinderMapperImpl());
      list.add(new com.sina.base.DataBinderMapperImpl());
      list.add(new com.sina.news.hd.hd_car_lib.DataBinderMapperImpl());
      list.add(new com.sina.news.hd.skin.DataBinderMapperImpl());
      list.add(new com.sina.news.hd.weibo_lib.DataBinderMapperImpl());
      list.add(new com.sn.lib.device.DataBinderMapperImpl());
      list.add(new com.sn.lib.util.DataBinderMapperImpl());
      return list;
   }
}
