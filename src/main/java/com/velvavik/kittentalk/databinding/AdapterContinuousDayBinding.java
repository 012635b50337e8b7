/*
 * Wraps the adapter_continuous_day layout. inflate builds the view tree and hands its root to
 * bind. bind looks up the two text views by id and returns them with the root in one holder, or
 * throws when either is absent. Callers then reach the day and description views through the final
 * fields without further lookups.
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

public final class AdapterContinuousDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomerTextView tvDay;

  @NonNull
  public final CustomerTextView tvDesc;

  public AdapterContinuousDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerTextView tvDay, @NonNull CustomerTextView tvDesc) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContinuousDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it. Attaching is
   * left to the explicit addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static AdapterContinuousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_continuous_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContinuousDayBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id reported in the exception.
    int id;
    // Lookups run in field order and the first null jumps past the return, so only that one id is
    // reported.
    missingId: {
      id = R.id.tvDay;
      CustomerTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomerTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new AdapterContinuousDayBinding((ConstraintLayout) rootView, tvDay, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
