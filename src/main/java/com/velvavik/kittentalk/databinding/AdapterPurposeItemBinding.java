/*
 * Wraps one inflated adapter_purpose_item layout: a ConstraintLayout root, a plain View and a
 * CustomerTextView. bind resolves both children by id and builds the instance. The inflate
 * overloads create the tree and end in bind.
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

public final class AdapterPurposeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both fields from the one root it receives.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final CustomerTextView tvPurpose;

  public AdapterPurposeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull View splitView,
      @NonNull CustomerTextView tvPurpose) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.splitView = splitView;
    this.tvPurpose = tvPurpose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPurposeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPurposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_purpose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPurposeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      // The cast comes before the child lookups, so a wrong root type fails with
      // ClassCastException even when children are missing.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      CustomerTextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      return new AdapterPurposeItemBinding((ConstraintLayout) rootView, rootAlias, splitView,
          tvPurpose);
    }
    // Runs only after a break, with id set to the last lookup attempted, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
