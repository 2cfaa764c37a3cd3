/*
 * Clips the attached view to a rounded rectangle through its outline instead of drawing.
 * attachToView installs the provider and turns on outline clipping. setViewSize and scrollBy pass
 * the size and corner radius into the provider, and each change calls invalidateOutline so that
 * getOutline runs again. attachToView must come first, because both of those methods use view.
 */
package app.outline;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.view.PageDrawer;

public class RoundClipDelegate implements PageDrawer {

    private View view;
    private  float radius;
    private final RoundRectOutlineProvider outlineProvider = new RoundRectOutlineProvider();

    @Override
    public boolean scrollBy(float viewSteamX) {
        // An unchanged radius returns false and skips invalidating the outline.
        if(radius == viewSteamX){
            return false;
        }
        outlineProvider.setRadius(viewSteamX);
        radius = viewSteamX;
        view.invalidateOutline();
        return true;
    }

    @Override
    public void drawOn(Canvas canvas) {
        // do nothing,use ViewOutLine
    }

    @Override
    public void setViewSize(int width, int height) {
        outlineProvider.setSize(width, height);
        view.invalidateOutline();
    }

    @Override
    public void attachToView(View view) {
        this.view = view;
        view.setOutlineProvider(outlineProvider);
        view.setClipToOutline(true);
    }


    @Override
    public float getScrollRange() {
        // Returns the last radius given to scrollBy, which is 0 until the first call.
        return radius;
    }

    private static class RoundRectOutlineProvider extends ViewOutlineProvider {

        private int width, height;
        private float radius;

        void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        void setRadius(float viewSteamX) {
            radius = viewSteamX;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, width, height, radius);
        }
    }
}
