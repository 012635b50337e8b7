/*
 * Wraps one inflated adapter_plan_info_words layout, with a ConstraintLayout root, a
 * CustomerTextView and an AppCompatTextView. bind finds both text views by id, in order, and
 * builds the instance. The inflate overloads produce the tree and end in bind.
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
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterPlanInfoWordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomerTextView tvWords;

  @NonNull
  public final AppCompatTextView tvWordsCn;

  public AdapterPlanInfoWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerTextView tvWords, @NonNull AppCompatTextView tvWordsCn) {
    this.rootView = rootView;
    this.tvWords = tvWords;
    this.tvWordsCn = tvWordsCn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlanInfoWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlanInfoWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is done separately
    // below so that bind receives the item root.
    View root = inflater.inflate(R.layout.adapter_plan_info_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlanInfoWordsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      // tvWords is looked up first, so when both views are absent the thrown message names
      // tvWords.
      id = R.id.tvWords;
      CustomerTextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.tvWordsCn;
      AppCompatTextView tvWordsCn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterPlanInfoWordsBinding((ConstraintLayout) rootView, tvWords, tvWordsCn);
    }
    // getResourceName gives the full name of the failing id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
