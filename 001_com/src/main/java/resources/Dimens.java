package resources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class Dimens {
    public static final int dp_8 = R.dimen.dp_8;
}
