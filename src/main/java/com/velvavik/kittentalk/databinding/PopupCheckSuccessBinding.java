/*
 * Gives typed access to the four required children of the popup_check_success layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds ivClose, ivVip1,
 * tvContinuousStudy and view2 in that order and builds the binding, or throws NullPointerException
 * naming the first one that is absent. The references do not change after construction.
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

public final class PopupCheckSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Declared as View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View ivVip1;

  @NonNull
  public final CustomerTextView tvContinuousStudy;

  @NonNull
  public final View view2;

  public PopupCheckSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View ivVip1,
      @NonNull CustomerTextView tvContinuousStudy, @NonNull View view2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVip1 = ivVip1;
    this.tvContinuousStudy = tvContinuousStudy;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCheckSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCheckSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_check_success, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCheckSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first null lookup, and id then still holds that lookup's id for the
    // error below.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVip1;
      View ivVip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip1 == null) {
        break missingId;
      }

      id = R.id.tvContinuousStudy;
      CustomerTextView tvContinuousStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousStudy == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children exist.
      return new PopupCheckSuccessBinding((ConstraintLayout) rootView, ivClose, ivVip1,
          tvContinuousStudy, view2);
    }
    // Converts the id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
