package com.rg.nomadvpn.ui.connection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.ui.telegram.ButtonAction;

/**
 * The connect card (button_card, button_layout, button_title, found by their "connect" tags) with
 * the connection's progress bar (button_progress). Progress changes are posted to the handler's
 * thread, so the status broadcasts and background callbacks may call them.
 */
public class ButtonConnect extends ButtonAction {

    public interface ConnectedCallBack {
        void onConnected();
    }

    /**
     * Handler() binds to the looper of the thread that builds this button, so it must be built on
     * the main thread for the progress changes to reach the UI.
     */
    private final Handler handler = new Handler();
    private final ProgressBar progressBar;

    public ButtonConnect(View view) {
        setView(view);
        setName("connect");
        initView();
        progressBar = view.findViewById(R.id.button_progress);
    }

    public void clickDownAnimation() {
        clickAnimationDown();
    }

    public void clickUpAnimation() {
        clickAnimationUp(() -> { });
    }

    /** Empties the progress bar. */
    public void clear() {
        // This goes through the same handler as the updates, so it runs after any update posted
        // before it.
        handler.post(() -> progressBar.setProgress(0));
    }

    public void updateProgressBar(int progress) {
        updateProgressBar(progress, null);
    }

    /** Moves the bar to the progress; at 100 the callback's onConnected runs when the bar is full. */
    public void updateProgressBar(int progress, ConnectedCallBack callBack) {
        handler.post(() -> {
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progress);
            // Each call starts its own 300 ms animation from the bar's current value. Calls run in
            // the order they were posted.
            animator.setDuration(300);
            // Only 100 or more gets the listener. Lower values, or a null callback, just animate.
            if (callBack != null && progress >= 100) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callBack.onConnected();
                    }
                });
            }
            animator.start();
        });
    }
}
