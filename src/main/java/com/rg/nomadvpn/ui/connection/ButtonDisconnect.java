package com.rg.nomadvpn.ui.connection;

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

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;

/**
 * Wraps the disconnect card from an inflated view, giving it press animations, haptic feedback and
 * show/hide calls that are posted to the handler's thread.
 */
public class ButtonDisconnect {

    /**
     * Created with the no-argument constructor, so it binds to the looper of the constructing
     * thread; show and hide run on that thread, and construction fails on a thread with no looper.
     */
    private Handler handler = new Handler();

    private View view;
    private CardView card;
    private ConstraintLayout layout;
    private TextView title;
    private int buttonCardHeight;
    private int buttonLayoutHeight;

    /**
     * The view must already contain card_disconnect, layout_disconnect and title_disconnect; if
     * one is missing, its field stays null and later calls throw.
     */
    public ButtonDisconnect(View view){
        this.view = view;

        init();
    }

// ===== INITIALIZATION FUNCTIONS START ==================================================================================================
    /**
     * Function to initialize components
     */
    private void init() {
        // Initialize CardView
        card = view.findViewById(R.id.card_disconnect);

        // Initialize ConstraintLayout
        layout = view.findViewById(R.id.layout_disconnect);

        // Initialize TextView
        title = view.findViewById(R.id.title_disconnect);
    }
// ===== INITIALIZATION FUNCTIONS END   ==================================================================================================



// ===== VIBRATION FUNCTIONS START   =====================================================================================================
    /**
     * Function to vibrate, if API is lower than 29
     */
    private void vibrateApiEight(){
        // The duration is given in milliseconds, so this is a 25 ms pulse at default strength.
        Vibrator vibrator = (Vibrator) AppContextHolder.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(25);
    }

    /**
     * Function to vibrate, if API is 29 or higher
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void vibrateApiTen(){
        // The first entry is the delay before vibrating, the second the vibration length
        long[] timings = new long[] { 0, 25 };
        // Unlike the older path, this checks hasVibrator first, so devices without a vibrator get
        // no call at all.
        Vibrator vibrator = AppContextHolder.context.getSystemService(Vibrator.class);

        // Without a vibrator nothing happens, and no error is raised.
        if (vibrator.hasVibrator()) {
            if (vibrator.hasAmplitudeControl()) {
                // Device supports amplitude control
                vibrator.vibrate(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Waveform with vibrator default amplitudes, no repeat
                vibrator.vibrate(timings, -1);
            }
        }
    }
// ===== VIBRATION FUNCTIONS END   =======================================================================================================


// ===== ANIMATION FUNCTIONS START   =====================================================================================================
    /**
     * Animation to make button smaller
     */
    public void clickDownAnimation() {
        // Both heights are read at press time, so they hold the current sizes; if the card is
        // pressed again mid-animation, they capture the in-between height.
        this.buttonCardHeight = this.card.getHeight();
        // The layout height is the shrink target; the press animates the card from its own height
        // toward it.
        this.buttonLayoutHeight = this.layout.getHeight();

        // Initialize ValueAnimator
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.buttonCardHeight, this.buttonLayoutHeight);
        // Each frame writes a new height into the card's layout params and sets them again, which
        // triggers a relayout.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int animatedValue = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                layoutParams.height = animatedValue;
                card.setLayoutParams(layoutParams);
            }
        });

        // Initialize AnimatorSet to host animation
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        // Each resize runs for 200 ms, and the restore versions use the same length so that press
        // and release match.
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Animation to restore button size
     */
    public void clickUpAnimation() {
        // Initialize ValueAnimator
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.buttonLayoutHeight, this.buttonCardHeight);
        // Uses the heights saved by clickDownAnimation; if no press came first, both are 0 and the
        // card animates to height 0.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int animatedValue = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                layoutParams.height = animatedValue;
                card.setLayoutParams(layoutParams);
            }
        });

        // Initialize AnimatorSet to host animation
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Callback for the listener version of clickUpAnimation, fired once the restore animation
     * finishes.
     */
    public interface AnimationEndInterface {
        void animationEnd();
    }


    /**
     * Animation to restore button size, notifies the given listener at the end
     */
    public void clickUpAnimation(AnimationEndInterface animationEndInterface) {
        // Initialize ValueAnimator
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.buttonLayoutHeight, this.buttonCardHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int animatedValue = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                layoutParams.height = animatedValue;
                card.setLayoutParams(layoutParams);
            }
        });

        // Initialize AnimatorSet to host animation
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after a cancel, because Android calls onAnimationEnd after
                // onAnimationCancel.
                animationEndInterface.animationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }



    /**
     * Function to hide button
     */
    public void hideButton(){
        // Posting lets callers on other threads hide the card; the change applies on the handler's
        // thread, not right away.
        handler.post(new Runnable() {
            public void run() {
                card.setVisibility(View.GONE);
            }
        });
    }

// ===== ANIMATION FUNCTIONS END   =======================================================================================================

// ===== WORK FUNCTIONS for button START   ===============================================================================================
    /**
     * Function to set "onClick()" event on button
     * @param onClickListener    input parameter to set
     */
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.card.setOnClickListener(onClickListener);
    }

    /**
     * Function to set "onTouch()" event on button
     * @param onTouchListener    input parameter to set
     */
    public void setOnTouchListener(View.OnTouchListener onTouchListener){
        card.setOnTouchListener(onTouchListener);
    }

    /**
     * Function to show button
     */
    public void showButton(){
        handler.post(new Runnable() {
            public void run() {
                card.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Function to vibrate
     */
    public void vibrate(){
        // Q is API 29; older releases use the plain millisecond vibrate call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            this.vibrateApiTen();
        }else{
            this.vibrateApiEight();
        }
    }
// ===== WORK FUNCTIONS for button END   =================================================================================================
}
