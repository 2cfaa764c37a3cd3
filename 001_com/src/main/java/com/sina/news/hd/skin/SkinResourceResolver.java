package com.sina.news.hd.skin;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.view.inflate.ResourceResolver;

/**
 * Resolves the app's resource ids against the loaded skin pack: the pack entry of the same type and
 * name when the pack has one, else the app's own resource.
 */
public class SkinResourceResolver implements ResourceResolver {
    private final Resources host;
    private Resources skin;
    private String skinPackage;

    public SkinResourceResolver(Resources host) {
        this.host = host;
    }

    @Override
    public void registerResourcePackage(Resources resources, String packageName) {
        skin = resources;
        skinPackage = packageName;
    }

    public Resources getSkinResources() {
        return skin;
    }

    public String getSkinPackage() {
        return skinPackage;
    }

    /** The id in the skin pack of the app resource id, or 0. */
    int skinId(int id) {
        if (skin == null || id == 0) {
            return 0;
        }
        try {
            return skin.getIdentifier(host.getResourceEntryName(id), host.getResourceTypeName(id), skinPackage);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        int sid = skinId(id);
        return sid != 0 ? skin.getDrawable(sid, null) : host.getDrawable(id, null);
    }

    @Override
    public Drawable getAltDrawable(int id) throws Resources.NotFoundException {
        return getDrawable(id);
    }

    @Override
    public ColorStateList getColorStateList(int id) throws Resources.NotFoundException {
        int sid = skinId(id);
        return sid != 0 ? skin.getColorStateList(sid, null) : host.getColorStateList(id, null);
    }

    /** A colour resource as a colour value. */
    @Override
    public int getInteger(int id) throws Resources.NotFoundException {
        int sid = skinId(id);
        return sid != 0 ? skin.getColor(sid, null) : host.getColor(id, null);
    }

    /** Resources whose drawable and colour lookups by app id go through this resolver. */
    static class SkinResources extends Resources {
        private final SkinResourceResolver resolver;

        SkinResources(SkinResourceResolver resolver) {
            super(resolver.skin.getAssets(), resolver.skin.getDisplayMetrics(), resolver.skin.getConfiguration());
            this.resolver = resolver;
        }

        @Override
        public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
            return resolver.getDrawable(id);
        }

        @Override
        public int getColor(int id, Theme theme) throws NotFoundException {
            return resolver.getInteger(id);
        }

        @Override
        public ColorStateList getColorStateList(int id, Theme theme) throws NotFoundException {
            return resolver.getColorStateList(id);
        }
    }
}
