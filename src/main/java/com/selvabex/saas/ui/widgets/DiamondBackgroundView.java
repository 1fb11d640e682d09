/*
 * Draws a faint diagonal grid: one set of parallel 45° lines falling to the right, and a mirrored
 * set rising to the right, spaced 60 dp apart, which together form diamonds. Nothing is cached
 * between draws, so every onDraw redraws the full grid.
 */
package com.selvabex.saas.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Subtle diamond-grid background made of two sets of crossing diagonal lines.
 */
public final class DiamondBackgroundView extends View {

    public final Paint linePaint;
    public final float diamondSpacing;

    public DiamondBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 the lines are 120 px apart.
        diamondSpacing = 60f * density;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.argb(24, 0xCF, 0xA6, 0x3A)); // gold 9% opacity
        linePaint.setStrokeWidth(0.5f * density);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float width  = getWidth();
        float height = getHeight();
        // Skips drawing before layout has given the view a size.
        if (width <= 0 || height <= 0) return;

        // Each line moves sideways by the full height, so starting at -height lets lines that
        // begin left of the view still cross its top-left part. Stopping at width+height does the
        // same on the right. With a width of 1000, a height of 500 and spacing of 120, x runs from
        // -500 to below 1500, giving 17 lines per set.
        for (float x = -height; x < width + height; x += diamondSpacing) {
            canvas.drawLine(x, 0f, x + height, height, linePaint);
        }
        for (float x = -height; x < width + height; x += diamondSpacing) {
            canvas.drawLine(x + height, 0f, x, height, linePaint);
        }
    }
}
