// Stand-in for the SwipeToLoadLayout library (not served by Maven Central): its data-binding mapper; the library has no binding layouts.
package com.aspsine.swipetoloadlayout;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
