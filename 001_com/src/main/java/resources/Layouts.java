package resources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class Layouts {
    public static final int fragment_article_tab = R.layout.fragment_article_tab;
}
