/*
 * Gives typed access to the popup_protocol_sure layout: a ConstraintLayout root, a LinearLayout,
 * five CustomerTextView children and two plain View children stored as horDivider and verDivider.
 * Either inflate overload builds the tree and hands it to bind, which resolves all eight children
 * by id in a fixed order and only then constructs the object. Any missing id ends bind with a
 * NullPointerException naming that id, so bind and inflate never return a binding with absent
 * views.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupProtocolSureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View horDivider;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final CustomerTextView tvLeft;

  @NonNull
  public final CustomerTextView tvProtocolPrivacy;

  @NonNull
  public final CustomerTextView tvProtocolUser;

  @NonNull
  public final CustomerTextView tvRight;

  @NonNull
  public final CustomerTextView tvTitle;

  @NonNull
  public final View verDivider;

  /**
   * The constructor is public and does no lookups or checks, so code that builds a binding
   * directly must itself pass the non-null views that bind would otherwise verify.
   */
  public PopupProtocolSureBinding(@NonNull ConstraintLayout rootView, @NonNull View horDivider,
      @NonNull LinearLayout protocolLayout, @NonNull CustomerTextView tvLeft,
      @NonNull CustomerTextView tvProtocolPrivacy, @NonNull CustomerTextView tvProtocolUser,
      @NonNull CustomerTextView tvRight, @NonNull CustomerTextView tvTitle,
      @NonNull View verDivider) {
    this.rootView = rootView;
    this.horDivider = horDivider;
    this.protocolLayout = protocolLayout;
    this.tvLeft = tvLeft;
    this.tvProtocolPrivacy = tvProtocolPrivacy;
    this.tvProtocolUser = tvProtocolUser;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.verDivider = verDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProtocolSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProtocolSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView yields the same tree as attaching during
    // inflation, while the returned root stays the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.popup_protocol_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProtocolSureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider ids are hor and ver, not the field names, so a missing divider shows up in the
      // error under those shorter names.
      id = R.id.hor;
      View horDivider = ViewBindings.findChildViewById(rootView, id);
      if (horDivider == null) {
        break missingId;
      }

      id = R.id.protocolLayout;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      CustomerTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvProtocolPrivacy;
      CustomerTextView tvProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocolUser;
      CustomerTextView tvProtocolUser = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolUser == null) {
        break missingId;
      }

      id = R.id.tvRight;
      CustomerTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ver;
      View verDivider = ViewBindings.findChildViewById(rootView, id);
      if (verDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; tvProtocolPrivacy and
      // tvProtocolUser share a type, so swapping them would still compile but bind each field to
      // the other view.
      return new PopupProtocolSureBinding((ConstraintLayout) rootView, horDivider, protocolLayout,
          tvLeft, tvProtocolPrivacy, tvProtocolUser, tvRight, tvTitle, verDivider);
    }
    // getResourceName runs only on failure, so the name lookup adds no cost to a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
