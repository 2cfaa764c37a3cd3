/*
 * Adds nothing to OutlineBaseView and inherits all of its behavior unchanged.
 */
package app.ui;

import app.base.OutlineBaseView;

public class OutlineClipView extends OutlineBaseView {
}
