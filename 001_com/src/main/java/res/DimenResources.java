package res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class DimenResources {
    public static final int dp_36 = R.dimen.dp_36;
}
