/*
 * Binds R.layout.layout_empty, a ConstraintLayout root with a single required AppCompatImageView
 * child, ivEmpty. Both inflate overloads end in bind, which returns an instance only when ivEmpty
 * is found among the root's descendants; otherwise it throws a NullPointerException that carries
 * the resource name of ivEmpty.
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

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivEmpty;

    public LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the value that bind receives. parent, if given, only
        // sets the root's LayoutParams type here, and a true attachToParent with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // With only one lookup, id can only ever be R.id.ivEmpty when the throw is reached.
        int id = R.id.ivEmpty;
        AppCompatImageView ivEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
        if (ivEmpty != null) {
            // The root is cast after the lookup succeeds, so a root of another class fails here
            // with ClassCastException rather than NullPointerException.
            return new LayoutEmptyBinding((ConstraintLayout) rootView, ivEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message ends with the name of the ID, of the form package:id/ivEmpty.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
