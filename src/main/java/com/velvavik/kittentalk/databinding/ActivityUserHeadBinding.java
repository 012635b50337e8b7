/*
 * Binds the activity_user_head layout: a shapeable image, a text view and the shared title layout.
 * inflate builds the view tree from the resource and passes the root to bind, which finds the
 * three children in order, throws naming the first missing ID, and otherwise returns a binding
 * built on the root cast to ConstraintLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityUserHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final CustomerTextView tvHeadModify;

  /**
   * Only assigns fields; bind is what guarantees that each argument was found and is non-null.
   */
  public ActivityUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUserHead, @NonNull LayoutTitleBinding titleBinding,
      @NonNull CustomerTextView tvHeadModify) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.titleBinding = titleBinding;
    this.tvHeadModify = tvHeadModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; addView then runs only if attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivUserHead, titleInclude, tvHeadModify; id tracks the current one so the
    // throw below names the view that failed.
    missingId: {
      id = R.id.ivUserHead;
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The included title view becomes its own binding here, after its null check.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleInclude);

      id = R.id.tvHeadModify;
      CustomerTextView tvHeadModify = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadModify == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityUserHeadBinding((ConstraintLayout) rootView, ivUserHead, titleBinding,
          tvHeadModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
