package com.sina.news.hd.skin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The skin in force ("skin/light" or "skin/dark") and the calls that paint views with the skin's
 * colours and drawables.
 */
public class SkinManager {
    public static final SkinManager instance = new SkinManager();

    private Context context;
    private String skinPath;

    public static SkinManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadSkin(String path) {
        skinPath = path;
    }

    public String getSkinPath() {
        return skinPath;
    }

    /** Sets a colour or a drawable resource as the view's background. */
    public void applyBackground(View view, int resId) {
        if (view == null) {
            return;
        }
        if ("color".equals(view.getResources().getResourceTypeName(resId))) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), resId));
        } else {
            view.setBackgroundResource(resId);
        }
    }

    public void applyTextColor(TextView view, int colorId) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(), colorId));
        }
    }
}
