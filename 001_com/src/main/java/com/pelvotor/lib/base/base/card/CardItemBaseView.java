/*
 * Base card view that stores its Context and the screen orientation through init, which each
 * constructor calls once the RelativeLayout superclass is set up.
 */
package com.pelvotor.lib.base.base.card;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class CardItemBaseView extends RelativeLayout {

    protected Context context;

    protected int     orientation = Configuration.ORIENTATION_UNDEFINED;

    public CardItemBaseView(Context context) {
        super(context);
        init(context);
    }

    public CardItemBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardItemBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    /**
     * The orientation is read only here, so it describes the configuration at construction time;
     * subclasses overriding init should call super to keep both fields set.
     */
    protected void init(Context context) {
        this.context = context;
        orientation = getResources().getConfiguration().orientation;
    }
}
