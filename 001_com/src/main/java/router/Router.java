package router;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import app.util2.AppContext;

/**
 * The app's way to its pages and services: build(path) gives a RouteCard for the route table's
 * path; inject(target) fills a page's @Autowired fields through its $$ARouter$$Autowired class;
 * services by type come from ARouter. ARouter starts on first use with its own services
 * (autowiring, interceptors) registered beforehand, since the generated route tables it would
 * scan for are not in the app.
 */
public class Router {
    public static boolean debugMode;

    public static final Router instance = new Router();

    private static boolean started;

    public static Router getInstance() {
        return instance;
    }

    public static Router instance() {
        return instance;
    }

    public RouteCard build(String path) {
        return new RouteCard(path);
    }

    public void inject(Object target) {
        arouter().inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        return arouter().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public Object navigation(Context context, String path) {
        return build(path).navigation(context);
    }

    private static synchronized ARouter arouter() {
        if (!started) {
            if (debugMode) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            try {
                LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            ARouter.init(AppContext.getApplication());
            started = true;
        }
        return ARouter.getInstance();
    }
}
