// Stand-in for the data-binding mapper the build generates for module com.news.hd.user_lib, whose generated sources are not in the tree; it has no binding layouts of its own.
package com.news.hd.user_lib;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
