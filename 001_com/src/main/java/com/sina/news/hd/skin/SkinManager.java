package com.sina.news.hd.skin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.logcore.Logger;
import app.view.inflate.ResourceResolver;
import app.view.inflate.ViewAttributeApplier;
import asset.copy.AssetFileCopier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logs.LogModule;
import plugin.PluginManager;
import skin.Skinnable;
import skin.attr.SkinAttr;

/**
 * The skin in force ("skin/light" or "skin/dark", a skin pack APK shipped in the app's assets) and
 * the calls that paint views with the skin's colours and drawables. Each apply/set call paints the
 * view now and remembers the attribute, so the view is painted again when another skin loads.
 */
public class SkinManager {
    public static final SkinManager instance = new SkinManager();

    private Context context;
    private String skinPath;
    private SkinResourceResolver resolver;
    private final List<Function0<Unit>> observers = new CopyOnWriteArrayList<>();

    public static SkinManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        resolver = new SkinResourceResolver(this.context.getResources());
        skinPath = null;
    }

    /**
     * Copies the pack from the assets, loads its resources and repaints every recorded view. A pack
     * that cannot be loaded leaves the skin in force as it is.
     */
    public void loadSkin(String path) {
        if (context == null || path == null || path.equals(skinPath)) {
            return;
        }
        File file = new File(context.getCacheDir(), path + ".apk");
        AssetFileCopier.INSTANCE.copyAssetToFile(context, path, file, () -> {
            applyPack(path, file.getAbsolutePath());
            return Unit.INSTANCE;
        });
    }

    private void applyPack(String path, String apkPath) {
        PluginManager plugins = PluginManager.Companion.getInstance(context);
        PackageInfo info = plugins.getPackageInfo(apkPath);
        Resources resources = plugins.getResources(apkPath);
        if (info == null || resources == null) {
            Logger.error(LogModule.SNCC, "skin pack not loaded: " + path);
            return;
        }
        resolver.registerResourcePackage(resources, info.packageName);
        skinPath = path;
        SkinManager2.getInstance().applyAll();
        for (Function0<Unit> observer : observers) {
            observer.invoke();
        }
    }

    public String getSkinPath() {
        return skinPath;
    }

    public ResourceResolver getResourceResolver() {
        return resolver;
    }

    /** The skin pack's resources, looked up by the app's ids; null while no pack is loaded. */
    public Resources getSkinResources() {
        return resolver == null || resolver.getSkinResources() == null
                ? null : new SkinResourceResolver.SkinResources(resolver);
    }

    public Drawable getDrawable(Context context, int resId) {
        return resolver != null ? resolver.getAltDrawable(resId) : context.getDrawable(resId);
    }

    public void addSkinObserver(Function0<Unit> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeSkinObserver(Function0<Unit> observer) {
        observers.remove(observer);
    }

    /** Paints and remembers attrName of the view with the resource resId (0 clears it where it can). */
    private void apply(View view, String attrName, int resId) {
        if (view == null) {
            return;
        }
        Resources res = view.getResources();
        String type = "drawable";
        String name = "";
        if (resId != 0) {
            try {
                type = res.getResourceTypeName(resId);
                name = res.getResourceEntryName(resId);
            } catch (Resources.NotFoundException e) {
                return;
            }
        }
        SkinAttr attr = new SkinAttr(attrName, resId, name, type);
        SkinManager2.getInstance().putSkinAttr(view, attr);
        SkinManager2.getInstance().applySkinAttr(view, attr);
    }

    /** A colour or a drawable resource as the view's background. */
    public void applyBackground(View view, int resId) {
        apply(view, "background", resId);
    }

    public void applyBackgroundColor(View view, int colorId) {
        apply(view, "background", colorId);
    }

    public void setBackgroundColor(View view, int colorId) {
        apply(view, "background", colorId);
    }

    public void setBackgroundResource(View view, int resId) {
        apply(view, "background", resId);
    }

    public void setViewBackground(View view, int resId) {
        apply(view, "background", resId);
    }

    public void applyTextColor(TextView view, int colorId) {
        apply(view, "textColor", colorId);
    }

    public void setTextColor(TextView view, int colorId) {
        apply(view, "textColor", colorId);
    }

    public void applyDrawable(ImageView view, int resId) {
        apply(view, "src", resId);
    }

    public void applyImageResource(ImageView view, int resId) {
        apply(view, "src", resId);
    }

    public void setImageResource(ImageView view, int resId) {
        apply(view, "src", resId);
    }

    public void setImageRes(ImageView view, int resId) {
        apply(view, "src", resId);
    }

    public void setIcon(ImageView view, int resId) {
        apply(view, "src", resId);
    }

    public void setCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        apply(view, "drawableLeft", left);
        apply(view, "drawableTop", top);
        apply(view, "drawableRight", right);
        apply(view, "drawableBottom", bottom);
    }

    /** The skin attributes recorded for views, and the skinnable views, held weakly. */
    public static class SkinManager2 {
        private static final SkinManager2 INSTANCE = new SkinManager2();
        private final Map<View, Map<String, SkinAttr>> attrs = Collections.synchronizedMap(new WeakHashMap<>());
        private final Set<View> skinnables = Collections.newSetFromMap(Collections.synchronizedMap(new WeakHashMap<>()));

        public static SkinManager2 getInstance() {
            return INSTANCE;
        }

        public Map<String, SkinAttr> getSkinAttrs(View view) {
            return attrs.get(view);
        }

        public void putSkinAttr(View view, SkinAttr attr) {
            synchronized (attrs) {
                Map<String, SkinAttr> map = attrs.get(view);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    attrs.put(view, map);
                }
                map.put(attr.getAttrName(), attr);
            }
        }

        public Drawable getDrawable(Context context, int resId) {
            return instance.getDrawable(context, resId);
        }

        public void addSkinnable(View view) {
            skinnables.add(view);
        }

        public void applySkinAttr(View view, SkinAttr attr) {
            ViewAttributeApplier applier = SkinAttrRegistry.getHandlerFor(attr);
            ResourceResolver resolver = instance.getResourceResolver();
            if (applier == null || resolver == null) {
                return;
            }
            try {
                applier.applyAttributes(view, attr, resolver);
            } catch (RuntimeException e) {
                Logger.error(LogModule.SNCC, "skin attr not applied: " + attr.getAttrName());
            }
        }

        /** Paints the view with the skin in force: itself if skinnable, else its recorded attributes. */
        public void applySkin(View view) {
            if (view instanceof Skinnable) {
                ((Skinnable) view).applySkin();
                ((Skinnable) view).refreshSkin();
                return;
            }
            Map<String, SkinAttr> map = getSkinAttrs(view);
            if (map != null) {
                for (SkinAttr attr : new ArrayList<>(map.values())) {
                    applySkinAttr(view, attr);
                }
            }
        }

        void applyAll() {
            List<View> views;
            synchronized (attrs) {
                views = new ArrayList<>(attrs.keySet());
            }
            synchronized (skinnables) {
                for (View v : skinnables) {
                    if (!views.contains(v)) {
                        views.add(v);
                    }
                }
            }
            for (View view : views) {
                if (view != null) {
                    applySkin(view);
                }
            }
        }
    }
}
