package com.sina.news.hd.skin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import java.util.Collections;

import app.view.parser.ViewParserRegistry;
import skin.Skinnable;

/**
 * Layout factory installed before an activity inflates its views. Views are created by the
 * activity's AppCompat delegate (so AppCompat widgets stay), else by the inflater; the skinnable
 * attributes of each one are recorded and the skin in force is applied to it.
 */
public class SkinFactory implements LayoutInflater.Factory2 {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final Activity activity;

    private SkinFactory(Activity activity) {
        this.activity = activity;
    }

    public static void install(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (inflater.getFactory2() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new SkinFactory(activity));
        }
    }

    public static void install(LayoutInflater inflater) {
        if (inflater.getFactory2() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new SkinFactory(null));
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        if (activity instanceof AppCompatActivity) {
            view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        if (view == null) {
            view = createView(name, context, attrs);
        }
        if (view != null) {
            ViewParserRegistry.INSTANCE.dispatchCreateView(view, attrs, Collections.emptyMap(), null);
            if (view instanceof Skinnable) {
                SkinManager.SkinManager2.getInstance().addSkinnable(view);
            }
            if (SkinManager.getInstance().getSkinPath() != null) {
                SkinManager.SkinManager2.getInstance().applySkin(view);
            }
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    /** The view of a layout tag; null for tags the inflater's other factories handle (fragment). */
    private static View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (name.indexOf('.') >= 0) {
            return tryCreate(inflater, context, name, null, attrs);
        }
        for (String prefix : PREFIXES) {
            View view = tryCreate(inflater, context, name, prefix, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View tryCreate(LayoutInflater inflater, Context context, String name, String prefix, AttributeSet attrs) {
        try {
            return inflater.createView(context, name, prefix, attrs);
        } catch (ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
