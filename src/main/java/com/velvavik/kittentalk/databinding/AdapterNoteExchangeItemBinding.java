/*
 * Holds the two text views of the adapter_note_exchange_item layout under its ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind. bind resolves tvExchangeDesc,
 * then tvExchangeName, and returns the holder, or throws naming the first id it could not resolve.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;

public final class AdapterNoteExchangeItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvExchangeDesc;

  @NonNull
  public final AppCompatTextView tvExchangeName;

  /**
   * Public so a binding can be built from views already in hand, but only bind checks that they
   * come from this layout.
   */
  public AdapterNoteExchangeItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatTextView tvExchangeDesc,
                                        @NonNull AppCompatTextView tvExchangeName) {
    this.rootView = rootView;
    this.tvExchangeDesc = tvExchangeDesc;
    this.tvExchangeName = tvExchangeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoteExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoteExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // parent only provides layout parameters here. Attaching waits until the view is fully
    // inflated, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_note_exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoteExchangeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // tvExchangeDesc is checked first, so a row lacking both text views reports tvExchangeDesc.
      id = R.id.tvExchangeDesc;
      AppCompatTextView tvExchangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDesc == null) {
        break missingId;
      }

      id = R.id.tvExchangeName;
      AppCompatTextView tvExchangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeName == null) {
        break missingId;
      }

      return new AdapterNoteExchangeItemBinding((ConstraintLayout) rootView, tvExchangeDesc,
          tvExchangeName);
    }
    // Reached only after a break, when id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
