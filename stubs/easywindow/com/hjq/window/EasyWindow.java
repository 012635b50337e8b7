/*
 * Stand-in for EasyWindow (com.hjq.window), not served on Maven Central (JitPack only); the app's
 * code calls it as floatwindow.FloatWindow / FloatWindowRegistry. A small window over an activity:
 * the content layout is added through the activity's WindowManager, shown for its duration, and
 * taken down by cancel(), by cancelByTag(tag), or when the activity is destroyed.
 */
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class EasyWindow {
    private static final List<EasyWindow> SHOWING = new ArrayList<>();

    private final Activity activity;
    private final FrameLayout decorView;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private int duration;
    private String tag;
    private boolean showing;

    private final Runnable cancelTask = this::cancel;

    private final DefaultLifecycleObserver hostObserver = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            cancel();
        }
    };

    private EasyWindow(@Nullable Activity activity) {
        this.activity = activity;
        decorView = activity == null ? null : new FrameLayout(activity);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    /** A window over [activity]; with no activity nothing is shown. */
    public static EasyWindow with(@Nullable Activity activity) {
        return new EasyWindow(activity);
    }

    public EasyWindow setContentView(int layoutId) {
        if (decorView != null) {
            decorView.removeAllViews();
            LayoutInflater.from(activity).inflate(layoutId, decorView, true);
        }
        return this;
    }

    /** How long the window stays, in ms; 0 keeps it until cancelled. */
    public EasyWindow setDuration(int delayMillis) {
        duration = delayMillis;
        return this;
    }

    public EasyWindow setAnimStyle(int id) {
        params.windowAnimations = id;
        return this;
    }

    /** True: touches outside the window go on to the activity. */
    public EasyWindow setOutsideTouchable(boolean touchable) {
        if (touchable) params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        else params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        return this;
    }

    public EasyWindow setImageDrawable(int viewId, int drawableId) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) ((ImageView) view).setImageResource(drawableId);
        return this;
    }

    public EasyWindow setText(int viewId, CharSequence text) {
        View view = findViewById(viewId);
        if (view instanceof TextView) ((TextView) view).setText(text);
        return this;
    }

    public EasyWindow setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public <V extends View> V findViewById(int id) {
        return decorView == null ? null : decorView.findViewById(id);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || showing) return;
        activity.getWindowManager().addView(decorView, params);
        showing = true;
        synchronized (EasyWindow.class) {
            SHOWING.add(this);
        }
        // Only an activity that is a LifecycleOwner gets this window cancelled when it is
        // destroyed; a plain Activity leaves it up until cancel() is called. EasyWindow itself
        // follows the activity through application-wide activity lifecycle callbacks instead.
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        if (duration > 0) decorView.postDelayed(cancelTask, duration);
    }

    public void cancel() {
        if (!showing) return;
        showing = false;
        decorView.removeCallbacks(cancelTask);
        activity.getWindowManager().removeViewImmediate(decorView);
        synchronized (EasyWindow.class) {
            SHOWING.remove(this);
        }
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().removeObserver(hostObserver);
    }

    /** Cancels every window showing with [tag]. */
    public static synchronized void cancelByTag(String tag) {
        if (tag == null) return;
        for (EasyWindow window : new ArrayList<>(SHOWING)) {
            if (tag.equals(window.tag)) window.cancel();
        }
    }
}
