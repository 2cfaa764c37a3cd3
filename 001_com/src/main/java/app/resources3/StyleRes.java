package app.resources3;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class StyleRes {
    public static final int CommonDialog = R.style.CommonDialog;
    public static final int ProgressDialog = R.style.ProgressDialog;
}
