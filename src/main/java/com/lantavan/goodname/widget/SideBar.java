/*
 * Spreads a list of letters evenly down the view's height, highlights the one under the finger,
 * and calls the listener each time the touched row changes. setData rebuilds the list and clears
 * the highlight. Lifting or cancelling the touch also clears it, so the next touch reports its
 * first letter again even if that letter is the same.
 */
package com.lantavan.goodname.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lantavan.goodname.R;

import java.util.ArrayList;

/**
 * Column of index letters. Touching or dragging over a letter reports it once each time the
 * letter under the finger changes.
 */
public class SideBar extends View {
	private ArrayList<String> letters = new ArrayList<>();
	private OnLetterChangedListener onLetterChangedListener;
	private int selectedIndex = -1;
	private Paint paint;

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics()));
	}

	/**
	 * Letters from top to bottom. Null entries are left out.
	 */
	public void setData(String[] data) {
		letters.clear();
		if (data != null) {
			for (String letter : data) {
				if (letter != null) {
					letters.add(letter);
				}
			}
		}
		selectedIndex = -1;
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
		this.onLetterChangedListener = onLetterChangedListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (letters.isEmpty()) {
			return;
		}
		// Each letter gets an equal slice of the height. Its text is drawn at the slice centre,
		// shifted by half of ascent plus descent, so the glyph is centred vertically rather than
		// sitting on the baseline.
		float singleHeight = (float) getHeight() / letters.size();
		float textOffset = (paint.ascent() + paint.descent()) / 2.0F;
		for (int i = 0; i < letters.size(); i++) {
			paint.setColor(getResources().getColor(
					i == selectedIndex ? R.color.select_color : R.color.title));
			canvas.drawText(letters.get(i), getWidth() / 2.0F,
					singleHeight * i + singleHeight / 2.0F - textOffset, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (letters.isEmpty()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// The row comes from the touch's fraction of the height: y=250 in a 1000 px view with
			// 26 letters gives 6. The row is clamped because a drag can leave the view above or
			// below.
			int index = (int) (event.getY() / getHeight() * letters.size());
			index = Math.max(0, Math.min(letters.size() - 1, index));
			// Only a change of row calls the listener, so moving within one letter's slice reports
			// nothing.
			if (index != selectedIndex) {
				selectedIndex = index;
				if (onLetterChangedListener != null) {
					onLetterChangedListener.onLetterChanged(letters.get(index));
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			selectedIndex = -1;
			invalidate();
			break;
		}
		// Consumes the whole gesture, so later moves and the final up arrive here.
		return true;
	}

	public interface OnLetterChangedListener {
		void onLetterChanged(String letter);
	}
}
