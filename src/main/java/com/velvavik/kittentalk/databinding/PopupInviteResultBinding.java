/*
 * Provides typed references for the popup_invite_result layout: a success icon, a failure icon, a
 * result line, a description and a confirm button on a ConstraintLayout root. Both icons are
 * required fields, so every binding holds both of them. The inflate overloads lead into bind,
 * which resolves the five children or throws, naming the first one missing.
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

public final class PopupInviteResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Required together with ivResultSuccess; bind fails if either one is absent from the layout.
   */
  @NonNull
  public final AppCompatImageView ivResultFail;

  @NonNull
  public final AppCompatImageView ivResultSuccess;

  @NonNull
  public final CustomerTextView tvResult;

  @NonNull
  public final CustomerTextView tvResultDesc;

  @NonNull
  public final CustomerTextView tvSure;

  public PopupInviteResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivResultFail, @NonNull AppCompatImageView ivResultSuccess,
      @NonNull CustomerTextView tvResult, @NonNull CustomerTextView tvResultDesc,
      @NonNull CustomerTextView tvSure) {
    this.rootView = rootView;
    this.ivResultFail = ivResultFail;
    this.ivResultSuccess = ivResultSuccess;
    this.tvResult = tvResult;
    this.tvResultDesc = tvResultDesc;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_invite_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteResultBinding bind(@NonNull View rootView) {
    // Example: a layout lacking tvResultDesc passes the first three checks, breaks with id equal
    // to R.id.tvResultDesc, and the thrown message names that entry; tvSure is never looked up.
    int id;
    missingId: {
      id = R.id.ivResultFail;
      AppCompatImageView ivResultFail = ViewBindings.findChildViewById(rootView, id);
      if (ivResultFail == null) {
        break missingId;
      }

      id = R.id.ivResultSuccess;
      AppCompatImageView ivResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivResultSuccess == null) {
        break missingId;
      }

      id = R.id.tvResult;
      CustomerTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultDesc;
      CustomerTextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tvSure;
      CustomerTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws here.
      return new PopupInviteResultBinding((ConstraintLayout) rootView, ivResultFail,
          ivResultSuccess, tvResult, tvResultDesc, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
