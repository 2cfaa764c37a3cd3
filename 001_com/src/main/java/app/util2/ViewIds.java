package app.util2;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ViewIds {
    public static final int statusbarutil_fake_status_bar_view = R.id.statusbarutil_fake_status_bar_view;
    public static final int statusbarutil_translucent_view = R.id.statusbarutil_translucent_view;
}
