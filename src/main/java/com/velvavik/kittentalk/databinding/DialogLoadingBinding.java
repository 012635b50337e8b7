/*
 * Holds typed references to the views of the dialog_loading layout: a ConstraintLayout root, a
 * ProgressBar and a message text view. inflate builds the tree and hands it to bind. bind finds
 * the two children by id, then casts the root and constructs the binding.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvMessage;

  public DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach return a root that is not yet in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent, if any, only provides layout params; the view is added below,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // progressBar is checked before tvMessage. If both are absent, id still holds
      // R.id.progressBar at the break, so only that view is named.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root of another type with both children
      // present ends in ClassCastException.
      return new DialogLoadingBinding((ConstraintLayout) rootView, progressBar, tvMessage);
    }
    // The id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
