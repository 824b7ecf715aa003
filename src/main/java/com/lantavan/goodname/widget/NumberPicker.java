package com.lantavan.goodname.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Vertical wheel of numbers. The selected value sits in the middle row and is shown, followed by
 * the label, in an EditText child; the rows above and below are drawn on the canvas. Dragging or
 * flinging moves the wheel, a tap on the top or bottom row steps by one. The wheel wraps when the
 * range holds more values than the wheel shows, otherwise it stops at the ends.
 */
public class NumberPicker extends FrameLayout {
	private static final int WHEEL_ITEM_COUNT = 3;
	private static final int MIDDLE_INDEX = WHEEL_ITEM_COUNT / 2;
	private static final int SNAP_DURATION = 300;
	private static final int FLING_VELOCITY_ADJUSTMENT = 8;

	private EditText inputText;
	private Paint wheelPaint;
	private FlingScroller flingScroller;
	private FlingScroller adjustScroller;
	private VelocityTracker velocityTracker;
	private int touchSlop;
	private int minFlingVelocity;
	private int maxFlingVelocity;

	private int minValue;
	private int maxValue;
	private int value;
	private String[] displayedValues;
	private String label = "";
	private OnValueChangedListener onValueChangedListener;

	private int itemHeight;
	// Offset of the wheel from its rest position in pixels, kept within half a row.
	private int scrollOffset;
	private int lastScrollerY;
	private float downMotionY;
	private float lastMotionY;
	private boolean dragging;

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);

		inputText = new EditText(context);
		inputText.setGravity(Gravity.CENTER);
		inputText.setBackground(null);
		inputText.setFocusable(false);
		inputText.setCursorVisible(false);
		inputText.setKeyListener(null);
		addView(inputText, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wheelPaint.setTextAlign(Paint.Align.CENTER);
		wheelPaint.setTextSize(inputText.getTextSize());
		wheelPaint.setColor(inputText.getCurrentTextColor());

		flingScroller = new FlingScroller(context, null, true);
		adjustScroller = new FlingScroller(context, new DecelerateInterpolator(2.5F));

		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity()
				/ FLING_VELOCITY_ADJUSTMENT;
		updateInputText();
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
		if (value < minValue) {
			value = minValue;
		}
		updateInputText();
		invalidate();
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		if (value > maxValue) {
			value = maxValue;
		}
		updateInputText();
		invalidate();
	}

	/**
	 * Sets the value without notifying the listener, as android.widget.NumberPicker does.
	 */
	public void setValue(int value) {
		setValueInternal(value, false);
	}

	/**
	 * Texts shown for minValue..maxValue in order, instead of the numbers.
	 */
	public void setDisplayedValues(String[] displayedValues) {
		this.displayedValues = displayedValues;
		updateInputText();
		invalidate();
	}

	/**
	 * Text shown after every value, such as a unit.
	 */
	public void setLabel(String label) {
		this.label = label;
		updateInputText();
		invalidate();
	}

	public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
		this.onValueChangedListener = onValueChangedListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Without an exact height the wheel is as tall as its rows.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int height = resolveSize(inputText.getMeasuredHeight() * WHEEL_ITEM_COUNT,
					heightMeasureSpec);
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		itemHeight = h / WHEEL_ITEM_COUNT;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = getWidth() / 2.0F;
		float textOffset = (wheelPaint.ascent() + wheelPaint.descent()) / 2.0F;
		// One extra row on each side shows the rows coming in while the wheel moves.
		for (int i = -MIDDLE_INDEX - 1; i <= MIDDLE_INDEX + 1; i++) {
			// The middle row is the EditText's while the wheel rests.
			if (i == 0 && inputText.getVisibility() == VISIBLE) {
				continue;
			}
			int itemValue = value + i;
			if (isWrapping()) {
				itemValue = wrap(itemValue);
			} else if (itemValue < minValue || itemValue > maxValue) {
				continue;
			}
			float centerY = itemHeight * (MIDDLE_INDEX + i) + itemHeight / 2.0F + scrollOffset;
			wheelPaint.setAlpha(i == 0 ? 0xFF : 0x80);
			canvas.drawText(formatValue(itemValue), x, centerY - textOffset, wheelPaint);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The EditText only shows the value; every touch moves the wheel.
		return isEnabled();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			flingScroller.setFinished(true);
			adjustScroller.setFinished(true);
			downMotionY = y;
			lastMotionY = y;
			dragging = scrollOffset != 0;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(y - downMotionY) > touchSlop) {
				dragging = true;
				inputText.setVisibility(INVISIBLE);
			}
			if (dragging) {
				int dy = (int) (y - lastMotionY);
				scrollWheel(dy);
				lastMotionY += dy;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int velocityY = (int) velocityTracker.getYVelocity();
			if (dragging && Math.abs(velocityY) > minFlingVelocity) {
				lastScrollerY = 0;
				flingScroller.fling(0, 0, 0, velocityY, 0, 0,
						Integer.MIN_VALUE, Integer.MAX_VALUE);
				invalidate();
			} else if (dragging) {
				snapToCenter();
			} else if (y < itemHeight * MIDDLE_INDEX) {
				stepBy(-1);
			} else if (y > itemHeight * (MIDDLE_INDEX + 1)) {
				stepBy(1);
			} else {
				snapToCenter();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			snapToCenter();
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		FlingScroller scroller = flingScroller.isFinished() ? adjustScroller : flingScroller;
		if (scroller.isFinished()) {
			return;
		}
		scroller.computeScrollOffset();
		int currY = scroller.getCurrY();
		scrollWheel(currY - lastScrollerY);
		lastScrollerY = currY;
		if (scroller.isFinished()) {
			if (scroller == flingScroller) {
				snapToCenter();
			} else {
				inputText.setVisibility(VISIBLE);
			}
		}
		invalidate();
	}

	/**
	 * Moves the wheel down by dy pixels (up if negative). Each half row passed brings the
	 * previous (or next) value to the middle.
	 */
	private void scrollWheel(int dy) {
		if (itemHeight == 0) {
			return;
		}
		scrollOffset += dy;
		while (scrollOffset > itemHeight / 2) {
			if (!isWrapping() && value <= minValue) {
				scrollOffset = 0;
				break;
			}
			scrollOffset -= itemHeight;
			setValueInternal(value - 1, true);
		}
		while (scrollOffset < -itemHeight / 2) {
			if (!isWrapping() && value >= maxValue) {
				scrollOffset = 0;
				break;
			}
			scrollOffset += itemHeight;
			setValueInternal(value + 1, true);
		}
		if (!isWrapping() && ((value <= minValue && scrollOffset > 0)
				|| (value >= maxValue && scrollOffset < 0))) {
			scrollOffset = 0;
		}
	}

	private void snapToCenter() {
		dragging = false;
		if (scrollOffset != 0) {
			lastScrollerY = 0;
			adjustScroller.startScroll(0, 0, 0, -scrollOffset, SNAP_DURATION);
		} else {
			inputText.setVisibility(VISIBLE);
		}
		invalidate();
	}

	private void stepBy(int step) {
		inputText.setVisibility(INVISIBLE);
		lastScrollerY = 0;
		adjustScroller.startScroll(0, 0, 0, -step * itemHeight, SNAP_DURATION);
		invalidate();
	}

	private void setValueInternal(int newValue, boolean notify) {
		if (isWrapping()) {
			newValue = wrap(newValue);
		} else {
			newValue = Math.max(minValue, Math.min(maxValue, newValue));
		}
		int oldValue = value;
		value = newValue;
		updateInputText();
		if (notify && oldValue != newValue && onValueChangedListener != null) {
			onValueChangedListener.onValueChanged(this, oldValue, newValue, inputText);
		}
		invalidate();
	}

	private boolean isWrapping() {
		return maxValue - minValue >= WHEEL_ITEM_COUNT;
	}

	private int wrap(int itemValue) {
		int count = maxValue - minValue + 1;
		return ((itemValue - minValue) % count + count) % count + minValue;
	}

	private String formatValue(int itemValue) {
		String text = displayedValues != null ? displayedValues[itemValue - minValue]
				: String.valueOf(itemValue);
		return text + label;
	}

	private void updateInputText() {
		inputText.setText(formatValue(value));
	}

	public interface OnValueChangedListener {
		void onValueChanged(NumberPicker picker, int oldValue, int newValue, EditText editText);
	}
}
