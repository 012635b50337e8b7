/*
 * Binds ten required children of the popup_dict_translate layout to final fields: three
 * RecyclerViews, a Group, a Barrier, an image view and four text views. Both inflate overloads
 * inflate the layout without attaching it and pass the root to bind. bind looks each child up by
 * id in field order and throws NullPointerException naming the first missing id, or constructs the
 * binding. The class only stores references: it sets no adapters, listeners or visibility.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupDictTranslateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View found by id like the others. Changing its visibility
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupExchange;

  @NonNull
  public final AppCompatImageView ivExpandVoice;

  /**
   * No adapter or layout manager is set in this class; all three RecyclerView fields arrive as
   * inflated from the layout.
   */
  @NonNull
  public final RecyclerView noteExchangeRecycler;

  @NonNull
  public final RecyclerView notePartRecycler;

  @NonNull
  public final CustomerTextView tvDictName;

  /**
   * Typed AppCompatTextView, while tvDictName and tvNoteOperate are CustomerTextView. The lookup
   * result is cast to the declared type, so changing the widget class in the layout means changing
   * this field's type too.
   */
  @NonNull
  public final AppCompatTextView tvNoteExchangeLabel;

  @NonNull
  public final CustomerTextView tvNoteOperate;

  @NonNull
  public final AppCompatTextView tvNotePartLabel;

  /**
   * The Barrier only positions other views, but it is still a required lookup, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier voiceBarrier;

  @NonNull
  public final RecyclerView voiceRecycler;

  /**
   * Assigns references without checks. bind is the path that ensures all ten children are non-null
   * before calling this.
   */
  public PopupDictTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupExchange, @NonNull AppCompatImageView ivExpandVoice,
      @NonNull RecyclerView noteExchangeRecycler, @NonNull RecyclerView notePartRecycler,
      @NonNull CustomerTextView tvDictName, @NonNull AppCompatTextView tvNoteExchangeLabel,
      @NonNull CustomerTextView tvNoteOperate, @NonNull AppCompatTextView tvNotePartLabel,
      @NonNull Barrier voiceBarrier, @NonNull RecyclerView voiceRecycler) {
    this.rootView = rootView;
    this.groupExchange = groupExchange;
    this.ivExpandVoice = ivExpandVoice;
    this.noteExchangeRecycler = noteExchangeRecycler;
    this.notePartRecycler = notePartRecycler;
    this.tvDictName = tvDictName;
    this.tvNoteExchangeLabel = tvNoteExchangeLabel;
    this.tvNoteOperate = tvNoteOperate;
    this.tvNotePartLabel = tvNotePartLabel;
    this.voiceBarrier = voiceBarrier;
    this.voiceRecycler = voiceRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDictTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false and attaches manually, so the returned root is the layout itself. A
   * true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static PopupDictTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_dict_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDictTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Example: if noteExchangeRecycler is absent, the block is left at its check after
    // groupExchange and ivExpandVoice were found. The seven later lookups are skipped, and only
    // noteExchangeRecycler is named in the error.
    missingId: {
      id = R.id.groupExchange;
      Group groupExchange = ViewBindings.findChildViewById(rootView, id);
      if (groupExchange == null) {
        break missingId;
      }

      id = R.id.ivExpandVoice;
      AppCompatImageView ivExpandVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandVoice == null) {
        break missingId;
      }

      id = R.id.noteExchangeRecycler;
      RecyclerView noteExchangeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noteExchangeRecycler == null) {
        break missingId;
      }

      id = R.id.notePartRecycler;
      RecyclerView notePartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notePartRecycler == null) {
        break missingId;
      }

      id = R.id.tvDictName;
      CustomerTextView tvDictName = ViewBindings.findChildViewById(rootView, id);
      if (tvDictName == null) {
        break missingId;
      }

      id = R.id.tvNoteExchangeLabel;
      AppCompatTextView tvNoteExchangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteExchangeLabel == null) {
        break missingId;
      }

      id = R.id.tvNoteOperate;
      CustomerTextView tvNoteOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteOperate == null) {
        break missingId;
      }

      id = R.id.tvNotePartLabel;
      AppCompatTextView tvNotePartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotePartLabel == null) {
        break missingId;
      }

      id = R.id.voiceBarrier;
      Barrier voiceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (voiceBarrier == null) {
        break missingId;
      }

      id = R.id.voiceRecycler;
      RecyclerView voiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycler == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The ConstraintLayout cast is the last check and
      // throws ClassCastException for another root class.
      return new PopupDictTranslateBinding((ConstraintLayout) rootView, groupExchange,
          ivExpandVoice, noteExchangeRecycler, notePartRecycler, tvDictName, tvNoteExchangeLabel,
          tvNoteOperate, tvNotePartLabel, voiceBarrier, voiceRecycler);
    }
    // Turns the id of the failed lookup into its package:id/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
