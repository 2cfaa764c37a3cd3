package navigation;

import android.app.Activity;
import android.os.Bundle;

import router.Router;

/** Opens the app's main pages by their routes. */
public final class Navigator {
    public static void openMain(Activity activity) {
        Router.getInstance().build("/main/home_page.pg").navigation(activity);
    }

    public static void openUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Router.getInstance().build("/app/privacy.pg").with(bundle).navigation();
    }

    public static void openNews(String id, int newsFrom) {
        Router.getInstance().build("/article/article_content_activity.pg")
                .withString("id", id)
                .withInt("newsFrom", newsFrom)
                .navigation();
    }
}
