/*
 * Wraps one inflated adapter_pay_type_item layout: a ConstraintLayout root, two image views and a
 * CustomerTextView. bind resolves the three children by id in a fixed order and builds the
 * instance. Both inflate overloads end in bind after creating the tree.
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

public final class AdapterPayTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, exposed under its own field; bind sets both fields from
   * the single root it receives.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivPayIcon;

  @NonNull
  public final CustomerTextView tvPayName;

  public AdapterPayTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivPayIcon, @NonNull CustomerTextView tvPayName) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.ivCheck = ivCheck;
    this.ivPayIcon = ivPayIcon;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pay_type_item, parent, false);
    if (attachToParent) {
      // The root is added only after being inflated unattached, so the returned binding wraps the
      // item root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      AppCompatImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tvPayName;
      // The generic lookup is cast by this assignment, so a view with this id that is not a
      // CustomerTextView raises ClassCastException rather than the missing-view error.
      CustomerTextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      return new AdapterPayTypeItemBinding((ConstraintLayout) rootView, rootAlias, ivCheck,
          ivPayIcon, tvPayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
