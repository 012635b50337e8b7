/*
 * Holds typed references to the views of the adapter_scene_voice_item layout, whose root is a
 * MaterialCardView. The inflate methods build the view tree from that layout and pass it to bind.
 * bind looks up eight child views by id and hands them, with the cast root, to the constructor.
 * bind can also be called on its own for a tree that was inflated elsewhere. The fields are final,
 * so a binding stays tied to the one tree it was made from.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterSceneVoiceItemBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; the other fields are views found below
   * it.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Group groupSelected;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final ShapeableImageView ivVoiceHead;

  @NonNull
  public final AppCompatImageView selectLabel;

  @NonNull
  public final View selectedBg;

  @NonNull
  public final CustomerTextView tvVoiceName;

  @NonNull
  public final CustomerTextView tvVoiceType;

  @NonNull
  public final ConstraintLayout voiceLayout;

  /**
   * Stores the given views without checking them, so views taken from different trees would give a
   * binding whose fields share no root; bind is the path that finds every one of them below the
   * same root.
   */
  public AdapterSceneVoiceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Group groupSelected,
      @NonNull AppCompatImageView ivVoice, @NonNull ShapeableImageView ivVoiceHead,
      @NonNull AppCompatImageView selectLabel, @NonNull View selectedBg,
      @NonNull CustomerTextView tvVoiceName, @NonNull CustomerTextView tvVoiceType,
      @NonNull ConstraintLayout voiceLayout) {
    this.rootView = rootView;
    this.groupSelected = groupSelected;
    this.ivVoice = ivVoice;
    this.ivVoiceHead = ivVoiceHead;
    this.selectLabel = selectLabel;
    this.selectedBg = selectedBg;
    this.tvVoiceName = tvVoiceName;
    this.tvVoiceType = tvVoiceType;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and the caller has to
    // place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent is used
    // only to build layout params and the view is added by hand on the next line; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_scene_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneVoiceItemBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is set before each one. If both groupSelected and
      // ivVoice were absent, id would still hold R.id.groupSelected at the break, so only that
      // view is named.
      id = R.id.groupSelected;
      Group groupSelected = ViewBindings.findChildViewById(rootView, id);
      if (groupSelected == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ivVoiceHead;
      ShapeableImageView ivVoiceHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceHead == null) {
        break missingId;
      }

      id = R.id.selectLabel;
      AppCompatImageView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.selectedBg;
      View selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.tvVoiceName;
      CustomerTextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.id.tvVoiceType;
      CustomerTextView tvVoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceType == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a tree that has every child
      // but whose root is not a MaterialCardView ends in ClassCastException rather than the
      // missing-view message.
      return new AdapterSceneVoiceItemBinding((MaterialCardView) rootView, groupSelected,
          ivVoice, ivVoiceHead, selectLabel, selectedBg, tvVoiceName, tvVoiceType, voiceLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
