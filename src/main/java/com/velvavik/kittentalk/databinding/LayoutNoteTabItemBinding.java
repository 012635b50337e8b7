/*
 * Binds R.layout.layout_note_tab_item: a ConstraintLayout root, a plain View found as lineView and
 * a CustomerTextView found as tvTabName. Both inflate overloads end in bind, which looks up
 * lineView and then tvTabName. An instance is returned only if both are present; otherwise bind
 * throws a NullPointerException naming the first absent ID.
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
import com.velvavik.kittentalk.view.CustomerTextView;

public final class LayoutNoteTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View lineView;

    @NonNull
    public final CustomerTextView tvTabName;

    public LayoutNoteTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView, @NonNull CustomerTextView tvTabName) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.tvTabName = tvTabName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNoteTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoteTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root itself for bind to search, while parent still decides
        // the LayoutParams type. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_note_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoteTabItemBinding bind(@NonNull View rootView) {
        int id = R.id.lineView;
        // lineView is kept as a plain View without a cast, so any view class at this ID is
        // accepted.
        View lineView = ViewBindings.findChildViewById(rootView, R.id.lineView);
        if (lineView != null) {
            // From here on, id names tvTabName. A missing tvTabName is reported even though
            // lineView was found.
            id = R.id.tvTabName;
            CustomerTextView tvTabName = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvTabName);
            if (tvTabName != null) {
                // The root cast happens only after both lookups succeed. A root that is a
                // ViewGroup but not a ConstraintLayout fails here with ClassCastException.
                return new LayoutNoteTabItemBinding((ConstraintLayout) rootView, lineView, tvTabName);
            }
        }
        // Resolves the tracked int to a name of the form package:id/entry for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
