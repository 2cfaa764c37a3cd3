package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.log.PageType;
import app.logcore.Logger;
import app.util2.AppContext;

/**
 * One trip to a route, in the form of ARouter's Postcard: the path, the values the page receives,
 * then navigation(). An Activity route starts the activity with the values as intent extras; a
 * Fragment route returns a new fragment with the values as its arguments; a provider route returns
 * the one provider of its class, initialised on first use. An unknown path, or a class that is not
 * in the build, gives null.
 */
public final class RouteCard {
    private static final Map<Class<?>, IProvider> PROVIDERS = new HashMap<>();

    private final String path;
    private Bundle extras = new Bundle();
    private int flags;

    RouteCard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** Replaces the values with the given bundle; a null bundle keeps them. */
    public RouteCard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    public RouteCard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouteCard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public RouteCard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public RouteCard withFloat(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public RouteCard withDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public RouteCard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public RouteCard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public RouteCard withStringArrayList(String key, ArrayList<String> value) {
        extras.putStringArrayList(key, value);
        return this;
    }

    public RouteCard withIntegerArrayList(String key, ArrayList<Integer> value) {
        extras.putIntegerArrayList(key, value);
        return this;
    }

    public RouteCard addFlags(int flag) {
        flags |= flag;
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** Opens the route from the given context, or from the application when it is null. */
    public Object navigation(Context context) {
        Context from = context != null ? context : AppContext.getApplication();
        Class<?> target = load();
        if (target == null) {
            return null;
        }
        try {
            if (Activity.class.isAssignableFrom(target)) {
                Intent intent = new Intent(from, target).putExtras(extras).addFlags(flags);
                if (!(from instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                from.startActivity(intent);
                return null;
            }
            if (Fragment.class.isAssignableFrom(target)) {
                Fragment fragment = (Fragment) target.getConstructor().newInstance();
                fragment.setArguments(extras);
                return fragment;
            }
            if (IProvider.class.isAssignableFrom(target)) {
                return provider(target, from);
            }
            Logger.warn(PageType.ROUTER, path + " is answered by " + target.getName() + ", which is no page or provider");
        } catch (ReflectiveOperationException e) {
            Logger.errorThrowable(PageType.ROUTER, e, "cannot create " + target.getName() + " for " + path);
        }
        return null;
    }

    private Class<?> load() {
        String name = RouteTable.className(path);
        if (name == null) {
            Logger.warn(PageType.ROUTER, "no route " + path);
            return null;
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Logger.warn(PageType.ROUTER, "route " + path + ": " + name + " is not in the build");
            return null;
        }
    }

    private static synchronized IProvider provider(Class<?> type, Context context) throws ReflectiveOperationException {
        IProvider provider = PROVIDERS.get(type);
        if (provider == null) {
            provider = (IProvider) type.getConstructor().newInstance();
            provider.init(context.getApplicationContext());
            PROVIDERS.put(type, provider);
        }
        return provider;
    }
}
