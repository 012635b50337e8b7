/*
 * Binds the popup_ask_tutu resource to typed fields: a root ConstraintLayout plus bgView, two
 * image buttons ivClose and ivSure, an ivTitle image, a tvTitle text view and a WaveRendererView
 * named waveLineView. The parameterless inflate delegates to the three-argument one, which builds
 * the tree and passes its root to bind. bind finds the six children in declaration order and
 * constructs the binding, or throws NullPointerException with the resource name of the first child
 * it cannot find.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.wave.WaveRendererView;

public final class PopupAskTutuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSure;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WaveRendererView waveLineView;

  public PopupAskTutuBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSure,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull WaveRendererView waveLineView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
    this.waveLineView = waveLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAskTutuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAskTutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent; the
    // optional addView below does the attaching instead.
    View root = inflater.inflate(R.layout.popup_ask_tutu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAskTutuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the child that
    // failed. If only waveLineView were missing, all five earlier checks would pass and the
    // message would end with that id's "package:id/waveLineView" name.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSure;
      AppCompatImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The field is named waveLineView but typed WaveRendererView. The layout's view with this id
      // must be that class or a subclass, otherwise the generic lookup fails with
      // ClassCastException.
      id = R.id.waveLineView;
      WaveRendererView waveLineView = ViewBindings.findChildViewById(rootView, id);
      if (waveLineView == null) {
        break missingId;
      }

      // The unchecked cast means the layout's root element must be a ConstraintLayout. The
      // arguments follow the constructor's parameter order, and since ivClose, ivSure and ivTitle
      // share a type, a mix-up between them would not be caught at compile time.
      return new PopupAskTutuBinding((ConstraintLayout) rootView, bgView, ivClose, ivSure, ivTitle,
          tvTitle, waveLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
