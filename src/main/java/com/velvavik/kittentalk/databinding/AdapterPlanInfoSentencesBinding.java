/*
 * Wraps one inflated adapter_plan_info_sentences layout, holding its ConstraintLayout root, a
 * CustomerTextView and an AppCompatTextView. The inflate overloads build the tree and pass the
 * root to bind. bind looks up both text views by id and constructs the instance only when both are
 * present.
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

public final class AdapterPlanInfoSentencesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomerTextView tvSentences;

  @NonNull
  public final AppCompatTextView tvSentencesCn;

  public AdapterPlanInfoSentencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerTextView tvSentences, @NonNull AppCompatTextView tvSentencesCn) {
    this.rootView = rootView;
    this.tvSentences = tvSentences;
    this.tvSentencesCn = tvSentencesCn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlanInfoSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlanInfoSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets layout params be built for that parent,
    // while the returned view is still the item root that bind expects.
    View root = inflater.inflate(R.layout.adapter_plan_info_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlanInfoSentencesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.tvSentences;
      CustomerTextView tvSentences = ViewBindings.findChildViewById(rootView, id);
      if (tvSentences == null) {
        break missingId;
      }

      // This is reached only when tvSentences was found, so id now holds this lookup, and the
      // error reports it if it fails.
      id = R.id.tvSentencesCn;
      AppCompatTextView tvSentencesCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentencesCn == null) {
        break missingId;
      }

      return new AdapterPlanInfoSentencesBinding((ConstraintLayout) rootView, tvSentences,
          tvSentencesCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
