/*
 * Wraps one inflated adapter_point_product_item layout: a ConstraintLayout root, an image view and
 * three CustomerTextViews. bind resolves the four children by id in a fixed order and stops at the
 * first one that is absent. The inflate overloads create the tree and pass its root to bind.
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

public final class AdapterPointProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final CustomerTextView tvExchange;

  @NonNull
  public final CustomerTextView tvPoint;

  @NonNull
  public final CustomerTextView tvProductName;

  public AdapterPointProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPoint, @NonNull CustomerTextView tvExchange,
      @NonNull CustomerTextView tvPoint, @NonNull CustomerTextView tvProductName) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvExchange = tvExchange;
    this.tvPoint = tvPoint;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPointProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPointProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_point_product_item, parent, false);
    if (attachToParent) {
      // The root is attached by hand after being inflated unattached; a true flag with a null
      // parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPointProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      // The lookup order ivPoint, tvExchange, tvPoint, tvProductName decides which id is reported.
      // For example, with tvPoint and tvProductName both missing, id holds R.id.tvPoint when the
      // block is left.
      id = R.id.ivPoint;
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      // Each assignment casts to the field type, so a view found under this id but of another
      // class raises ClassCastException, not the missing-view error.
      CustomerTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      CustomerTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      CustomerTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new AdapterPointProductItemBinding((ConstraintLayout) rootView, ivPoint, tvExchange,
          tvPoint, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
