/*
 * Wraps the popup layout that shows a VIP exchange result and gives typed access to its
 * ConstraintLayout root, a fail image, a success image and three text views. Both inflate
 * overloads build the layout and end in bind. bind can also be given a view that already exists.
 * bind looks up each child by id once and stores it in a final field, so later code uses the
 * fields instead of searching the tree again. Because bind throws when any child is absent, an
 * object it returns has every field set.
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

public final class PopupVipExchangeResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public PopupVipExchangeResultBinding(@NonNull ConstraintLayout rootView,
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
  public static PopupVipExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the root's layout params, while attaching
    // happens only below when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_vip_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipExchangeResultBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it still holds the child that was not
    // found, and the message names it. If tvResult and tvSure are both absent, only tvResult is
    // reported, because lookup stops at the first miss.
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

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all five
      // children were found.
      return new PopupVipExchangeResultBinding((ConstraintLayout) rootView, ivResultFail,
          ivResultSuccess, tvResult, tvResultDesc, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
