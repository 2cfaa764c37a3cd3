// Stand-in for androidx databinding-adapters (served only by Google's repository): its binding mapper; the library has no binding layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
