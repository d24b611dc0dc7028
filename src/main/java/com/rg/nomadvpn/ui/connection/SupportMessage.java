/*
 * Fades the support panel in or out by animating its alpha over one second. The work is posted to
 * a Handler created with this object, so the animation runs on the looper of the thread that
 * constructed it.
 */
package com.rg.nomadvpn.ui.connection;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.rg.nomadvpn.R;

public class SupportMessage {

    private View view;
    private LinearLayout linearLayout;
    private Handler handler = new Handler();

    public SupportMessage(View view) {

        this.view = view;
        linearLayout = view.findViewById(R.id.support_layout);
    }

    public void showMessage(boolean visible) {

        final Runnable runnable = new Runnable(){
            @Override
            public void run() {

                ValueAnimator animator = new ValueAnimator();
                if (visible == true) {
                    // Fading in always starts from alpha 0, so showing a panel that is already
                    // visible restarts it from fully transparent.
                    animator = ValueAnimator.ofFloat(0, 1);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float animatedValue = (float) animation.getAnimatedValue();
                            linearLayout.setAlpha(animatedValue);
                        }
                    });
                    animator.setDuration(1000);
                    animator.start();
                }
                else {

                    // Fading out happens only from full opacity. A hide request while the panel is
                    // part way through fading in, say at alpha 0.5, does nothing.
                    if (linearLayout.getAlpha() == 1) {
                        animator = ValueAnimator.ofFloat(1, 0);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float animatedValue = (float) animation.getAnimatedValue();
                                linearLayout.setAlpha(animatedValue);
                            }
                        });
                        animator.setDuration(1000);
                        animator.start();
                    }
                }
            }
        };
        handler.post(runnable);
    }
}
