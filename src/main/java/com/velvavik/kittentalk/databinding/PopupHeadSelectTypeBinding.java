/*
 * Gives typed access to the popup_head_select_type layout: a LinearLayout root holding camera,
 * picture and cancel text views. Both inflate overloads lead into bind, which finds the three
 * children by id and builds the binding, or throws naming the first one that is absent.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupHeadSelectTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomerTextView tvCamera;

  @NonNull
  public final CustomerTextView tvCancel;

  @NonNull
  public final CustomerTextView tvPicture;

  public PopupHeadSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerTextView tvCamera, @NonNull CustomerTextView tvCancel,
      @NonNull CustomerTextView tvPicture) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPicture = tvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHeadSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHeadSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params based on parent; the
    // explicit addView below attaches the view only when requested.
    View root = inflater.inflate(R.layout.popup_head_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHeadSelectTypeBinding bind(@NonNull View rootView) {
    // Lookups run tvCamera, tvCancel, tvPicture in that order; id is updated before each one so
    // the exception names the first view missing.
    int id;
    missingId: {
      id = R.id.tvCamera;
      CustomerTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomerTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      CustomerTextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws.
      return new PopupHeadSelectTypeBinding((LinearLayout) rootView, tvCamera, tvCancel, tvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
