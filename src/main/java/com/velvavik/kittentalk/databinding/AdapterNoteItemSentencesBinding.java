/*
 * Binds the adapter_note_item_sentences layout: a ConstraintLayout root, a Barrier, three image
 * views and two text views. The root is also exposed a second time as the layout field, taken by
 * casting the root before any child is searched. Both inflate overloads end in bind. bind builds
 * the holder only after all six children are found, so each child field of a binding it returns
 * holds a found view.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterNoteItemSentencesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * A Barrier is a ConstraintLayout helper that is also a View, so the same id lookup finds it
   * like any other child.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final AppCompatImageView ivExpandVoice;

  @NonNull
  public final AppCompatImageView ivFold;

  @NonNull
  public final AppCompatImageView ivNormalVoice;

  @NonNull
  public final CustomerTextView tvNoteName;

  @NonNull
  public final AppCompatTextView tvNoteTrans;

  public AdapterNoteItemSentencesBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout layout,
                                         @NonNull Barrier endBarrier,
                                         @NonNull AppCompatImageView ivExpandVoice,
                                         @NonNull AppCompatImageView ivFold,
                                         @NonNull AppCompatImageView ivNormalVoice,
                                         @NonNull CustomerTextView tvNoteName,
                                         @NonNull AppCompatTextView tvNoteTrans) {
    this.rootView = rootView;
    this.layout = layout;
    this.endBarrier = endBarrier;
    this.ivExpandVoice = ivExpandVoice;
    this.ivFold = ivFold;
    this.ivNormalVoice = ivNormalVoice;
    this.tvNoteName = tvNoteName;
    this.tvNoteTrans = tvNoteTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoteItemSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoteItemSentencesBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_note_item_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoteItemSentencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any id is checked, and the missing-view message is not built.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The six lookups run in fixed order. If endBarrier is found and ivFold is missing, id ends
      // at ivFold and ivNormalVoice is not searched.
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.ivExpandVoice;
      AppCompatImageView ivExpandVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandVoice == null) {
        break missingId;
      }

      id = R.id.ivFold;
      AppCompatImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.ivNormalVoice;
      AppCompatImageView ivNormalVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalVoice == null) {
        break missingId;
      }

      id = R.id.tvNoteName;
      CustomerTextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteName == null) {
        break missingId;
      }

      id = R.id.tvNoteTrans;
      AppCompatTextView tvNoteTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTrans == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layout hold the same
      // view.
      return new AdapterNoteItemSentencesBinding((ConstraintLayout) rootView, layout, endBarrier,
          ivExpandVoice, ivFold, ivNormalVoice, tvNoteName, tvNoteTrans);
    }
    // id here is whichever lookup broke out of the block, turned into a name such as
    // com.velvavik.kittentalk:id/tvNoteTrans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
