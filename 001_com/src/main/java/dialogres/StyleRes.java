package dialogres;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class StyleRes {
    public static final int CommonDialog = R.style.CommonDialog;
}
