/*
 * Holds typed references to the views of the fragment_first_schedule layout, rooted at a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind searches for eight
 * children, two image views and six text views, in a fixed order. Once all eight are found, it
 * casts the root and passes everything to the constructor. Any caller that sets the schedule text
 * or the counts reaches those views through the fields here, not through repeated lookups.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class FragmentFirstScheduleBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; every other field is a view found below
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final AppCompatImageView ivTutu;

  @NonNull
  public final CustomerTextView tvFirstSchedule;

  @NonNull
  public final CustomerTextView tvScheduleChatCount;

  @NonNull
  public final CustomerTextView tvScheduleContentLabel;

  @NonNull
  public final CustomerTextView tvScheduleSentencesCount;

  @NonNull
  public final CustomerTextView tvScheduleWordsCount;

  @NonNull
  public final CustomerTextView tvStart;

  /**
   * Assigns each argument straight to its field with no checks; bind is the path that finds all
   * eight views below one root before calling this.
   */
  public FragmentFirstScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowView, @NonNull AppCompatImageView ivTutu,
      @NonNull CustomerTextView tvFirstSchedule, @NonNull CustomerTextView tvScheduleChatCount,
      @NonNull CustomerTextView tvScheduleContentLabel,
      @NonNull CustomerTextView tvScheduleSentencesCount,
      @NonNull CustomerTextView tvScheduleWordsCount, @NonNull CustomerTextView tvStart) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.ivTutu = ivTutu;
    this.tvFirstSchedule = tvFirstSchedule;
    this.tvScheduleChatCount = tvScheduleChatCount;
    this.tvScheduleContentLabel = tvScheduleContentLabel;
    this.tvScheduleSentencesCount = tvScheduleSentencesCount;
    this.tvScheduleWordsCount = tvScheduleWordsCount;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached, and its placement is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so a given parent only supplies layout params and the
    // view is added by hand below. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_first_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstScheduleBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so the first absent view in this order is the one reported. If
      // arrowView and ivTutu are present but tvFirstSchedule is missing, the break comes with id
      // equal to R.id.tvFirstSchedule, and the five later text views are never searched.
      id = R.id.arrowView;
      AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.ivTutu;
      AppCompatImageView ivTutu = ViewBindings.findChildViewById(rootView, id);
      if (ivTutu == null) {
        break missingId;
      }

      id = R.id.tvFirstSchedule;
      CustomerTextView tvFirstSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSchedule == null) {
        break missingId;
      }

      // The three count views are looked up here and below, between the content label and the
      // start view; their relative order decides which id is reported when more than one is
      // absent.
      id = R.id.tvScheduleChatCount;
      CustomerTextView tvScheduleChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleChatCount == null) {
        break missingId;
      }

      id = R.id.tvScheduleContentLabel;
      CustomerTextView tvScheduleContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleContentLabel == null) {
        break missingId;
      }

      id = R.id.tvScheduleSentencesCount;
      CustomerTextView tvScheduleSentencesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSentencesCount == null) {
        break missingId;
      }

      id = R.id.tvScheduleWordsCount;
      CustomerTextView tvScheduleWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleWordsCount == null) {
        break missingId;
      }

      id = R.id.tvStart;
      CustomerTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed, so a root of
      // another type surfaces as ClassCastException instead of the missing-view message.
      return new FragmentFirstScheduleBinding((ConstraintLayout) rootView, arrowView, ivTutu,
          tvFirstSchedule, tvScheduleChatCount, tvScheduleContentLabel, tvScheduleSentencesCount,
          tvScheduleWordsCount, tvStart);
    }
    // getResourceName gives the full name of the missing id, so the exception text points at a
    // specific view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
