/*
 * Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central (JitPack only). A popup is a
 * full-screen view laid over the activity's decor view: it inflates getImplLayoutId() into its
 * content container, dims the screen with XPopup's shadow colour, animates the content in and out,
 * calls onCreate (once), onShow, onDismiss and the XPopupCallback, and dismisses on back or on a
 * touch outside the content as the Builder set it.
 */
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.animator.TranslateAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Runs a popup's life as a full-screen view over the activity. show attaches it, inflates and
 * creates it once, then posts showTask, which measures, places and animates the content and calls
 * onShow after the animation duration. dismiss animates the content out, and after the same delay
 * finishDismiss detaches the view, restores the navigation bar and reports onDismiss. destroy
 * drops the content so the next show creates it again. The showing and dismissing flags stop
 * repeated show or dismiss calls from running twice.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected PopupAnimator popupContentAnimator;
    protected boolean isCreated = false;

    private final FrameLayout contentContainer;
    private final int touchSlop;
    private boolean showing = false;
    private boolean dismissing = false;
    private ValueAnimator shadowAnimator;
    private Integer savedNavigationBarColor;
    private Integer savedSystemUiVisibility;
    private LifecycleOwner observedOwner;
    private float downX, downY;

    private final DefaultLifecycleObserver hostObserver = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // The host is gone: take the popup down at once, without animation.
            owner.getLifecycle().removeObserver(this);
            observedOwner = null;
            if (showing) finishDismiss();
            if (isCreated) destroy();
        }
    };

    private final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            measureContent();
            placeContent();
            initAnimator();
            doShowAnimation();
            postDelayed(afterShowTask, getAnimationDuration());
        }
    };

    private final Runnable afterShowTask = new Runnable() {
        @Override
        public void run() {
            onShow();
            XPopupCallback callback = callback();
            if (callback != null) callback.onShow(BasePopupView.this);
        }
    };

    private final Runnable afterDismissTask = new Runnable() {
        @Override
        public void run() {
            finishDismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        contentContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
        addView(contentContainer, contentLayoutParams());
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) return measureSpec;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    /** Where the content container sits in the full-screen popup; the subclasses place it. */
    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Positions the content before it is animated in (the attached popup follows its view). */
    void placeContent() {
    }

    /** The implementation layout, inflated into the content container. */
    protected int getImplLayoutId() {
        return -1;
    }

    /** The animator the popup type uses when the Builder set no popupAnimation. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Runs once, after the implementation layout is inflated. */
    protected void onCreate() {
    }

    /** Runs when the show animation has ended. */
    protected void onShow() {
    }

    /** Runs when the popup is gone. */
    protected void onDismiss() {
    }

    /** Runs when the popup starts to go away. */
    protected void beforeDismiss() {
    }

    /** Runs when the popup is destroyed (isDestroyOnDismiss, or the host activity ended). */
    protected void onDestroy() {
    }

    /** Largest content width in px, 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest content height in px, 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    public View getPopupImplView() {
        return contentContainer.getChildAt(0);
    }

    public int getAnimationDuration() {
        return XPopup.getAnimationDuration();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    private PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    private XPopupCallback callback() {
        return popupInfo == null ? null : popupInfo.xPopupCallback;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing() || showing) return this;
        showing = true;
        dismissing = false;
        PopupInfo info = info();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            // This stub always adds the popup to the decor view, whatever isViewMode says, unlike
            // XPopup, which shows it in a dialog window when view mode is off.
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (activity instanceof LifecycleOwner && observedOwner == null) {
            observedOwner = (LifecycleOwner) activity;
            observedOwner.getLifecycle().addObserver(hostObserver);
        }
        if (!isCreated) {
            isCreated = true;
            if (getImplLayoutId() > 0 && contentContainer.getChildCount() == 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            }
            onCreate();
            if (info.xPopupCallback != null) info.xPopupCallback.onCreated(this);
        }
        if (info.xPopupCallback != null) info.xPopupCallback.beforeShow(this);
        applyNavigationBar(activity.getWindow());
        listenForBack();
        post(showTask);
        return this;
    }

    public void dismiss() {
        if (!showing || dismissing) return;
        dismissing = true;
        removeCallbacks(showTask);
        removeCallbacks(afterShowTask);
        XPopupCallback callback = callback();
        if (callback != null) callback.beforeDismiss(this);
        beforeDismiss();
        doDismissAnimation();
        postDelayed(afterDismissTask, getAnimationDuration());
    }

    private void finishDismiss() {
        removeCallbacks(showTask);
        removeCallbacks(afterShowTask);
        removeCallbacks(afterDismissTask);
        if (shadowAnimator != null) shadowAnimator.cancel();
        Activity activity = activityOf(getContext());
        if (activity != null) restoreNavigationBar(activity.getWindow());
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            // The popup now on top takes the focus again, so the next Back reaches it.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof BasePopupView) {
                    parent.getChildAt(i).requestFocus();
                    break;
                }
            }
        }
        showing = false;
        dismissing = false;
        onDismiss();
        XPopupCallback callback = callback();
        if (callback != null) callback.onDismiss(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Drops the inflated content; a later show builds it again and runs onCreate again. */
    public void destroy() {
        if (observedOwner != null) {
            observedOwner.getLifecycle().removeObserver(hostObserver);
            observedOwner = null;
        }
        onDestroy();
        contentContainer.removeAllViews();
        isCreated = false;
    }

    private void measureContent() {
        View root = getRootView();
        int width = getWidth() > 0 ? getWidth() : root.getWidth();
        int height = getHeight() > 0 ? getHeight() : root.getHeight();
        if (width <= 0) width = getResources().getDisplayMetrics().widthPixels;
        if (height <= 0) height = getResources().getDisplayMetrics().heightPixels;
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        contentContainer.measure(
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, lp.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, lp.height));
    }

    protected void initAnimator() {
        PopupInfo info = info();
        if (info.popupAnimation != null) {
            popupContentAnimator = info.popupAnimation == PopupAnimation.ScaleAlphaFromCenter
                    ? new ScaleAlphaAnimator(contentContainer, getAnimationDuration(), info.popupAnimation)
                    : new TranslateAlphaAnimator(contentContainer, getAnimationDuration(), info.popupAnimation);
        } else {
            popupContentAnimator = getPopupAnimator();
        }
        if (popupContentAnimator != null) popupContentAnimator.initAnimator();
    }

    protected void doShowAnimation() {
        if (info().hasShadowBg) animateShadow(Color.TRANSPARENT, XPopup.getShadowBgColor());
        if (popupContentAnimator != null) popupContentAnimator.animateShow();
    }

    protected void doDismissAnimation() {
        if (info().hasShadowBg) animateShadow(XPopup.getShadowBgColor(), Color.TRANSPARENT);
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }

    private void animateShadow(int from, int to) {
        if (shadowAnimator != null) shadowAnimator.cancel();
        shadowAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        shadowAnimator.setDuration(getAnimationDuration());
        shadowAnimator.addUpdateListener(animation -> setBackgroundColor((Integer) animation.getAnimatedValue()));
        setBackgroundColor(from);
        shadowAnimator.start();
    }

    private void applyNavigationBar(Window window) {
        PopupInfo info = info();
        if (info.navigationBarColor != 0 && savedNavigationBarColor == null) {
            savedNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(info.navigationBarColor);
        }
        if (info.isLightNavigationBar && Build.VERSION.SDK_INT >= 26 && savedSystemUiVisibility == null) {
            View decor = window.getDecorView();
            savedSystemUiVisibility = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(savedSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    private void restoreNavigationBar(Window window) {
        if (savedNavigationBarColor != null) window.setNavigationBarColor(savedNavigationBarColor);
        if (savedSystemUiVisibility != null) window.getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
        savedNavigationBarColor = null;
        savedSystemUiVisibility = null;
    }

    private void listenForBack() {
        OnKeyListener listener = (v, keyCode, event) -> processKeyEvent(keyCode, event);
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(listener);
        // An EditText of the content takes the focus, so it must hand back presses on too.
        setKeyListenerOnEditTexts(contentContainer, listener);
    }

    private static void setKeyListenerOnEditTexts(ViewGroup group, OnKeyListener listener) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) child.setOnKeyListener(listener);
            else if (child instanceof ViewGroup) setKeyListenerOnEditTexts((ViewGroup) child, listener);
        }
    }

    /** Handles a key for the popup; true when it was consumed. Back dismisses unless turned off. */
    protected boolean processKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        XPopupCallback callback = callback();
        if (info().isDismissOnBackPressed && (callback == null || !callback.onBackPressed(this))) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect rect = new Rect();
        contentContainer.getHitRect(rect);
        if (!rect.contains((int) event.getX(), (int) event.getY())) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float distance = (float) Math.hypot(event.getX() - downX, event.getY() - downY);
                    if (distance < touchSlop && info().isDismissOnTouchOutside) dismiss();
                    break;
                default:
                    break;
            }
        }
        // The popup is modal: touches never reach the activity below.
        return true;
    }
}
