// Stand-in for the data-binding mapper the build generates for module com.pelvotor.module.video, whose generated sources are not in the tree; it has no binding layouts of its own.
package com.pelvotor.module.video;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
