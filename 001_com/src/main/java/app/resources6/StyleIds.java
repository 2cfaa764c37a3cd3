package app.resources6;

import com.sina.news.pad.R;

public final class StyleIds {
    public static final int CommonDialog = R.style.CommonDialog;
}
