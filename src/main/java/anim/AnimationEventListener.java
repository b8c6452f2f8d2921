package anim;

import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;

import app.rates.AdStateTracker;

/**
 * Listener of the refresh icon's endless rotation (kind 2): at the end of a turn after the refresh
 * is over, the spinning action view is taken off the menu item.
 */
public final class AnimationEventListener implements Animation.AnimationListener {
    public final int kind;
    public final AdStateTracker tracker;

    public AnimationEventListener(int kind, AdStateTracker tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // initialized is the refreshing flag of the menu helper; lock holds its menu item.
        if (!tracker.initialized) {
            MenuItem menuItem = (MenuItem) tracker.lock;
            View actionView = menuItem.getActionView();
            if (actionView != null) {
                actionView.clearAnimation();
                menuItem.setActionView(null);
            }
        }
    }
}
