/*
 * Binds R.layout.layout_task_complete: a ConstraintLayout root, a nested ConstraintLayout found as
 * taskLayout, and a plain View found as taskLine. Both inflate overloads end in bind, which looks
 * up taskLayout first and then taskLine. It returns an instance only if both lookups succeed;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;

public final class LayoutTaskCompleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout taskLayout;

    @NonNull
    public final View taskLine;

    public LayoutTaskCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout taskLayout, @NonNull View taskLine) {
        this.rootView = rootView;
        this.taskLayout = taskLayout;
        this.taskLine = taskLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTaskCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root, which is the view bind must search, while parent still
        // shapes the root's LayoutParams. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_task_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTaskCompleteBinding bind(@NonNull View rootView) {
        // taskLayout is looked up by ID among the root's descendants and is a separate view from
        // the root. A view of another class at this ID fails the cast with ClassCastException.
        int id = R.id.taskLayout;
        ConstraintLayout taskLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.taskLayout);
        if (taskLayout != null) {
            id = R.id.taskLine;
            // taskLine is kept as a plain View with no cast, so any view class at this ID is
            // accepted.
            View taskLine = ViewBindings.findChildViewById(rootView, R.id.taskLine);
            if (taskLine != null) {
                // The root is cast only after both children are found, so a wrong root class
                // surfaces here as ClassCastException.
                return new LayoutTaskCompleteBinding((ConstraintLayout) rootView, taskLayout, taskLine);
            }
        }
        // If taskLine was the lookup that failed, id is R.id.taskLine here, and the message ends
        // with package:id/taskLine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
