/*
 * Gives typed access to the popup_study_purpose_select layout: a ConstraintLayout root with a
 * RecyclerView, two AppCompatTextView children and a CustomerTextView. The inflate overloads build
 * the tree from the layout resource and delegate to bind, which checks the four children in turn
 * and returns a binding only when all are present.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupStudyPurposeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView purposeRecycler;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final CustomerTextView tvTitle;

  public PopupStudyPurposeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView purposeRecycler, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSure, @NonNull CustomerTextView tvTitle) {
    this.rootView = rootView;
    this.purposeRecycler = purposeRecycler;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStudyPurposeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach, so the returned root has no parent until
    // the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStudyPurposeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_study_purpose_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStudyPurposeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.purposeRecycler;
      RecyclerView purposeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (purposeRecycler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // tvCancel and tvSure are bound as AppCompatTextView while tvTitle is a CustomerTextView;
      // the cast at each assignment requires the layout to use a matching class for each id.
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor takes the views by position; tvCancel and tvSure share a type, so this
      // argument order is what keeps each field on its own view.
      return new PopupStudyPurposeSelectBinding((ConstraintLayout) rootView, purposeRecycler,
          tvCancel, tvSure, tvTitle);
    }
    // The thrown exception carries the missing id's full resource name; a tree lacking tvSure, for
    // example, reports a message ending in id/tvSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
