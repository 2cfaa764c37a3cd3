/*
 * Frame layout that inflates LayoutRes.layout_back into itself when built. The one- and
 * two-argument constructors chain to the three-argument one, so every instance inflates the layout
 * exactly once.
 */
package com.pelvotor.lib.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.common.lib.view.HDFrameLayout;

import app.res.LayoutRes;

@Deprecated
public class HDBackView extends HDFrameLayout {
  public HDBackView( Context context ) {
    this( context, null );
  }

  public HDBackView( Context context, AttributeSet attrs ) {
    this( context, attrs, 0 );
  }

  public HDBackView( Context context, AttributeSet attrs, int defStyleAttr ) {
    super( context, attrs, defStyleAttr );
    inflateLayout( context );
  }

  private void inflateLayout( Context ctx ) {
    inflate( ctx, LayoutRes.layout_back, this );
  }
}
