/*
 * Binds the adapter_home_study_plan layout. inflate builds the view tree and delegates to bind,
 * which looks up twenty child views by id in a fixed order and returns a holder with one final
 * field per view. The root is stored as both rootView and containerLayout, so the two fields are
 * one object. Two Groups pass visibility changes on to the views each references. planInfoLayout
 * is a nested ConstraintLayout found like any other child. The first missing id aborts binding
 * with a NullPointerException naming it.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterHomeStudyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child; changes through either field affect the
   * root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View expandView;

  /**
   * Found under the layout id groupScheduleCount. As a ConstraintLayout Group, its visibility
   * carries over to the views it references.
   */
  @NonNull
  public final Group scheduleCountGroup;

  /**
   * Found under groupStudyContent. The field name reverses the id's word order, so search the
   * layout for the id when renaming either.
   */
  @NonNull
  public final Group studyContentGroup;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final AppCompatImageView ivPainChats;

  @NonNull
  public final AppCompatImageView ivPainSentences;

  @NonNull
  public final AppCompatImageView ivPainWords;

  @NonNull
  public final AppCompatImageView ivPlanStatus;

  @NonNull
  public final AppCompatImageView ivScheduleCount;

  @NonNull
  public final View lineView;

  /**
   * A nested ConstraintLayout inside the root. bind still finds it from the root, since the search
   * covers deeper descendants as well as direct children.
   */
  @NonNull
  public final ConstraintLayout planInfoLayout;

  @NonNull
  public final CustomerTextView tvChatHistory;

  @NonNull
  public final CustomerTextView tvPainChats;

  @NonNull
  public final CustomerTextView tvPainSentences;

  @NonNull
  public final CustomerTextView tvPainWords;

  @NonNull
  public final CustomerTextView tvPlanName;

  @NonNull
  public final CustomerTextView tvReview;

  @NonNull
  public final CustomerTextView tvScheduleCount;

  @NonNull
  public final CustomerTextView tvStudy;

  public AdapterHomeStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull View expandView,
      @NonNull Group scheduleCountGroup, @NonNull Group studyContentGroup,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivDetail,
      @NonNull AppCompatImageView ivPainChats, @NonNull AppCompatImageView ivPainSentences,
      @NonNull AppCompatImageView ivPainWords, @NonNull AppCompatImageView ivPlanStatus,
      @NonNull AppCompatImageView ivScheduleCount, @NonNull View lineView,
      @NonNull ConstraintLayout planInfoLayout, @NonNull CustomerTextView tvChatHistory,
      @NonNull CustomerTextView tvPainChats, @NonNull CustomerTextView tvPainSentences,
      @NonNull CustomerTextView tvPainWords, @NonNull CustomerTextView tvPlanName,
      @NonNull CustomerTextView tvReview, @NonNull CustomerTextView tvScheduleCount,
      @NonNull CustomerTextView tvStudy) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.expandView = expandView;
    this.scheduleCountGroup = scheduleCountGroup;
    this.studyContentGroup = studyContentGroup;
    this.ivArrow = ivArrow;
    this.ivDetail = ivDetail;
    this.ivPainChats = ivPainChats;
    this.ivPainSentences = ivPainSentences;
    this.ivPainWords = ivPainWords;
    this.ivPlanStatus = ivPlanStatus;
    this.ivScheduleCount = ivScheduleCount;
    this.lineView = lineView;
    this.planInfoLayout = planInfoLayout;
    this.tvChatHistory = tvChatHistory;
    this.tvPainChats = tvPainChats;
    this.tvPainSentences = tvPainSentences;
    this.tvPainWords = tvPainWords;
    this.tvPlanName = tvPlanName;
    this.tvReview = tvReview;
    this.tvScheduleCount = tvScheduleCount;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only to build suitable layout params for the root, and the
   * explicit addView attaches it afterwards. With attachToParent true the parent must be non-null.
   */
  @NonNull
  public static AdapterHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeStudyPlanBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id reported in the exception.
    int id;
    missingId: {
      // The root doubles as containerLayout. This cast runs before id is assigned, so a root that
      // is not a ConstraintLayout throws a ClassCastException, never the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Each lookup sets id before searching. If expandView is present but groupScheduleCount is
      // not, the jump happens with id equal to R.id.groupScheduleCount and the message reports
      // that entry.
      id = R.id.expandView;
      // expandView and lineView are typed as plain View, so any view class with those ids passes
      // the cast. The other lookups require their declared type or a subclass, or the cast on
      // assignment throws a ClassCastException.
      View expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.groupScheduleCount;
      Group scheduleCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCountGroup == null) {
        break missingId;
      }

      id = R.id.groupStudyContent;
      Group studyContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (studyContentGroup == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ivPainChats;
      AppCompatImageView ivPainChats = ViewBindings.findChildViewById(rootView, id);
      if (ivPainChats == null) {
        break missingId;
      }

      id = R.id.ivPainSentences;
      AppCompatImageView ivPainSentences = ViewBindings.findChildViewById(rootView, id);
      if (ivPainSentences == null) {
        break missingId;
      }

      id = R.id.ivPainWords;
      AppCompatImageView ivPainWords = ViewBindings.findChildViewById(rootView, id);
      if (ivPainWords == null) {
        break missingId;
      }

      id = R.id.ivPlanStatus;
      AppCompatImageView ivPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanStatus == null) {
        break missingId;
      }

      id = R.id.ivScheduleCount;
      AppCompatImageView ivScheduleCount = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleCount == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.planInfoLayout;
      ConstraintLayout planInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (planInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvChatHistory;
      CustomerTextView tvChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHistory == null) {
        break missingId;
      }

      id = R.id.tvPainChats;
      CustomerTextView tvPainChats = ViewBindings.findChildViewById(rootView, id);
      if (tvPainChats == null) {
        break missingId;
      }

      id = R.id.tvPainSentences;
      CustomerTextView tvPainSentences = ViewBindings.findChildViewById(rootView, id);
      if (tvPainSentences == null) {
        break missingId;
      }

      id = R.id.tvPainWords;
      CustomerTextView tvPainWords = ViewBindings.findChildViewById(rootView, id);
      if (tvPainWords == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      CustomerTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      CustomerTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvScheduleCount;
      CustomerTextView tvScheduleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCount == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      CustomerTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      // The twenty-two constructor arguments must line up with the parameter order. Many
      // neighbours share AppCompatImageView or CustomerTextView, so a swapped pair would still
      // compile and bind views to the wrong fields.
      return new AdapterHomeStudyPlanBinding((ConstraintLayout) rootView, containerLayout,
          expandView, scheduleCountGroup, studyContentGroup, ivArrow, ivDetail, ivPainChats,
          ivPainSentences, ivPainWords, ivPlanStatus, ivScheduleCount, lineView, planInfoLayout,
          tvChatHistory, tvPainChats, tvPainSentences, tvPainWords, tvPlanName, tvReview,
          tvScheduleCount, tvStudy);
    }
    // getResourceName gives the package-qualified name, such as
    // com.velvavik.kittentalk:id/tvPlanName, which is appended to the fixed prefix to form the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
