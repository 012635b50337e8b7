/*
 * Wraps one inflated adapter_note_part_item layout, keeping its ConstraintLayout root and two text
 * views in final fields. Both inflate overloads create the view tree and pass its root to bind,
 * which finds the children and builds the instance. bind can also wrap a root that was inflated
 * elsewhere.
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

public final class AdapterNotePartItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPartDesc;

  @NonNull
  public final AppCompatTextView tvPartName;

  public AdapterNotePartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPartDesc, @NonNull AppCompatTextView tvPartName) {
    this.rootView = rootView;
    this.tvPartDesc = tvPartDesc;
    this.tvPartName = tvPartName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotePartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotePartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because an attaching inflate would return the
    // parent instead of the layout root. The parent here only supplies layout params, and the root
    // is added below, before bind runs.
    View root = inflater.inflate(R.layout.adapter_note_part_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotePartItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.tvPartDesc;
      AppCompatTextView tvPartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartDesc == null) {
        break missingId;
      }

      id = R.id.tvPartName;
      AppCompatTextView tvPartName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartName == null) {
        break missingId;
      }

      return new AdapterNotePartItemBinding((ConstraintLayout) rootView, tvPartDesc, tvPartName);
    }
    // getResourceName turns the failing id into its full resource name for the message, so the
    // error shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
