/* Stand-in for BlurView (eightbitlab.com.blurview), not served on Maven Central: the blur settings returned by setupWith. */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface BlurViewFacade {
    /** What is drawn under the blurred content where the target is transparent. */
    BlurViewFacade setFrameClearDrawable(@Nullable Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
