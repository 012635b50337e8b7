/*
 * Holds typed references to the views of the adapter_update_function layout: a ConstraintLayout
 * root and the one text view tvDesc. inflate builds the tree and passes it to bind. bind finds
 * tvDesc by id, then casts the root and constructs the binding.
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

public final class AdapterUpdateFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomerTextView tvDesc;

  public AdapterUpdateFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerTextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUpdateFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach return a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUpdateFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the add happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_update_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUpdateFunctionBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // tvDesc is the only lookup, so a failure here always reports R.id.tvDesc.
      id = R.id.tvDesc;
      CustomerTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting after the lookup means a non-ConstraintLayout root with tvDesc present fails with
      // ClassCastException.
      return new AdapterUpdateFunctionBinding((ConstraintLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
