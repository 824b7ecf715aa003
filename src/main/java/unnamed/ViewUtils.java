/*
 * Offers view helpers for hiding the soft keyboard, naming a year's zodiac animal, and playing a
 * scale-in entrance animation.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {
  public static void hideKeyboard(View view)
  {
    // The view must be attached to a window for its token to apply.
    InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive()) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
    /**
     * Years before 1900 return a fixed label. Otherwise (year − 1900) mod 12 indexes the list, so
     * 1900 gives the first entry and 2024 gives index 4. A null year throws on unboxing.
     */
    public static String getZodiac(Integer current_year) {
        if (current_year < 1900) { return "未知"; }
        Integer start_year = 1900;
        String[] animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
        String animal = animals[(current_year-start_year)%12];
        return  animal;
    }

    public static void playEntranceAnimation(View target){
        // Grows from 10% to full size over 300 ms, pivoting on the view's right edge and halfway
        // down the parent.
        ScaleAnimation anim = new ScaleAnimation(0.1f,1.0f, 0.1f,1.0f, Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_PARENT,0.5f);
        anim.setDuration(300);
        target.startAnimation(anim);
        ObjectAnimator animator = ObjectAnimator.ofFloat(target,"alpha" ,0.1f,1.0f);
        TranslateAnimation translate = new TranslateAnimation(0.1f,1.0f, 0.1f,1.0f);
        translate.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
    }
}
