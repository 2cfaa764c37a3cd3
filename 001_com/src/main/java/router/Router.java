package router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** The app's way into ARouter: pages by path, services by type, injection of route arguments. */
public class Router {
    public static boolean debugMode;

    public static final Router instance = new Router();

    public static Router getInstance() {
        return instance;
    }

    public static Router instance() {
        return instance;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public Object navigation(Context context, String path) {
        return build(path).navigation(context);
    }
}
