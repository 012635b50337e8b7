/*
 * Binds R.layout.layout_study_status, whose ConstraintLayout root is exposed twice, as rootView
 * and as statusLayout, alongside an AppCompatImageView child and a CustomerTextView child. Both
 * inflate overloads end in bind. bind casts the root first, then looks up ivStatus and tvStatus,
 * and returns an instance only if both are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class LayoutStudyStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final CustomerTextView tvStatus;

    /**
     * rootView and statusLayout receive the same object when built by bind, so changes made
     * through either field affect the same view.
     */
    public LayoutStudyStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout statusLayout, @NonNull AppCompatImageView ivStatus, @NonNull CustomerTextView tvStatus) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.ivStatus = ivStatus;
        this.tvStatus = tvStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStudyStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStudyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false hands bind the layout's own root, which bind then reuses as
        // statusLayout. A true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_study_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * statusLayout is taken by casting the root directly, because ViewBindings.findChildViewById
     * checks only the root's children and their descendants, never the root itself. The cast runs
     * before any lookup, so a root that is not a ConstraintLayout fails with ClassCastException
     * even when both children are present.
     */
    @NonNull
    public static LayoutStudyStatusBinding bind(@NonNull View rootView) {
        // The root view doubles as the status layout
        ConstraintLayout statusLayout = (ConstraintLayout) rootView;
        // id tracks the current lookup. If ivStatus is found and tvStatus is not, the exception
        // names tvStatus.
        int id = R.id.ivStatus;
        AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivStatus);
        if (ivStatus != null) {
            id = R.id.tvStatus;
            CustomerTextView tvStatus = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvStatus);
            if (tvStatus != null) {
                // The same root object is passed for both the rootView and statusLayout
                // parameters.
                return new LayoutStudyStatusBinding(statusLayout, statusLayout, ivStatus, tvStatus);
            }
        }
        // The tracked int is resolved to a name of the form package:id/entry for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
