/*
 * Drives a card button found by tags inside a given root view. A press animates the card's height
 * from its own height to its inner layout's height, and a release animates it back and then runs a
 * callback. There are also visibility toggles and a short vibration. Callers must call setView and
 * setName, then initView, and only then any listener or animation method, because those read the
 * card field. The two rest heights are captured on the first press and shared by both animations.
 */
package com.rg.nomadvpn.ui.telegram;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rg.nomadvpn.AppContextHolder;

public class ButtonAction {

    private View view;
    private CardView card;
    private ConstraintLayout layout;
    private ConstraintLayout layoutback;
    private TextView title;
    private String name;

    /**
     * The no-argument Handler binds to the creating thread's Looper, so show and hide run their
     * visibility change on that thread, whichever thread calls them.
     */
    private Handler handler = new Handler();

    /**
     * Zero means not captured yet. Both are set together on the first clickAnimationDown.
     */
    private int buttonCardHeight;
    private int buttonLayoutHeight;

    /**
     * Stores both heights for clickAnimationUp on the first press, while the card is at rest.
     * Calling Up without Down first animates from 0 to 0.
     */
    public void clickAnimationDown() {
        // Capturing only once keeps later presses, which may start while the card is
        // mid-animation, anchored to the rest sizes. For example, a card of 120 with a layout of
        // 100 animates 120→100 on press and 100→120 on release.
        if (buttonCardHeight == 0) {
            buttonCardHeight = card.getHeight();
            buttonLayoutHeight = layout.getHeight();
        }
        ValueAnimator anim = ValueAnimator.ofInt(buttonCardHeight, buttonLayoutHeight);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                // Writing new layout params on every frame makes the card re-lay out at the
                // animated height.
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                layoutParams.height = val;
                card.setLayoutParams(layoutParams);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    public void clickAnimationUp(final AnimationEndInterface callback) {
        ValueAnimator anim = ValueAnimator.ofInt(buttonLayoutHeight, buttonCardHeight);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                layoutParams.height = val;
                card.setLayoutParams(layoutParams);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback is invoked unconditionally, so a null callback throws here.
                // TelegramFragment passes a no-op lambda when it needs no action.
                callback.startCallback();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        animatorSet.start();
    }

    public void showButton() {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        card.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    public void hideButton() {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        card.setVisibility(View.GONE);
                    }
                }
        );
    }

    public void initView() {
        // Each tag is a prefix plus the name. For example, the name "telegram" gives
        // "card_telegram". findViewWithTag returns null when no view carries the tag, and later
        // calls on card would then throw.
        card = view.findViewWithTag("card_" + name);
        layout = view.findViewWithTag("layout_" + name);
        layoutback = view.findViewWithTag("layoutback_" + name);
        title = view.findViewWithTag("title_" + name);
    }

    public void setName(String val) {
        name = val;
    }

    public void setView(View val) {
        view = val;
    }

    public void setOnTouchListener(View.OnTouchListener callback) {
        // The listener goes on the card itself, not on the root view.
        card.setOnTouchListener(callback);
    }

    public void setOnClickListener(View.OnClickListener callback) {
        card.setOnClickListener(callback);
    }

    public void vibrate() {
        // API 29 (Q) and above use vibrateApiTen, and lower levels use the plain millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrateApiTen();
        } else {
            vibrateApiEight();
        }
    }

    public void vibrateApiEight() {
        Vibrator vibrator = (Vibrator) AppContextHolder.context.getSystemService(Context.VIBRATOR_SERVICE);
        // A 25 ms vibration, with no hasVibrator check on this path.
        vibrator.vibrate(25);
    }

    public void vibrateApiTen() {
        long[] pattern = {25};
        Vibrator vibrator = (Vibrator) AppContextHolder.context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            if (vibrator.hasAmplitudeControl()) {
                // A single 25 ms pulse at the device's default strength.
                VibrationEffect effect = VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(effect);
            } else {
                // A repeat index of -1 plays the pattern once instead of looping.
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    /**
     * Implemented by callers to act once the release animation finishes.
     */
    public interface AnimationEndInterface {
        void startCallback();
    }
}
