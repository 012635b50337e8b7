/*
 * Stand-in for BlurView (eightbitlab.com.blurview), not served on Maven Central (JitPack only): a
 * plain FrameLayout that lays out its children and, instead of blurring its BlurTarget, shows a
 * solid frosted-white placeholder background. It keeps the settings it is given.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlurView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = Color.argb(0xE6, 0xFF, 0xFF, 0xFF);

    private BlurTarget target;
    private Drawable frameClearDrawable;
    private float blurRadius;

    private final BlurViewFacade facade = new BlurViewFacade() {
        @Override
        public BlurViewFacade setFrameClearDrawable(@Nullable Drawable drawable) {
            frameClearDrawable = drawable;
            return this;
        }

        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            return this;
        }
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    /** Names the layout to blur and returns the settings. */
    public BlurViewFacade setupWith(@NonNull BlurTarget target) {
        this.target = target;
        return facade;
    }
}
