/*
 * Gives typed access to the VIP-limit popup layout: its root, a LinearLayout, a plain View, a
 * close image and two text views. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up the five children in a fixed order and constructs the binding only when all
 * are present. The fields are final and set once, so a binding always reflects the tree it was
 * bound to.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupStudyVipLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout beVipLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomerTextView tvDesc;

  @NonNull
  public final CustomerTextView tvInviteTips;

  public PopupStudyVipLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout beVipLayout, @NonNull View bgView,
      @NonNull AppCompatImageView ivClose, @NonNull CustomerTextView tvDesc,
      @NonNull CustomerTextView tvInviteTips) {
    this.rootView = rootView;
    this.beVipLayout = beVipLayout;
    this.bgView = bgView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvInviteTips = tvInviteTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStudyVipLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStudyVipLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it; attachment happens
    // below, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.popup_study_vip_limit, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStudyVipLimitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.beVipLayout;
      // findChildViewById searches the views below rootView, so an id placed on the root element
      // itself would not be found by these lookups.
      LinearLayout beVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (beVipLayout == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomerTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInviteTips;
      CustomerTextView tvInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast then requires the layout
      // root to be a ConstraintLayout.
      return new PopupStudyVipLimitBinding((ConstraintLayout) rootView, beVipLayout, bgView,
          ivClose, tvDesc, tvInviteTips);
    }
    // The exception message ends with the full name, e.g. "com.velvavik.kittentalk:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
