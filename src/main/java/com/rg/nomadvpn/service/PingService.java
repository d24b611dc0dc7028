/*
 * Drives a ping card: pressing shrinks it and vibrates, and releasing grows it back, then through
 * the animation callback runs stats, load and ping tasks one after another on a background thread.
 * When the ping task finishes, its after-callback posts a recycler update to this object's handler
 * and posts flag 1 to the button's handler. setView and setRecycler must be called before start,
 * and start before any touch, because start builds the button holder that the touch handlers read.
 */
package com.rg.nomadvpn.service;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rg.nomadvpn.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import j4.c_2;

import k0.f_2;

import p7.h_2;

import q7.a_2;

import r7.i_2;

import u7.d_2;
import u7.g_2;

public class PingService extends a_2 {

    private View view;
    /**
     * Created with the object, so it posts to the looper of the constructing thread, and the
     * recycler updates run there.
     */
    private Handler handler = new Handler();
    private d_2 buttonPing;
    private g_2 recycler;

    private void pingServers() {
        // The pool is created on a fresh thread per press and is shut down once the tasks are
        // submitted, so its worker ends after running them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PingRunnable pingRunnable = new PingRunnable();
                pingRunnable.setAfter(new RunAfterInterface() {
                    @Override
                    public void runAfterMethod() {
                        updateServerPing();
                        stopAnimationLoad();
                    }
                });
                // A single worker takes tasks in submit order, so the ping task and its
                // after-callback run only after the stats and load tasks end; shutdown still lets
                // the queued tasks finish.
                ExecutorService executor = Executors.newFixedThreadPool(1);
                executor.submit(new StatsRunnable());
                executor.submit(new LoadRunnable());
                executor.submit(pingRunnable);
                executor.shutdown();
            }
        }).start();
    }

    private void stopAnimationLoad() {
        buttonPing.d.post(new u7.a_2(buttonPing, 1));
    }

    private void updateServerPing() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The size is read when the posted runnable runs, so it reflects the list at that
                // moment rather than when the ping ended.
                int last = h_2.a().a.size();
                recycler.a.c(1, last);
            }
        });
    }

    public void actionDown() {
        // Shrink the button from 50dp to 44dp
        ValueAnimator animator = ValueAnimator.ofInt(
                (int) (c_2.b.getResources().getDisplayMetrics().density * 50.0F),
                (int) (c_2.b.getResources().getDisplayMetrics().density * 44.0F));
        // With density 2.0 the values run from 100 to 88 pixels; the int cast truncates, so
        // density 1.3 gives 65 to 57.
        animator.addUpdateListener(new u7.b_2(buttonPing, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(200);
        animatorSet.start();
        if (Build.VERSION.SDK_INT >= 29) {
            long[] pattern = {25};
            Vibrator vibrator = (Vibrator) c_2.b.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                if (vibrator.hasAmplitudeControl()) {
                    vibrator.vibrate(f_2.d());
                } else {
                    // Repeat index -1 plays the pattern once without looping.
                    vibrator.vibrate(pattern, -1);
                }
            }
        } else {
            // Below API 29 a plain 25 ms vibration is requested without checking hasVibrator.
            Vibrator vibrator = (Vibrator) c_2.b.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(25);
        }
    }

    public void actionUp() {
        // Each release builds a new callback, so every release that reaches it starts its own ping
        // thread.
        u7.c_2 callback = new u7.c_2() {
            @Override
            public void startCallback() {
                buttonPing.d.post(new u7.a_2(buttonPing, 0));
                pingServers();
            }
        };
        // Grow the button back from 44dp to 50dp, then start pinging
        ValueAnimator animator = ValueAnimator.ofInt(
                (int) (c_2.b.getResources().getDisplayMetrics().density * 44.0F),
                (int) (c_2.b.getResources().getDisplayMetrics().density * 50.0F));
        animator.addUpdateListener(new u7.b_2(buttonPing, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(200);
        animatorSet.addListener(new i_2(buttonPing, 1, callback));
        animatorSet.start();
    }

    public View.OnTouchListener listener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event returns true, so the card consumes the whole gesture; moves and
                // cancels are consumed without any action.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    actionDown();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    actionUp();
                }
                return true;
            }
        };
    }

    public void setRecycler(g_2 recycler) {
        this.recycler = recycler;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * view must already be set, or findViewById throws NullPointerException; the handler stored in
     * the holder is bound to the calling thread's looper.
     */
    public void start() {
        d_2 button = new d_2();
        button.d = new Handler();
        button.a = (CardView) view.findViewById(R.id.card_ping);
        ConstraintLayout layoutPing = (ConstraintLayout) view.findViewById(R.id.layout_ping);
        ConstraintLayout layoutPingBack = (ConstraintLayout) view.findViewById(R.id.layout_pingback);
        TextView titlePing = (TextView) view.findViewById(R.id.title_ping);
        button.b = (ImageView) view.findViewById(R.id.image_ping);
        buttonPing = button;
        View.OnTouchListener listener = listener();
        button.a.setOnTouchListener(listener);
    }
}
