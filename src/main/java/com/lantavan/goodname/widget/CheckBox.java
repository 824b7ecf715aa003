/*
 * Draws a circular toggle in onDraw and keeps its state in one field. performClick flips the state
 * and reports it to the listener, while setChecked only redraws, so code can set the state without
 * a callback.
 */
package com.lantavan.goodname.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check mark drawn in code: an outline when unchecked, filled when checked. A click toggles
 * it and tells the listener; setChecked changes it silently.
 */
public class CheckBox extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBox checkBox, boolean isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so the listener gets the new value;
        // super.performClick then runs any OnClickListener and returns whether one was called.
        setChecked(!checked);
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is 2dp in pixels, and the radius is half the shorter side less one stroke.
        // For example, a 48x40 px view at density 2 gives a stroke of 4 and a radius of 16, which
        // keeps the outline inside the bounds.
        float stroke = getResources().getDisplayMetrics().density * 2;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        paint.setStrokeWidth(stroke);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(checked ? Color.parseColor("#D81B60") : Color.parseColor("#9E9E9E"));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        // When checked, a white dot with a third of the radius is drawn at the centre of the
        // filled disc.
        if (checked) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius / 3, paint);
        }
    }
}
