// Stand-in for the data-binding mapper the build generates for module com.sina.base, whose generated sources are not in the tree; it has no binding layouts of its own.
package com.sina.base;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
