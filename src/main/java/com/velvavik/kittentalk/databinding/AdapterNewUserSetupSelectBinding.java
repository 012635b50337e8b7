/*
 * Wraps the adapter_new_user_setup_select layout, whose root is itself a RecyclerView, so bind
 * performs no child lookup and only casts the root.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvavik.kittentalk.R;

public final class AdapterNewUserSetupSelectBinding implements ViewBinding {

  @NonNull
  public final RecyclerView rootView;

  /**
   * Refers to the same object as rootView; both come from casting the one root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public AdapterNewUserSetupSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewUserSetupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewUserSetupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_new_user_setup_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewUserSetupSelectBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast to null and yield a binding with null fields; the
    // message names the argument instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new AdapterNewUserSetupSelectBinding((RecyclerView) rootView, recyclerView);
  }
}
