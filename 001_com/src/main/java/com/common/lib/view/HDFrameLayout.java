/*
 * A FrameLayout subclass with no added behavior; its three constructors forward to the matching
 * FrameLayout constructors, so it can be inflated from XML.
 */
package com.common.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HDFrameLayout extends FrameLayout {

	public HDFrameLayout(Context context) {
		super(context);
	}

	public HDFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HDFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
