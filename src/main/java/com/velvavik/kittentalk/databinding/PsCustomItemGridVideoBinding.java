/*
 * Binds a grid cell with the same SquareRelativeLayout root as the image cell, but with only three
 * children: a check area, one image view and a check label. inflate builds the cell and calls
 * bind. bind looks up the three children by id and throws naming the first one missing, so a
 * returned binding has all three set.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.velvavik.kittentalk.R;

public final class PsCustomItemGridVideoBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final View btnCheck;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final MediumBoldTextView tvCheck;

  public PsCustomItemGridVideoBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull View btnCheck, @NonNull ImageView ivPicture, @NonNull MediumBoldTextView tvCheck) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivPicture = ivPicture;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomItemGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the cell with no parent and leaves it detached; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomItemGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the addView step below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ps_custom_item_grid_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomItemGridVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnCheck, ivPicture, tvCheck; the missing-id message always names the
    // earliest one in that order that was not found.
    missingId: {
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      MediumBoldTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // Casting fails if the root is not a SquareRelativeLayout, even when all three children
      // exist.
      return new PsCustomItemGridVideoBinding((SquareRelativeLayout) rootView, btnCheck, ivPicture,
          tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
