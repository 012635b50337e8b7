/*
 * Binds the popup_note_delete layout, whose root ConstraintLayout also serves as contentLayout,
 * plus a background view, a delete icon and a delete label. inflate creates the tree and hands it
 * to bind, which looks up three children by id and builds the binding or throws, naming the first
 * one missing.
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

public final class PopupNoteDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class may carry this id.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvDelete;

  public PopupNoteDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoteDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoteDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_note_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoteDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned only for the three lookups; the root cast in between leaves it holding
    // R.id.bgView.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child found by lookup, so it and rootView refer to
      // the same object and no missing-id check applies to it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as contentLayout.
      return new PopupNoteDeleteBinding((ConstraintLayout) rootView, bgView, contentLayout, ivDelete,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
