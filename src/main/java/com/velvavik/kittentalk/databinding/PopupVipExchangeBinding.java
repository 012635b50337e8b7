/*
 * Binds the VIP code-exchange popup layout: a root, an inner contentLayout, a CustomEditText and
 * several image and text views. The inflate overloads create the tree from the layout resource and
 * pass the root to bind. bind finds each of the eight children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. contentLayout here is a child found by id
 * below the root, so it is a different view from rootView. All fields are final and set once in
 * the constructor.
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

public final class PopupVipExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the root, not an alias of rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomEditText etCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivVipDesc;

  @NonNull
  public final CustomerTextView tvExchange;

  @NonNull
  public final CustomerTextView tvJoinDesc1;

  @NonNull
  public final CustomerTextView tvJoinDesc2;

  @NonNull
  public final CustomerTextView tvTitle;

  /**
   * Arguments follow the field order; bind supplies them from its lookups in that same order.
   */
  public PopupVipExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomEditText etCode,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivVipDesc,
      @NonNull CustomerTextView tvExchange, @NonNull CustomerTextView tvJoinDesc1,
      @NonNull CustomerTextView tvJoinDesc2, @NonNull CustomerTextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.ivVipDesc = ivVipDesc;
    this.tvExchange = tvExchange;
    this.tvJoinDesc1 = tvJoinDesc1;
    this.tvJoinDesc2 = tvJoinDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs; attachment, if
    // wanted, is done separately below.
    View root = inflater.inflate(R.layout.popup_vip_exchange, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipExchangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // This view is looked up among the root's descendants rather than taken from the root, so
      // the layout must contain a separate child with this id.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // If etCode and tvTitle are both missing, id is R.id.etCode at the break, so only that name
      // is reported.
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

      id = R.id.ivVipDesc;
      AppCompatImageView ivVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDesc == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      CustomerTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvJoinDesc1;
      CustomerTextView tvJoinDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDesc1 == null) {
        break missingId;
      }

      id = R.id.tvJoinDesc2;
      CustomerTextView tvJoinDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDesc2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root still has to be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new PopupVipExchangeBinding((ConstraintLayout) rootView, contentLayout, etCode, ivClose,
          ivVipDesc, tvExchange, tvJoinDesc1, tvJoinDesc2, tvTitle);
    }
    // The message carries the full resource name, e.g. "com.velvavik.kittentalk:id/etCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
