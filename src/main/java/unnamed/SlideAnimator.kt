/*
 * Runs a three-second slide-and-scale animation on a view, picks horizontal offsets from the side
 * and direction, then attaches the caller's listener.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

object SlideAnimator {

    val LEFT = "left"
    val RIGHT = "right"

    fun animate(animView: View, location: String, isIn: Boolean, animationListener: Animation.AnimationListener) {

        // Entering grows the view from 1.0 to 1.5, and leaving shrinks it from 1.5 back to 1.0.
        val scaleFactorFrom = if (!isIn) 1.5f else 1.0f
        val scaleFactorTo = if(!isIn) 1.0f else 1.5f

        // The pivot is the view's top-left corner, so growth extends right and down.
        val animScale = ScaleAnimation(scaleFactorFrom, scaleFactorTo, scaleFactorFrom, scaleFactorTo,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)

        // Any other location value leaves both at zero, so the view only scales.
        var currentX = 0.0f
        var goalX = 0.0f
        if (location == LEFT) {
            if(isIn) {
                currentX = (AppConfig.screenWidth / 2.0f) - DensityUtils.dpToPx(130.0f)
                goalX = (AppConfig.screenWidth / 2.0f) - DensityUtils.dpToPx(30.0f)
            } else {
                currentX = (AppConfig.screenWidth / 2.0f) - DensityUtils.dpToPx(30.0f)
                goalX = (AppConfig.screenWidth / 2.0f) - DensityUtils.dpToPx(130.0f)
            }
        } else if (location == RIGHT) {
            if(isIn) {
                // With a 1080 px screen, entering slides from 540 to 270 px, a leftward move.
                currentX = AppConfig.screenWidth / 2.0f
                goalX = AppConfig.screenWidth / 4.0f
            } else {
                currentX = AppConfig.screenWidth / 4.0f
                goalX = AppConfig.screenWidth / 2.0f
            }
        }

        // X offsets are pixels relative to the view's laid-out position, and Y stays fixed.
        val animTrans =  TranslateAnimation(
                currentX, goalX,
                0.0f, 0.0f
        )

        // True makes both animations share one interpolator.
        val animSet = AnimationSet(true)
        animSet.addAnimation(animTrans)
        animSet.addAnimation(animScale)
        animSet.duration = 3000 // duration in milliseconds

        animView.startAnimation(animSet)

        animSet.setAnimationListener(animationListener)
    }
}
