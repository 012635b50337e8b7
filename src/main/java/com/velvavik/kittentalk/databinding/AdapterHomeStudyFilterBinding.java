/*
 * Binds the adapter_home_study_filter layout, a ConstraintLayout root with one text view. inflate
 * creates the tree and passes the root to bind, which resolves the text view and returns both in a
 * holder, or throws if it is absent.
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

public final class AdapterHomeStudyFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the layout id tvFilter, not from an id matching this field's name.
   */
  @NonNull
  public final CustomerTextView filterText;

  public AdapterHomeStudyFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerTextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeStudyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeStudyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_study_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeStudyFilterBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id reported in the exception.
    int id;
    missingId: {
      id = R.id.tvFilter;
      CustomerTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type fails with a
      // ClassCastException after the lookup succeeds.
      return new AdapterHomeStudyFilterBinding((ConstraintLayout) rootView, filterText);
    }
    // With the text view absent, id still equals R.id.tvFilter, so the message ends with
    // com.velvavik.kittentalk:id/tvFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
