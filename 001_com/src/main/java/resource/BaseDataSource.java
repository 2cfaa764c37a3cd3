package resource;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class BaseDataSource {
    public static final int widgets_empty_error = R.string.widgets_empty_error;
    public static final int widgets_empty_no_data = R.string.widgets_empty_no_data;
}
