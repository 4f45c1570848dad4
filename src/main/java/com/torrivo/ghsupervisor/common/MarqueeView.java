/*
 * Scrolls the layout's contents sideways in an endless marquee loop. The constructor sets up one
 * slide animation that runs at constant speed, repeats forever and jumps back to its start on each
 * cycle. setDuration sets how long one pass takes, and startAnimation runs that same animation
 * object on this view.
 */
package com.torrivo.ghsupervisor.common;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class MarqueeView extends LinearLayout {
    private static String TAG = "MarqueeView";
    // Slides horizontally from 80% of own width on the right to 80% on the left
    private Animation animation = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0.8f, TranslateAnimation.RELATIVE_TO_SELF,
            -0.8f, TranslateAnimation.RELATIVE_TO_SELF, 0.00f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.00f);

    /**
     * Linear interpolation keeps the speed even, and RESTART with INFINITE makes each pass begin
     * again at the right rather than reversing; in a view 500 px wide, each pass runs from +400 px
     * to -400 px.
     */
    public MarqueeView(Context context) {
        super(context);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
    }

    /**
     * Duration is in milliseconds for one right-to-left pass.
     */
    public void setDuration(int duration) {
        animation.setDuration(duration);
    }

    /**
     * The listener attached after starting has only empty callbacks, so it adds no behavior at
     * start, repeat or end.
     */
    public void startAnimation() {
        startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
