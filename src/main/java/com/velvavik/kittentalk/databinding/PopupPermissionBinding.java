/*
 * Gives typed access to the popup_permission layout: a ConstraintLayout root with an image view,
 * three CustomerTextView children and two plain View children held as horDivider and verDivider.
 * inflate produces the tree, attaching it to a parent only on request, and bind collects all six
 * children by id before constructing the object, so bind never produces a partial binding.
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

public final class PopupPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View horDivider;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final CustomerTextView tvContent;

  @NonNull
  public final CustomerTextView tvLeft;

  @NonNull
  public final CustomerTextView tvRight;

  @NonNull
  public final View verDivider;

  public PopupPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull View horDivider,
      @NonNull AppCompatImageView ivPermission, @NonNull CustomerTextView tvContent,
      @NonNull CustomerTextView tvLeft, @NonNull CustomerTextView tvRight,
      @NonNull View verDivider) {
    this.rootView = rootView;
    this.horDivider = horDivider;
    this.ivPermission = ivPermission;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.verDivider = verDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is hor, not horDivider, so a missing divider is reported under the name
      // hor; renaming the id in the layout means changing it here too.
      id = R.id.hor;
      View horDivider = ViewBindings.findChildViewById(rootView, id);
      if (horDivider == null) {
        break missingId;
      }

      id = R.id.ivPermission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomerTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      CustomerTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      CustomerTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Same mismatch as above: the verDivider field is filled from the id ver.
      id = R.id.ver;
      View verDivider = ViewBindings.findChildViewById(rootView, id);
      if (verDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // makes bind throw ClassCastException even when all six children are found.
      return new PopupPermissionBinding((ConstraintLayout) rootView, horDivider, ivPermission,
          tvContent, tvLeft, tvRight, verDivider);
    }
    // The checks stop at the first absent view, so if both tvLeft and tvRight are missing the
    // message names only tvLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
