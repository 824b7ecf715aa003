/*
 * Shows short toasts through the application context from BabyNameApplication. Both methods use
 * LENGTH_SHORT and behave the same.
 */
package unnamed;

import android.widget.Toast;

import com.lantavan.goodname.BabyNameApplication;

public class ToastUtils {
    public static void showToast(CharSequence content) {
        Toast.makeText(BabyNameApplication.getAppContext(), content, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(CharSequence content) {
        Toast.makeText(BabyNameApplication.getAppContext(), content, Toast.LENGTH_SHORT).show();
    }

}
