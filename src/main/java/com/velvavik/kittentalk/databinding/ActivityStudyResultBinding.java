/*
 * Maps the activity_study_result layout into final typed fields: a background view, three
 * LinearLayout sections and five CustomerTextViews. inflate creates the layout and forwards its
 * root to bind, which checks each required child by id in a fixed order. bind builds the binding
 * only when all nine are present; otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

/**
 * 学习结果界面
 */
public final class ActivityStudyResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout sentencesLayout;

  @NonNull
  public final CustomerTextView tvChatCount;

  @NonNull
  public final CustomerTextView tvSentencesCount;

  @NonNull
  public final CustomerTextView tvStudyUp;

  @NonNull
  public final CustomerTextView tvTips;

  @NonNull
  public final CustomerTextView tvWordsCount;

  @NonNull
  public final LinearLayout wordsLayout;

  public ActivityStudyResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout chatLayout, @NonNull LinearLayout sentencesLayout,
      @NonNull CustomerTextView tvChatCount, @NonNull CustomerTextView tvSentencesCount,
      @NonNull CustomerTextView tvStudyUp, @NonNull CustomerTextView tvTips,
      @NonNull CustomerTextView tvWordsCount, @NonNull LinearLayout wordsLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.chatLayout = chatLayout;
    this.sentencesLayout = sentencesLayout;
    this.tvChatCount = tvChatCount;
    this.tvSentencesCount = tvSentencesCount;
    this.tvStudyUp = tvStudyUp;
    this.tvTips = tvTips;
    this.tvWordsCount = tvWordsCount;
    this.wordsLayout = wordsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating unattached first still lets parent provide layout parameters.
   */
  @NonNull
  public static ActivityStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before looking it up, so a break leaves the failing id behind for the
   * message. Example: if tvTips is absent, the lookups from bgView through tvStudyUp succeed, id
   * becomes R.id.tvTips, the block is left, and the message ends with "id/tvTips"; wordsLayout is
   * never looked up.
   */
  @NonNull
  public static ActivityStudyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.sentencesLayout;
      LinearLayout sentencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentencesLayout == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      CustomerTextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvSentencesCount;
      CustomerTextView tvSentencesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSentencesCount == null) {
        break missingId;
      }

      id = R.id.tvStudyUp;
      CustomerTextView tvStudyUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyUp == null) {
        break missingId;
      }

      id = R.id.tvTips;
      CustomerTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWordsCount;
      CustomerTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.wordsLayout;
      LinearLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityStudyResultBinding((ConstraintLayout) rootView, bgView, chatLayout,
          sentencesLayout, tvChatCount, tvSentencesCount, tvStudyUp, tvTips, tvWordsCount,
          wordsLayout);
    }
    // Runs only after a break. getResourceName converts the stored numeric id into a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
