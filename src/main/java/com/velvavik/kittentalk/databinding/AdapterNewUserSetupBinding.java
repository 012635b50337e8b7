/*
 * Gives typed access to the three child views of the adapter_new_user_setup layout under its
 * ConstraintLayout root. Both inflate overloads lead into bind, which finds ivCheck, ivLabel and
 * tvContent in that order. It builds the holder only once all three are found, and otherwise
 * throws with the first missing id.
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

public final class AdapterNewUserSetupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final CustomerTextView tvContent;

  /**
   * Keeps references only; it neither inflates nor checks the views.
   */
  public AdapterNewUserSetupBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView ivCheck,
                                    @NonNull AppCompatImageView ivLabel,
                                    @NonNull CustomerTextView tvContent) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLabel = ivLabel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewUserSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewUserSetupBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters
    // while still returning the root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_new_user_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewUserSetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // If ivLabel and tvContent were both absent, id would stop at ivLabel, and only that name
      // reaches the message.
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomerTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This cast is reached only after the three lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new AdapterNewUserSetupBinding((ConstraintLayout) rootView, ivCheck, ivLabel,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
