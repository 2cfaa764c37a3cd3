/*
 * A RelativeLayout subclass with no added behavior; its three constructors forward to the matching
 * RelativeLayout constructors, so it can be inflated from XML.
 */
package com.common.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HDRelativeLayout extends RelativeLayout {

	public HDRelativeLayout(Context context) {
		super(context);
	}

	public HDRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HDRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
