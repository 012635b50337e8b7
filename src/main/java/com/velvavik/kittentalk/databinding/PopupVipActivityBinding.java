/*
 * Binds the VIP activity popup layout to typed fields: a close image, a second image, a text view
 * and two plain views. inflate builds the tree from the layout resource and passes its root to
 * bind. bind finds the five children in declaration order and throws a NullPointerException naming
 * the first missing id; otherwise it hands them all to the constructor. The binding only holds the
 * views and attaches no listeners or data.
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

public final class PopupVipActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivVip1;

  @NonNull
  public final CustomerTextView tvBeVip;

  /**
   * view2 and view3 are kept as plain View fields, with no more specific type.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public PopupVipActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivVip1,
      @NonNull CustomerTextView tvBeVip, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVip1 = ivVip1;
    this.tvBeVip = tvBeVip;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout root rather than the
    // parent; attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.popup_vip_activity, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Example: if ivVip1 is missing, id holds R.id.ivVip1 at the break, and the message names that
    // id even if later views are missing too.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVip1;
      AppCompatImageView ivVip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip1 == null) {
        break missingId;
      }

      id = R.id.tvBeVip;
      CustomerTextView tvBeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeVip == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so it must itself be a ConstraintLayout for the binding
      // to be built.
      return new PopupVipActivityBinding((ConstraintLayout) rootView, ivClose, ivVip1, tvBeVip,
          view2, view3);
    }
    // Produces a name such as "com.velvavik.kittentalk:id/ivVip1" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
