/*
 * Slides a toolbar up by its height and a bottom bar down by its height plus bottom margin, or
 * back to 0, in one 500 ms decelerating animation per toggle call. While shown is false, the
 * animators move both bars out of view; while it is true, they move them back. toggle flips the
 * flag after starting, so isShown is true when the bars were last moved out of view. Either view
 * may be null, in which case only the other one moves.
 */
package app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collection;

public class ToolbarHideAnimator
{
    private LinearLayout bottomBar;
    private Toolbar toolbar;
    /**
     * Read by both animator factories before toggle flips it, so each animation uses the value
     * from before the call.
     */
    private boolean shown = false;

    public ToolbarHideAnimator(LinearLayout bottomBar, Toolbar toolbar)
    {
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
    }

    public ValueAnimator createBottomBarAnimator()
    {
        if(bottomBar == null) return null;
        try
        {
            // Assumes FrameLayout params; a failed cast is caught below and null is returned, so
            // toggle then animates only the toolbar.
            FrameLayout.LayoutParams bottomLp = (FrameLayout.LayoutParams)bottomBar.getLayoutParams();
            // Includes the bottom margin so the bar clears the edge fully; for example, height 120
            // and margin 16 give a move of 136.
            int bottomBarHeight = bottomBar.getHeight() + bottomLp.bottomMargin;
            ValueAnimator va = null;
            if(shown)
            {
                va = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBarHeight, 0);
                va.addListener(new AnimatorListenerAdapter()
                    {
                    @Override
                    public void onAnimationStart(Animator animation)
                        {
                        // The bar is made visible as the slide-in starts, because the hide path
                        // sets it to GONE.
                        bottomBar.setVisibility(View.VISIBLE);
                        }

                    });
            }
            else
            {
                va = ObjectAnimator.ofFloat(bottomBar, "translationY", 0, bottomBarHeight);
                va.addListener(new AnimatorListenerAdapter()
                    {
                    @Override
                    public void onAnimationEnd(Animator animation)
                        {
                        try
                            {
                            // bottomBar may have been set to null by releaseBottomBar, or the view
                            // detached, before the animation ends.
                            if(bottomBar != null && bottomBar.isAttachedToWindow())
                                bottomBar.setVisibility(View.GONE);
                            }
                        catch(Exception e)
                            {
                            e.printStackTrace();
                            }
                        }

                    });
            }
            return va;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public ValueAnimator createToolbarAnimator()
    {
        if(toolbar == null) return null;
        // The toolbar moves by its full height; for example, height 168 animates between 0 and
        // -168.
        int statusBarHeight = toolbar.getHeight();
        ValueAnimator va = null;
        if(shown) {
            va = ObjectAnimator.ofFloat(toolbar, "translationY", -statusBarHeight, 0);
        }else{
            va = ObjectAnimator.ofFloat(toolbar, "translationY", 0, -statusBarHeight);
        }
        return va;
    }

    public void toggle()
    {
        AnimatorSet animatorSet = new AnimatorSet();
        Collection<Animator> animators = new ArrayList<>();
        ValueAnimator va = createToolbarAnimator();
        if(va != null) animators.add(va);
        va = createBottomBarAnimator();
        if(va != null) animators.add(va);
        // If both factories return null the set plays nothing, but shown still flips.
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();
        shown = !shown;
    }

    public boolean isShown(){
        return shown;
    }

    /**
     * After this call, createBottomBarAnimator returns null, and a pending hide listener skips its
     * GONE update.
     */
    public void releaseBottomBar(){
        bottomBar = null;
    }

}
