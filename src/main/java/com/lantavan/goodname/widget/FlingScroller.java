/*
 * Computes scroll positions over time in two modes. startScroll moves by a fixed offset over a set
 * duration along a viscous-fluid curve or a supplied Interpolator. fling derives duration and
 * distance from a starting velocity and follows a curve sampled into a table when the class loads.
 * Either start call fills the shared fields; the caller then polls computeScrollOffset once per
 * frame and reads getCurrX and getCurrY until it returns false. With flywheel on, a fling started
 * during another fling in the same direction adds the old remaining velocity, and fling positions
 * and end points are clamped to the bounds passed in.
 */
package com.lantavan.goodname.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
	private int mMode;

	private int startX;
	private int startY;
	private int finalX;
	private int finalY;

	private int minX;
	private int maxX;
	private int minY;
	private int maxY;

	private int currX;
	private int currY;
	private long startTime;
	private int duration;
	private float deltaX;
	private float deltaY;
	private float durationReciprocal;
	private float currVelocity;
	private boolean finished = true;
	private Interpolator interpolator;

	private final float pixelsPerInch;

	/**
	 * Exponent used by both the duration and distance formulas in fling, each of which divides by
	 * it minus one.
	 */
	private static float DECELERATION_RATE = (float) (Math.log(0.75D) / Math
			.log(0.9D));

	private static float INFLEXION = 0.4F;

	private static float FLING_MAGNITUDE = 800.0F;

	private static final int SPLINE_STEPS = 100;

	private static float INFLEXION_COMPLEMENT = 1.0F - INFLEXION;
	private float deceleration;
	private boolean flywheel;
	private static final int DEFAULT_DURATION = 250;
	private static final int MODE_SCROLL = 0;

	private static final int MODE_FLING = 1;

	private static final float[] SPLINE_POSITION = new float[SPLINE_STEPS + 1];

	private static float VISCOUS_FLUID_SCALE = 8.0F;

	private static float VISCOUS_FLUID_NORMALIZE = 1.0F;

	static {
		// The lower bound is carried over from one step to the next
		float x_min = 0.0F;
		// For each of the 101 sample times i/100, bisects x in [x_min, 1] until the cubic time
		// term tt is within 0.00001 of i/100. Carrying x_min forward works because the target
		// rises with i, so each root lies right of the last.
		for (int i = 0; i <= SPLINE_STEPS; i++) {
			float coef, x, tt;

			float x_max = 1.0F;
			do {
				x = x_min + (x_max - x_min) / 2.0F;
				coef = 3.0F * x * (1.0F - x);
				tt = x * x * x + coef
						* (INFLEXION_COMPLEMENT * x + INFLEXION * (1.0F - x));

				if (Math.abs(tt - i * 1.0F / SPLINE_STEPS) < 0.00001D) {
					break;
				}
				if (tt > i * 1.0F / SPLINE_STEPS) {
					x_max = x;
				} else {
					x_min = x;
				}
			} while (true);
			// Stores x³ + 3x(1 − x) for the x found; the last entry is then forced to exactly 1 so
			// a fling covers its full distance.
			SPLINE_POSITION[i] = x * x * x + coef;
		}
		SPLINE_POSITION[SPLINE_STEPS] = 1.0F;

		// This runs while VISCOUS_FLUID_NORMALIZE is still 1, so it takes the raw value at 1 and
		// makes viscousFluid(1) return 1 afterwards.
		VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0F);
	}

	public FlingScroller(Context context) {
		this(context, null);
	}

	public FlingScroller(Context context, Interpolator interpolator) {
		this(context, interpolator, true);
	}

	public FlingScroller(Context context,
			Interpolator interpolator, boolean flywheel) {
		this.interpolator = interpolator;

		// Display density times the default density of 160 gives pixels per inch.
		this.pixelsPerInch = context.getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT;

		this.deceleration = computeDeceleration(ViewConfiguration
				.getScrollFriction());

		this.flywheel = flywheel;
	}

	public final void setFriction(float friction) {
		this.deceleration = computeDeceleration(friction);
	}

	private float computeDeceleration(float friction) {
		// Deceleration grows linearly with friction and screen density; only getCurrVelocity reads
		// it.
		return 386.0878F * this.pixelsPerInch * friction;
	}

	public final boolean isFinished() {
		return this.finished;
	}

	public final void setFinished(boolean finished) {
		this.finished = finished;
	}

	public final int getDuration() {
		return this.duration;
	}

	public final int getCurrX() {
		return this.currX;
	}

	public final int getCurrY() {
		return this.currY;
	}

	/**
	 * Falls linearly from the speed set by the last fling; startScroll does not set currVelocity.
	 */
	public float getCurrVelocity() {
		return this.currVelocity - this.deceleration * timePassed() / 2000.0F;
	}

	public final int getStartX() {
		return this.startX;
	}

	public final int getStartY() {
		return this.startY;
	}

	public final int getFinalX() {
		return this.finalX;
	}

	public final int getFinalY() {
		return this.finalY;
	}

	/**
	 * Returns true on every call while running, including the call that snaps to the end; only
	 * calls after that return false.
	 */
	public boolean computeScrollOffset() {
		if (this.finished) {
			return false;
		}
		int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);

		if (timePassed < this.duration) {
			switch (this.mMode) {
			case MODE_SCROLL:
				// f runs from 0 up to just below 1 across the duration before the curve shapes it.
				float f = timePassed * this.durationReciprocal;
				if (this.interpolator == null) {
					f = viscousFluid(f);
				} else {
					f = this.interpolator.getInterpolation(f);
				}

				this.currX = (this.startX + Math.round(f * this.deltaX));
				this.currY = (this.startY + Math.round(f * this.deltaY));
				break;
			case MODE_FLING:
				// t stays below 1 here, so index is at most 99 and index + 1 is a valid table
				// slot. Example: t = 0.437 gives index 43 and a point 70% of the way from entry 43
				// to entry 44.
				float t = (float) timePassed / this.duration;
				int index = (int) (SPLINE_STEPS * t);
				float t_inf = index / (float) SPLINE_STEPS;
				float t_sup = (index + 1) / (float) SPLINE_STEPS;
				float d_inf = SPLINE_POSITION[index];
				float d_sup = SPLINE_POSITION[(index + 1)];
				float distanceCoef = d_inf
						+ (t - t_inf) / (t_sup - t_inf)
						* (d_sup - d_inf);

				this.currX = (this.startX + Math
						.round(distanceCoef
								* (this.finalX - this.startX)));
				// Both coordinates stay within the fling bounds, and reaching the clamped end
				// point on both axes ends the fling before its duration runs out.
				this.currX = Math.min(this.currX, this.maxX);
				this.currX = Math.max(this.currX, this.minX);

				this.currY = (this.startY + Math
						.round(distanceCoef
								* (this.finalY - this.startY)));
				this.currY = Math.min(this.currY, this.maxY);
				this.currY = Math.max(this.currY, this.minY);

				if ((this.currX == this.finalX)
						&& (this.currY == this.finalY)) {

					this.finished = true;
				}
				break;
			default:
				break;
			}

		} else {
			// Once the duration has passed, both positions jump to the end point.
			this.currX = this.finalX;
			this.currY = this.finalY;
			this.finished = true;
		}
		return true;
	}

	public void startScroll(int startX, int startY, int dx,
			int dy) {
		startScroll(startX, startY, dx, dy, DEFAULT_DURATION);
	}

	public void startScroll(int startX, int startY, int dx,
			int dy, int duration) {
		this.mMode = MODE_SCROLL;
		this.finished = false;
		this.duration = duration;
		this.startTime = AnimationUtils.currentAnimationTimeMillis();
		this.startX = startX;
		this.startY = startY;
		this.finalX = (startX + dx);
		this.finalY = (startY + dy);
		this.deltaX = dx;
		this.deltaY = dy;
		this.durationReciprocal = (1.0F / this.duration);
	}

	public void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY) {
		// Only a running fling adds its velocity. The old speed is split along the old direction
		// and added when both axis signs match the new velocity, so a second fling the same way
		// travels farther.
		if ((this.flywheel) && (!this.finished)) {
			float oldVelocity = getCurrVelocity();
			float dx = this.finalX - this.startX;
			float dy = this.finalY - this.startY;
			float hyp = (float) Math.sqrt(dx * dx + dy * dy);
			float ndx = dx / hyp;
			float ndy = dy / hyp;
			float oldVelocityX = ndx * oldVelocity;
			float oldVelocityY = ndy * oldVelocity;
			if ((Math.signum(velocityX) == Math.signum(oldVelocityX))
					&& (Math.signum(velocityY) == Math.signum(oldVelocityY))) {
				velocityX = (int) (velocityX + oldVelocityX);
				velocityY = (int) (velocityY + oldVelocityY);

			}

		}

		this.mMode = MODE_FLING;
		this.finished = false;

		// Speed is the length of the velocity vector; the per-axis shares below split the distance
		// back along x and y.
		float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY
				* velocityY);
		this.currVelocity = velocity;

		// Example: velocity 2000 gives 0.4 × 2000 / 800 = 1 and log 0, so the duration is 1000 ms
		// and the distance 800 px. Velocity 0 gives log of 0, negative infinity, so both become 0
		// and the next poll jumps to the end.
		double log = Math.log(INFLEXION * velocity / FLING_MAGNITUDE);
		this.duration = ((int) (1000.0D * Math.exp(log / (DECELERATION_RATE - 1.0D))));
		this.startTime = AnimationUtils.currentAnimationTimeMillis();
		this.startX = startX;
		this.startY = startY;

		// With zero speed the shares default to 1, avoiding 0 / 0; the distance is 0 in that case
		// anyway.
		float coeffX = velocity == 0.0F ? 1.0F : velocityX / velocity;
		float coeffY = velocity == 0.0F ? 1.0F : velocityY / velocity;
		int totalDistance = (int) (FLING_MAGNITUDE * Math.exp(DECELERATION_RATE
				/ (DECELERATION_RATE - 1.0D) * log));

		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;

		this.finalX = (startX + Math.round(coeffX * totalDistance));
		this.finalX = Math.min(this.finalX, this.maxX);
		this.finalX = Math.max(this.finalX, this.minX);

		this.finalY = (startY + Math.round(coeffY * totalDistance));
		this.finalY = Math.min(this.finalY, this.maxY);
		this.finalY = Math.max(this.finalY, this.minY);
	}

	/**
	 * Scales input by 8 and uses x − (1 − e^−x) below 1, then approaches 1 from 0.36787945, the
	 * value the first piece reaches at 1, so the pieces meet. The result is normalized so that
	 * input 1 gives 1.
	 */
	static float viscousFluid(float x) {
		x *= VISCOUS_FLUID_SCALE;
		float result;
		if (x < 1.0F) {
			result = x - (1.0F - (float) Math.exp(-x));
		} else {
			float start = 0.36787945F;
			x = 1.0F - (float) Math.exp(1.0F - x);
			result = start + x * (1.0F - start);
		}
		return result * VISCOUS_FLUID_NORMALIZE;
	}

	public void abortAnimation() {
		this.currX = this.finalX;
		this.currY = this.finalY;
		this.finished = true;
	}

	/**
	 * The new duration counts from the original start, e.g. 300 ms passed plus 200 gives 500.
	 */
	public void extendDuration(int extend) {
		int passed = timePassed();
		this.duration = (passed + extend);
		this.durationReciprocal = (1.0F / this.duration);
		this.finished = false;
	}

	public int timePassed() {
		return (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
	}

	/**
	 * Updates deltaX so a running startScroll heads for the new end; finished is cleared again.
	 */
	public void setFinalX(int newX) {
		this.finalX = newX;
		this.deltaX = (this.finalX - this.startX);
		this.finished = false;
	}

	public void setFinalY(int newY) {
		this.finalY = newY;
		this.deltaY = (this.finalY - this.startY);
		this.finished = false;
	}

	/**
	 * True only while running and when each velocity's sign matches the sign of that axis's
	 * travel; a zero velocity matches only zero travel.
	 */
	public boolean isScrollingInDirection(float xvel, float yvel) {
		return (!this.finished)
				&& (Math.signum(xvel) == Math.signum(this.finalX
						- this.startX))
				&& (Math.signum(yvel) == Math.signum(this.finalY
						- this.startY));
	}
}
