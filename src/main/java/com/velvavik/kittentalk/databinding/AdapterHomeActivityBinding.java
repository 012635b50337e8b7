/*
 * Holds the views of the adapter_home_activity layout, whose root is a ShadowLayout holding a
 * ConstraintLayout and an image view. inflate creates the tree and delegates to bind. bind
 * resolves both children by id and returns the holder, or throws a NullPointerException naming the
 * first id not found.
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

import com.lihang.ShadowLayout;
import com.velvavik.kittentalk.R;

public final class AdapterHomeActivityBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivContent;

  public AdapterHomeActivityBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static AdapterHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeActivityBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id reported in the exception.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // The lookup is generic and its result is cast on assignment. A child of another type with
      // this id throws a ClassCastException instead of taking the null path.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A layout whose top element is not a ShadowLayout
      // fails with a ClassCastException, not the missing-view message.
      return new AdapterHomeActivityBinding((ShadowLayout) rootView, contentLayout, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
