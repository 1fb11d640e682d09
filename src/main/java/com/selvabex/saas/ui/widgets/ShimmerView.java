/*
 * The animator runs only while the view is attached. It is cancelled and rebuilt on each attach,
 * and dropped on detach. The gradient is rebuilt whenever the size changes.
 */
package com.selvabex.saas.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shimmer.ShimmerUpdateListener;

/**
 * Animated shimmer placeholder rectangle for loading skeletons.
 *
 * Uses a Paint with a LinearGradient shader translated across the
 * view width to simulate a traveling highlight. A looping ValueAnimator
 * drives the offset which shifts the gradient left-to-right.
 */
public final class ShimmerView extends View {

    public final Paint shimmerPaint;
    public float shimmerOffset = 0f;
    @Nullable public ValueAnimator shimmerAnimator;

    public ShimmerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The dark fill is applied only when no background came from XML.
        if (getBackground() == null) setBackgroundColor(0xFF1A1A1D);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancels any leftover animator first, so a repeated attach never runs two at once.
        if (shimmerAnimator != null) shimmerAnimator.cancel();
        // Runs from -1 to 1 every 1200 ms at constant speed and repeats until cancelled.
        ValueAnimator anim = ValueAnimator.ofFloat(-1f, 1f);
        anim.setDuration(1200);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.addUpdateListener(new ShimmerUpdateListener(this, 1));
        anim.start();
        shimmerAnimator = anim;
    }

    @Override
    public final void onDetachedFromWindow() {
        if (shimmerAnimator != null) shimmerAnimator.cancel();
        shimmerAnimator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-size view gets no shader, and onDraw then draws nothing.
        if (w == 0 || h == 0) return;
        // The gradient is 1.5 × width wide, and its lightest point is at the middle stop, 0.75 ×
        // width from its left edge.
        shimmerPaint.setShader(new LinearGradient(
                0f, 0f, w * 1.5f, 0f,
                new int[]{
                        0xFF1A1A1D,
                        0xFF2A2A2F,
                        0xFF1A1A1D
                },
                new float[]{0.25f, 0.5f, 0.75f},
                Shader.TileMode.CLAMP
        ));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (shimmerPaint.getShader() == null) return;
        canvas.save();
        // Shifts the gradient by offset × width, which puts the highlight at 0.75w + offset × w.
        // With w = 400 the highlight sits at 300 + 400 × offset, so it is on screen only for
        // offsets from -0.75 to 0.25.
        canvas.translate(shimmerOffset * getWidth(), 0f);
        canvas.drawRect(0f, 0f, getWidth() * 1.5f, getHeight(), shimmerPaint);
        canvas.restore();
    }
}
