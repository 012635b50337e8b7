/*
 * Binds the popup_home layout's views to final fields: a close icon, a title image, a content
 * image and text, an operate image with a text label, an inner content container and a Barrier.
 * Callers get an instance from inflate, which creates the view tree and optionally attaches it
 * before delegating to bind. They can also call bind directly on a tree they already have. bind
 * requires all eight children plus a ConstraintLayout root, so the returned object never carries a
 * null view.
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

public final class PopupHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A constraint helper rather than a visible widget; its position follows the views it
   * references, and bind requires it like any other child.
   */
  @NonNull
  public final Barrier bottom;

  /**
   * Nested container found by id among the root's descendants, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivOperate;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final CustomerTextView tvOperate;

  public PopupHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottom,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivOperate,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatTextView tvContent,
      @NonNull CustomerTextView tvOperate) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivOperate = ivOperate;
    this.ivTitle = ivTitle;
    this.tvContent = tvContent;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root has no container layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_home, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in declaration order; the first null breaks out with id still set to that
    // view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.bottom;
      Barrier bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivOperate;
      AppCompatImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      CustomerTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      return new PopupHomeBinding((ConstraintLayout) rootView, bottom, contentLayout, ivClose,
          ivContent, ivOperate, ivTitle, tvContent, tvOperate);
    }
    // getResourceName turns the int id into a readable name, for example one ending in
    // id/ivOperate, so the failure names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
