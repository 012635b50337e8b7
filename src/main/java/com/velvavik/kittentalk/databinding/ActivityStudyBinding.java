/*
 * Gives typed access to the activity_study layout: a ViewPager2, several image views, a progress
 * bar, a PAG image view, a wave renderer, two ConstraintLayout Groups and an included title. The
 * inflate overloads create the tree and pass its root to bind. bind finds each required child by
 * id in a fixed order, wraps the titleInclude view in a LayoutTitleBinding, and throws a
 * NullPointerException naming the first missing id. The class keeps no state beyond these final
 * references and adds no behaviour except getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;
import com.velvavik.kittentalk.view.RoundedProgressBar;
import com.velvavik.kittentalk.view.wave.WaveRendererView;

import org.libpag.PAGImageView;

/**
 * 学习界面
 */
public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A ConstraintLayout Group is not drawn itself; setting its visibility applies to the views it
   * references, so this one field can show or hide a whole set of views at once.
   */
  @NonNull
  public final Group groupNormal;

  /**
   * Found and checked exactly like groupNormal; as a separate field it lets its own referenced set
   * be shown or hidden independently.
   */
  @NonNull
  public final Group groupRecording;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final AppCompatImageView ivVoicePause;

  @NonNull
  public final CustomerTextView ivVoiceTips;

  @NonNull
  public final RoundedProgressBar progress;

  @NonNull
  public final ViewPager2 studyVp;

  @NonNull
  public final PAGImageView successPagView;

  /**
   * Filled from the view with id titleInclude rather than from a lookup under its own id.
   */
  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final WaveRendererView voiceWaveLine;

  /**
   * Plain assignment with no checks; bind is what guarantees that each argument was found.
   */
  public ActivityStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull Group groupNormal,
      @NonNull Group groupRecording, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPrevious, @NonNull AppCompatImageView ivVoice,
      @NonNull AppCompatImageView ivVoicePause, @NonNull CustomerTextView ivVoiceTips,
      @NonNull RoundedProgressBar progress, @NonNull ViewPager2 studyVp,
      @NonNull PAGImageView successPagView, @NonNull LayoutTitleBinding titleBinding,
      @NonNull WaveRendererView voiceWaveLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.groupNormal = groupNormal;
    this.groupRecording = groupRecording;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivVoice = ivVoice;
    this.ivVoicePause = ivVoicePause;
    this.ivVoiceTips = ivVoiceTips;
    this.progress = progress;
    this.studyVp = studyVp;
    this.successPagView = successPagView;
    this.titleBinding = titleBinding;
    this.voiceWaveLine = voiceWaveLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and calling addView afterwards means parent supplies layout
   * parameters either way. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor parameters, and the first failure wins. If
   * both progress and voiceWaveLine are absent, id holds R.id.progress at the break, and only that
   * name is reported.
   */
  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.groupNormal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.groupRecording;
      Group groupRecording = ViewBindings.findChildViewById(rootView, id);
      if (groupRecording == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ivVoicePause;
      AppCompatImageView ivVoicePause = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePause == null) {
        break missingId;
      }

      id = R.id.ivVoiceTips;
      CustomerTextView ivVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTips == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundedProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.studyVp;
      // The generic lookup result is cast to the declared type on assignment. If the view with
      // this id is not a ViewPager2, the result is a ClassCastException, not the missing-view
      // exception.
      ViewPager2 studyVp = ViewBindings.findChildViewById(rootView, id);
      if (studyVp == null) {
        break missingId;
      }

      id = R.id.successPagView;
      PAGImageView successPagView = ViewBindings.findChildViewById(rootView, id);
      if (successPagView == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Built before voiceWaveLine is checked, so a missing voiceWaveLine discards this nested
      // binding along with everything else.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleInclude);

      id = R.id.voiceWaveLine;
      WaveRendererView voiceWaveLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveLine == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a ConstraintLayout fails here after all
      // children were found.
      return new ActivityStudyBinding((ConstraintLayout) rootView, bottomLayout, groupNormal,
          groupRecording, ivNext, ivPrevious, ivVoice, ivVoicePause, ivVoiceTips, progress,
          studyVp, successPagView, titleBinding, voiceWaveLine);
    }
    // getResourceName gives a name of the form package:id/entry, which makes the failing id
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
