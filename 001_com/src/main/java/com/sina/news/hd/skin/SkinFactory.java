package com.sina.news.hd.skin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

/**
 * Layout factory installed before an activity inflates its views: views are created by the
 * activity's AppCompat delegate, so AppCompat widgets stay, and skins can be applied to them.
 */
public class SkinFactory implements LayoutInflater.Factory2 {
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
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
