/*
 * Stand-in for libpag (org.libpag): its native renderer cannot load on the JVM (see PAGComposition).
 * A plain view that draws nothing; play() runs through the animation's callbacks at once (start,
 * one repeat per extra round, then end) on the main thread, so that the callers' flow goes on.
 * A repeat count of 0 means endless, as in libpag: such a play never ends, it only stops on pause().
 */
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {
    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private boolean playing;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            for (int i = 1; i < repeatCount; i++) {
                for (PAGImageViewListener listener : new ArrayList<>(listeners)) listener.onAnimationRepeat(PAGImageView.this);
            }
            playing = false;
            for (PAGImageViewListener listener : new ArrayList<>(listeners)) listener.onAnimationEnd(PAGImageView.this);
        }
    };

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setComposition(PAGComposition newComposition) {
        composition = newComposition;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGImageViewListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (playing) return;
        playing = true;
        for (PAGImageViewListener listener : new ArrayList<>(listeners)) listener.onAnimationStart(this);
        if (repeatCount > 0) handler.post(finishTask);
    }

    /** Stops the play where it is; no end is reported for it. */
    public void pause() {
        playing = false;
        handler.removeCallbacks(finishTask);
    }

    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }
}
