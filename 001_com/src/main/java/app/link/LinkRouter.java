package app.link;

import android.content.Context;

import router.Router;

/** Opens a web link (a shop item, a page) in the app's browser page. */
public final class LinkRouter {

    private LinkRouter() {
    }

    public static void open(Context context, String link) {
        Router.getInstance().build("/article/browser_content.pg").withString("link", link).navigation(context);
    }
}
