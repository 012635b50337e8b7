/*
 * Binds the popup_invite_input layout: a ConstraintLayout root wrapping a content container, a
 * CustomEditText for the code, a close icon, a submit button and a title. inflate builds the tree
 * and optionally attaches it, then bind resolves the five children in order and passes them, with
 * the root, to the constructor. Every field is final and non-null once construction succeeds.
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
import com.velvavik.kittentalk.view.CustomEditText;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupInviteInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The typed assignment in bind fails with ClassCastException if the layout declares a class
   * other than CustomEditText for this id.
   */
  @NonNull
  public final CustomEditText etCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomerTextView tvSubmit;

  @NonNull
  public final CustomerTextView tvTitle;

  public PopupInviteInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomEditText etCode,
      @NonNull AppCompatImageView ivClose, @NonNull CustomerTextView tvSubmit,
      @NonNull CustomerTextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, before bind, and
    // only on request.
    View root = inflater.inflate(R.layout.popup_invite_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run contentLayout, etCode, ivClose, tvSubmit, tvTitle in that order; id tracks the
    // current one for the error message.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etCode;
      CustomEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      CustomerTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupInviteInputBinding((ConstraintLayout) rootView, contentLayout, etCode,
          ivClose, tvSubmit, tvTitle);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
