/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), not served on Maven Central: applies
 * AutoSizeConfig to a Resources' display metrics. No design size is configured by the app, so
 * only the font scale is applied: with excludeFontScale, sp equal dp.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    @SuppressWarnings("deprecation")
    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale() ? 1f : resources.getConfiguration().fontScale;
        metrics.scaledDensity = metrics.density * fontScale;
    }
}
