/*
 * Draws a line chart of up to 250 recent values, with a gradient fill under the line and a
 * labelled dot on the newest value. The values live in a static deque, so every GraphView shares
 * one history that survives view recreation. Callers push samples with addValue and then call
 * drawValue, which invalidates the view; onDraw then rescales to the current maximum and redraws
 * the whole path.
 */
package com.rg.nomadvpn.ui.connection;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public class GraphView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ValueAnimator fillAnimator;
    private float paddingTop, paddingBottom, paddingRight;

    Handler frameHandler = new Handler(Looper.getMainLooper());
    private static Deque<Float> values = new ArrayDeque<>();

    private float maxValue = 1f;

    private final int MAX_POINTS = 250;

    private float currentValue = 0f;  // nilai terakhir yang ditambahkan
    private float targetValue = 0f;

    private float currentMaxValue = 0f;
    private final float AXIS_WIDTH = 20f;
    private final int AXIS_TICKS = 3;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float offsetX = 0f;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<MaxPoint> maxPointList = new ArrayList<>();

    private float fillProgress = 0f;
    private float fillPulse = 1f;

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
        initValues();
    }
    /**
     * Converts dp to pixels; at density 2.75, 5 dp becomes 13.75 px.
     */
    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private void drawLine(Canvas canvas) {

        // The 0.1 floor keeps the divisor above zero when every value is 0. Collections.max throws
        // on an empty deque, so the deque must hold values whenever the view draws.
        maxValue = Math.max(0.1f, Collections.max(values));
        // For example, a 1010 px wide view at density 1 has a graph width of 1000 px, so 250
        // values give 1000 / 249 ≈ 4.02 px per step.
        float stepX = graphWidth() / (values.size() - 1);

        Path path = new Path();
        Path fillPath = new Path();

        float lastX = 0f;
        float lastY = 0f;
        float lastValue = 0f;

        Float[] array = values.toArray(new Float[0]);
        for (int i = 0; i < array.length; i++) {
            float v = array[i];
            float x = i * stepX;
            // For example, a height of 110 px at density 1 gives a bottom of 105 and a graph
            // height of 100, so v = 50 with a max of 200 lands at y = 105 - 25 = 80.
            float y = graphBottom() - (v / maxValue * graphHeight());

            if (i == 0) {
                path.moveTo(x, y);
                fillPath.moveTo(x, y);
                fillPath.lineTo(x, y);
            } else {
                path.lineTo(x, y);
                fillPath.lineTo(x, y);
            }

            if (i == array.length - 1) {
                lastX = x;
                lastY = y;
                lastValue = v;
            }
        }

        //  tutup ke bawah
        fillPath.lineTo(lastX, graphHeight()+paddingTop);
        // graphHeight() + paddingTop equals graphBottom(), so the fill drops to the bottom of the
        // graph area and runs back to x = 0 before closing.
        fillPath.lineTo(0f, graphHeight()+paddingTop);
        fillPath.close();

        // The gradient spans y = 0 to graphHeight(); with CLAMP, anything below that keeps the
        // transparent end colour.
        LinearGradient gradient = new LinearGradient(
                0, 0, 0, graphHeight(),
                new int[]{Color.parseColor("#315e5e"), Color.TRANSPARENT},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP
        );

        fillPaint.setShader(gradient);

        // The fill and the line go first, so the end point and its label stay on top.
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(path, linePaint);

        //  Gambar titik + value di akhir
        canvas.drawCircle(lastX, lastY, dp(5f), pointPaint);

        // Rounds the newest value, so 12.6 shows as 13, and centres the text over the dot through
        // the alignment set on textPaint.
        String labelText = String.valueOf(Math.round(lastValue));
        canvas.drawText(labelText, lastX, lastY - dp(10f), textPaint);
    }

    private float graphBottom() {
        return getHeight() - paddingBottom;
    }

    private float graphHeight() {
        return graphBottom() - graphTop();
    }

    private float graphRight() {
        return paddingRight;
    }

    private float graphTop() {
        return paddingTop;
    }

    private float graphWidth() {
        return getWidth() - graphRight();
    }

    private void init() {
        linePaint.setColor(Color.parseColor("#84FFFF"));
        linePaint.setStrokeWidth(dp(3f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextSize(dp(12f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAlpha(220);

        pointPaint.setColor(Color.parseColor("#84FFFF"));

        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        // The geometry helpers read this padding, and the constructor calls init before anything
        // can draw.
        paddingTop = dp(5f);
        paddingBottom = dp(5f);
        paddingRight = dp(10f);
    }

    private void initValues() {
        // isi deque dengan MAX_POINTS nilai 1 bila masih kosong
        if (values.isEmpty()) {
            for (int i = 0; i < MAX_POINTS; i++) {
                addValue(1f);
            }
            maxValue = 1f;
        }
    }

    /**
     * Once 250 values are held, the oldest value is dropped for each new one, so the line scrolls
     * left at a fixed size. It does not redraw; call drawValue afterwards.
     */
    public void addValue(Float v) {
        if (values.size() >= MAX_POINTS) {
            values.pollFirst(); // hapus paling lama
        }
        values.addLast(v);

        currentValue = v;
    }

    /**
     * Replaces the whole history with 250 samples of a sine wave shifted into the range 0 to 1;
     * nothing is redrawn here.
     */
    public void createStartGraph() {
        values.clear();

        // bikin data sinus
        for (int i = 0; i < MAX_POINTS; i++) {
            float t = (float) i / (MAX_POINTS - 1);
            float wave = (float) (Math.sin(10.524335089920184 * t) * 0.5 + 0.5); // gelombang
            values.addLast(wave);

        }

        maxValue = 1f;
    }

    /**
     * invalidate() must be called on the UI thread; the drawing itself happens later in onDraw.
     */
    public void drawValue() {
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLine(canvas);
    }

    public static class MaxPoint {
        int index;
        float value;
        float x, y;

        private MaxPoint() {}
    }
}
