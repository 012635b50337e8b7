/*
 * Wraps the popup_home_study_filter layout, whose only required child is a RecyclerView, held as
 * filterRecycler under a ConstraintLayout root. Inflation and binding follow one path: inflate
 * creates the tree and may attach it, then bind checks for the recycler and builds the binding or
 * throws.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;

public final class PopupHomeStudyFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecycler;

  public PopupHomeStudyFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRecycler) {
    this.rootView = rootView;
    this.filterRecycler = filterRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeStudyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeStudyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_home_study_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeStudyFilterBinding bind(@NonNull View rootView) {
    // There is a single lookup, so a failure can only name filterRecycler.
    int id;
    missingId: {
      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new PopupHomeStudyFilterBinding((ConstraintLayout) rootView, filterRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
