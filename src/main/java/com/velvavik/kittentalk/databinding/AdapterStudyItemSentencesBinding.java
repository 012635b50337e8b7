/*
 * Holds typed references to the views of the adapter_study_item_sentences layout, rooted at a
 * ShadowLayout. inflate builds the tree from that layout and passes it to bind. bind finds six
 * children by id and wraps one of them, statusInclude, in a LayoutStudyStatusBinding, so the
 * included part is reached through a nested binding rather than a plain View. The constructor then
 * keeps the cast root, the five direct views and that nested binding.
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

public final class AdapterStudyItemSentencesBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoteStatus;

  @NonNull
  public final AppCompatImageView ivVoiceNormal;

  @NonNull
  public final AppCompatImageView ivVoiceSlow;

  /**
   * Nested binding built from the view found under R.id.statusInclude, not that view itself.
   */
  @NonNull
  public final LayoutStudyStatusBinding statusInclude;

  @NonNull
  public final CustomerTextView tvContent;

  @NonNull
  public final CustomerTextView tvContentTran;

  public AdapterStudyItemSentencesBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivNoteStatus, @NonNull AppCompatImageView ivVoiceNormal,
      @NonNull AppCompatImageView ivVoiceSlow,
      @NonNull LayoutStudyStatusBinding statusInclude, @NonNull CustomerTextView tvContent,
      @NonNull CustomerTextView tvContentTran) {
    this.rootView = rootView;
    this.ivNoteStatus = ivNoteStatus;
    this.ivVoiceNormal = ivVoiceNormal;
    this.ivVoiceSlow = ivVoiceSlow;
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
  public static AdapterStudyItemSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStudyItemSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; the view is added on
    // the next line, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_study_item_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStudyItemSentencesBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, and the first absent id is the one reported. With ivNoteStatus
      // present and ivVoiceNormal missing, the break happens while id holds R.id.ivVoiceNormal.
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

      // Only the include's root view is checked here. It is then handed to
      // LayoutStudyStatusBinding.bind, and that call runs before tvContent and tvContentTran are
      // looked up, so anything it reports comes ahead of a missing text view.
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

      // The cast to ShadowLayout comes after every lookup succeeds, so a root of another type
      // surfaces as ClassCastException, not as the missing-view message.
      return new AdapterStudyItemSentencesBinding((ShadowLayout) rootView, ivNoteStatus,
          ivVoiceNormal, ivVoiceSlow, binding_statusInclude, tvContent, tvContentTran);
    }
    // The numeric id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
