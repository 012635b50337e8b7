/*
 * Gives typed access to the views of the popup_notify_permission layout: a ConstraintLayout root
 * plus seven required children, among them two image views, a LinearLayout and three text views.
 * Both inflate overloads build the tree and pass it to bind, which looks up each child by id and
 * hands the full set to the constructor in one call. bind also works on a tree inflated elsewhere,
 * provided every id it checks is present; otherwise no binding is returned at all. The object
 * keeps only final references, so two bindings made from one root share the same views.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupNotifyPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final CustomerTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNoTips;

  @NonNull
  public final CustomerTextView tvTitle;

  /**
   * Stores the references unchecked; bind is what ensures each one is non-null before calling
   * this.
   */
  public PopupNotifyPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout openLayout, @NonNull CustomerTextView tvDesc,
      @NonNull AppCompatTextView tvNoTips, @NonNull CustomerTextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.openLayout = openLayout;
    this.tvDesc = tvDesc;
    this.tvNoTips = tvNoTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but passing false lets it build the root's layout params for
    // that parent type, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.popup_notify_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotifyPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a failed check breaks out of this labeled block with
    // id still naming the missing view; only a complete set of views reaches the return.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.openLayout;
      LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomerTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNoTips;
      AppCompatTextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupNotifyPermissionBinding((ConstraintLayout) rootView, bgView, ivCheck,
          ivClose, openLayout, tvDesc, tvNoTips, tvTitle);
    }
    // getResourceName returns the "package:type/entry" form, so a tree lacking ivCheck yields a
    // message ending in id/ivCheck; checks run in the order above, so with several views absent
    // only the first one checked is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
