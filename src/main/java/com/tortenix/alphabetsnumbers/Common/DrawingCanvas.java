/*
 * Records every touch on the view into one Path and redraws it as a thick red stroke with round
 * joins and caps. A finger-down starts a new segment, and every other action extends the current
 * one with a line. Strokes pile up until setErase(true) empties the path.
 */
package com.tortenix.alphabetsnumbers.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lies over the tracing image: the child's finger draws a stroke on it.
 */
public class DrawingCanvas extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint();

    public DrawingCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(24f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move, up and cancel all add a lineTo, so lifting the finger draws to the last point. A
        // new down moves without drawing, so separate strokes are not joined.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true makes the view keep receiving the move events that follow ACTION_DOWN.
        return true;
    }

    /** true wipes everything drawn so far. */
    public void setErase(boolean isErase) {
        // Passing false does nothing and does not bring back a wiped drawing.
        if (isErase) {
            path.reset();
            invalidate();
        }
    }
}
