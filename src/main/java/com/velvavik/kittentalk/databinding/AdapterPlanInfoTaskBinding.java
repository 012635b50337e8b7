/*
 * Wraps one inflated adapter_plan_info_task layout, which has a ConstraintLayout root and a single
 * CustomerTextView. inflate creates the tree and hands its root to bind, which finds the text view
 * by id and throws if it is absent.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterPlanInfoTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as CustomerTextView, so bind fails if the view with this id belongs to another class.
   */
  @NonNull
  public final CustomerTextView tvTask;

  public AdapterPlanInfoTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerTextView tvTask) {
    this.rootView = rootView;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlanInfoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlanInfoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_plan_info_task, parent, false);
    // A non-null parent is required when attachToParent is true; with a null parent this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlanInfoTaskBinding bind(@NonNull View rootView) {
    // Leaves the block when the child view is missing and reports its id below.
    int id;
    missingId: {
      id = R.id.tvTask;
      CustomerTextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterPlanInfoTaskBinding((ConstraintLayout) rootView, tvTask);
    }
    // id still holds R.id.tvTask, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
