/*
 * Holds typed references to the views of the adapter_study_item_words layout, whose root is a
 * ShadowLayout. The inflate overloads produce the tree and pass it to bind. bind looks up seven
 * children in a fixed order and turns the statusInclude view into a nested
 * LayoutStudyStatusBinding. The constructor receives the cast root, six direct views and that
 * nested binding. The fields match the sentences item's binding, with ivWordPic added.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterStudyItemWordsBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoteStatus;

  @NonNull
  public final AppCompatImageView ivVoiceNormal;

  @NonNull
  public final AppCompatImageView ivVoiceSlow;

  @NonNull
  public final AppCompatImageView ivWordPic;

  /**
   * Kept as a nested binding over the included subtree rather than as the View found under
   * R.id.statusInclude.
   */
  @NonNull
  public final LayoutStudyStatusBinding statusInclude;

  @NonNull
  public final CustomerTextView tvContent;

  @NonNull
  public final CustomerTextView tvContentTran;

  public AdapterStudyItemWordsBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivNoteStatus, @NonNull AppCompatImageView ivVoiceNormal,
      @NonNull AppCompatImageView ivVoiceSlow, @NonNull AppCompatImageView ivWordPic,
      @NonNull LayoutStudyStatusBinding statusInclude,
      @NonNull CustomerTextView tvContent, @NonNull CustomerTextView tvContentTran) {
    this.rootView = rootView;
    this.ivNoteStatus = ivNoteStatus;
    this.ivVoiceNormal = ivVoiceNormal;
    this.ivVoiceSlow = ivVoiceSlow;
    this.ivWordPic = ivWordPic;
    this.statusInclude = statusInclude;
    this.tvContent = tvContent;
    this.tvContentTran = tvContentTran;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStudyItemWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStudyItemWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params while the view is
    // attached by hand below; passing attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_study_item_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStudyItemWordsBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so the first view found missing is the one reported. If
      // ivWordPic is the only absent view, the first three lookups pass and the break comes with
      // id equal to R.id.ivWordPic.
      id = R.id.ivNoteStatus;
      AppCompatImageView ivNoteStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteStatus == null) {
        break missingId;
      }

      id = R.id.ivVoiceNormal;
      AppCompatImageView ivVoiceNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceNormal == null) {
        break missingId;
      }

      id = R.id.ivVoiceSlow;
      AppCompatImageView ivVoiceSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSlow == null) {
        break missingId;
      }

      id = R.id.ivWordPic;
      AppCompatImageView ivWordPic = ViewBindings.findChildViewById(rootView, id);
      if (ivWordPic == null) {
        break missingId;
      }

      // The include's root is checked first and then bound. LayoutStudyStatusBinding.bind runs
      // before tvContent and tvContentTran are searched, so its outcome precedes any report about
      // those two.
      id = R.id.statusInclude;
      View statusInclude = ViewBindings.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }
      LayoutStudyStatusBinding binding_statusInclude = LayoutStudyStatusBinding.bind(statusInclude);

      id = R.id.tvContent;
      CustomerTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTran;
      CustomerTextView tvContentTran = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTran == null) {
        break missingId;
      }

      // The root is cast only at this point, after all seven lookups, so a wrong root type shows
      // up as ClassCastException and not as a missing view.
      return new AdapterStudyItemWordsBinding((ShadowLayout) rootView, ivNoteStatus, ivVoiceNormal,
          ivVoiceSlow, ivWordPic, binding_statusInclude, tvContent, tvContentTran);
    }
    // The resource name gives the message a readable view name in place of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
