/*
 * Maps the popup_continuous_end layout onto four required child fields plus its ConstraintLayout
 * root. Inflating goes through bind, which checks the children in field order and constructs the
 * binding only if none is missing. Otherwise it throws NullPointerException with the resource name
 * of the first absent id. The fields are final and are read through getRoot and the public
 * references.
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

public final class PopupContinuousEndBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout beVipLayout;

  /**
   * Typed View, so no class check applies to whatever view carries this id.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomerTextView tvDesc;

  public PopupContinuousEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout beVipLayout, @NonNull View bgView,
      @NonNull AppCompatImageView ivClose, @NonNull CustomerTextView tvDesc) {
    this.rootView = rootView;
    this.beVipLayout = beVipLayout;
    this.bgView = bgView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContinuousEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContinuousEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here. The addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popup_continuous_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContinuousEndBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order beVipLayout, bgView, ivClose, tvDesc. The first null result ends
    // the block, and its id is the only one reported.
    missingId: {
      id = R.id.beVipLayout;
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

      // The root is cast to ConstraintLayout only at this point, so a wrong root class fails with
      // ClassCastException after all lookups succeed.
      return new PopupContinuousEndBinding((ConstraintLayout) rootView, beVipLayout, bgView,
          ivClose, tvDesc);
    }
    // Resolves the id kept from the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
