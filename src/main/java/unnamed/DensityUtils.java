/*
 * Converts between dp and px with AppConfig.density, adding 0.5 before truncating to round.
 */
package unnamed;

public class DensityUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * AppConfig.density + 0.5f);
    }
    public static int pxToDp(float px) {
        return (int) (px / AppConfig.density + 0.5f);
    }
}
