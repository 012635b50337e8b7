/*
 * Wraps the fragment_note_tab layout, whose root is itself a SmartRefreshLayout holding a
 * RecyclerView and an AppStateLayout. Calls run from inflate to bind to the constructor. bind
 * finds the two children by id and returns a binding only when both exist. The root is stored
 * twice, as rootView and as refreshLayout, and both fields point to the same object.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.AppStateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNoteTabBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView noteRecycler;

  /**
   * The same instance as rootView, so changing refresh behaviour through either field affects the
   * one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppStateLayout stateLayout;

  public FragmentNoteTabBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView noteRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppStateLayout stateLayout) {
    this.rootView = rootView;
    this.noteRecycler = noteRecycler;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the SmartRefreshLayout type instead of a plain View, matching the layout's root.
    return rootView;
  }

  @NonNull
  public static FragmentNoteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The root keeps layout parameters built from parent during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteTabBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.noteRecycler;
      RecyclerView noteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noteRecycler == null) {
        break missingId;
      }

      // The root itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // No lookup is made for the refresh layout, because findChildViewById searches only below
      // rootView and would never find the root.
      id = R.id.stateLayout;
      AppStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // refreshLayout fills both the root and refreshLayout parameters. A root of another type
      // fails at the earlier cast with ClassCastException, not with the missing-view exception.
      return new FragmentNoteTabBinding(refreshLayout, noteRecycler, refreshLayout,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
