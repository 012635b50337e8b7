/*
 * Wraps R.layout.layout_app_state, whose ConstraintLayout root holds an AppCompatImageView and an
 * AppCompatTextView, each found by ID. The inflate overloads and direct callers all go through
 * bind. bind looks up ivEmpty first and then tvEmpty, and builds the binding only if both exist;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;

public final class LayoutAppStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final AppCompatTextView tvEmpty;

    public LayoutAppStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatTextView tvEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAppStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root for bind to search, while parent
        // still supplies the LayoutParams type. attachToParent set to true with a null parent
        // throws NullPointerException below.
        View root = inflater.inflate(R.layout.layout_app_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppStateBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If ivEmpty is found but tvEmpty is not, id is
        // R.id.tvEmpty when the throw is reached.
        int id = R.id.ivEmpty;
        AppCompatImageView ivEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
        if (ivEmpty != null) {
            id = R.id.tvEmpty;
            AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
            if (tvEmpty != null) {
                // Both children were found. The root is cast only now, so a root that is not a
                // ConstraintLayout fails here with ClassCastException.
                return new LayoutAppStateBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
            }
        }
        // The int ID is turned into its resource name, of the form package:id/entry, so the
        // exception names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
