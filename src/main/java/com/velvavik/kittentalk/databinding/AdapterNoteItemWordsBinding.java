/*
 * Binds the adapter_note_item_words layout. Under a ConstraintLayout root it exposes two Barriers,
 * two Groups, three image views, three RecyclerViews and five text views. The root is cast once
 * into the layout field before the search. bind then resolves the fifteen children in a fixed
 * order, each step setting id first, so a break leaves the first missing one for the exception.
 * Only when all fifteen are present does it pass them, with the root twice, to the constructor.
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

public final class AdapterNoteItemWordsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Alias of rootView; both are cast from the same root in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Barrier endBarrier;

  /**
   * A Group is a ConstraintLayout helper View that refers to other views by id rather than
   * containing them; bind finds it by id like any child.
   */
  @NonNull
  public final Group groupExchange;

  @NonNull
  public final Group groupPart;

  @NonNull
  public final AppCompatImageView ivExpandVoice;

  @NonNull
  public final AppCompatImageView ivFold;

  @NonNull
  public final AppCompatImageView ivNormalVoice;

  /**
   * The three RecyclerViews are handed out as found; bind sets no adapter or layout manager on any
   * of them.
   */
  @NonNull
  public final RecyclerView noteExchangeRecycler;

  @NonNull
  public final RecyclerView notePartRecycler;

  @NonNull
  public final AppCompatTextView tvFoldNoteDesc;

  @NonNull
  public final AppCompatTextView tvFoldNotePart;

  @NonNull
  public final AppCompatTextView tvNoteExchangeLabel;

  @NonNull
  public final CustomerTextView tvNoteName;

  @NonNull
  public final AppCompatTextView tvNotePartLabel;

  @NonNull
  public final Barrier voiceBarrier;

  @NonNull
  public final RecyclerView voiceRecycler;

  /**
   * Takes seventeen views in the order bind passes them. Many share a type, so swapping two
   * arguments of the same type still compiles; any edit must keep this order aligned with the
   * fields.
   */
  public AdapterNoteItemWordsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout layout,
                                     @NonNull Barrier endBarrier, @NonNull Group groupExchange,
                                     @NonNull Group groupPart,
                                     @NonNull AppCompatImageView ivExpandVoice,
                                     @NonNull AppCompatImageView ivFold,
                                     @NonNull AppCompatImageView ivNormalVoice,
                                     @NonNull RecyclerView noteExchangeRecycler,
                                     @NonNull RecyclerView notePartRecycler,
                                     @NonNull AppCompatTextView tvFoldNoteDesc,
                                     @NonNull AppCompatTextView tvFoldNotePart,
                                     @NonNull AppCompatTextView tvNoteExchangeLabel,
                                     @NonNull CustomerTextView tvNoteName,
                                     @NonNull AppCompatTextView tvNotePartLabel,
                                     @NonNull Barrier voiceBarrier,
                                     @NonNull RecyclerView voiceRecycler) {
    this.rootView = rootView;
    this.layout = layout;
    this.endBarrier = endBarrier;
    this.groupExchange = groupExchange;
    this.groupPart = groupPart;
    this.ivExpandVoice = ivExpandVoice;
    this.ivFold = ivFold;
    this.ivNormalVoice = ivNormalVoice;
    this.noteExchangeRecycler = noteExchangeRecycler;
    this.notePartRecycler = notePartRecycler;
    this.tvFoldNoteDesc = tvFoldNoteDesc;
    this.tvFoldNotePart = tvFoldNotePart;
    this.tvNoteExchangeLabel = tvNoteExchangeLabel;
    this.tvNoteName = tvNoteName;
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
  public static AdapterNoteItemWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no container to build parameters
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoteItemWordsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the root itself.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_note_item_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoteItemWordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Runs before any lookup, so a non-ConstraintLayout root throws ClassCastException instead
      // of the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups follow the constructor's order after the root. With endBarrier present and
      // groupPart missing, id stops at groupPart, and groupExchange is the last view found.
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.groupExchange;
      Group groupExchange = ViewBindings.findChildViewById(rootView, id);
      if (groupExchange == null) {
        break missingId;
      }

      id = R.id.groupPart;
      Group groupPart = ViewBindings.findChildViewById(rootView, id);
      if (groupPart == null) {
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

      // The recycler lookups come after the image views. A layout without noteExchangeRecycler
      // reports that id even if later text views are also missing.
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

      id = R.id.tvFoldNoteDesc;
      AppCompatTextView tvFoldNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldNoteDesc == null) {
        break missingId;
      }

      id = R.id.tvFoldNotePart;
      AppCompatTextView tvFoldNotePart = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldNotePart == null) {
        break missingId;
      }

      id = R.id.tvNoteExchangeLabel;
      AppCompatTextView tvNoteExchangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteExchangeLabel == null) {
        break missingId;
      }

      id = R.id.tvNoteName;
      CustomerTextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteName == null) {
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

      // This is the last lookup, so reaching the return means all fifteen children were found.
      id = R.id.voiceRecycler;
      RecyclerView voiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycler == null) {
        break missingId;
      }

      // Passes the root twice, once cast for rootView and once as layout, in the constructor's
      // parameter order.
      return new AdapterNoteItemWordsBinding((ConstraintLayout) rootView, layout, endBarrier,
          groupExchange, groupPart, ivExpandVoice, ivFold, ivNormalVoice, noteExchangeRecycler,
          notePartRecycler, tvFoldNoteDesc, tvFoldNotePart, tvNoteExchangeLabel, tvNoteName,
          tvNotePartLabel, voiceBarrier, voiceRecycler);
    }
    // Only reached through a break, with id naming the failed lookup, for example
    // com.velvavik.kittentalk:id/voiceRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
