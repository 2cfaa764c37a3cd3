package xa;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class DimenIds {
    public static final int dp_16 = R.dimen.dp_16;
}
