/*
 * Holds direct references to the eleven child views of the adapter_chat_item_right layout and its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and builds the instance only when
 * all are present. A missing view stops the lookups at once and is reported by resource name in a
 * NullPointerException. All fields are final and set once by the constructor.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterChatItemRightBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View contentLine;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivMessageStatus;

  @NonNull
  public final AppCompatImageView ivNote;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final ConstraintLayout messageContentLayout;

  @NonNull
  public final ProgressBar messageLoading;

  @NonNull
  public final View splitLineView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CustomerTextView tvChatContent;

  @NonNull
  public final AppCompatTextView tvCorrectionTips;

  /**
   * Assigns the views as given without any checks; bind is the path that first confirms each one
   * exists.
   */
  public AdapterChatItemRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentLine, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivMessageStatus, @NonNull AppCompatImageView ivNote,
      @NonNull AppCompatImageView ivVoice, @NonNull ConstraintLayout messageContentLayout,
      @NonNull ProgressBar messageLoading, @NonNull View splitLineView,
      @NonNull ConstraintLayout topLayout, @NonNull CustomerTextView tvChatContent,
      @NonNull AppCompatTextView tvCorrectionTips) {
    this.rootView = rootView;
    this.contentLine = contentLine;
    this.ivHead = ivHead;
    this.ivMessageStatus = ivMessageStatus;
    this.ivNote = ivNote;
    this.ivVoice = ivVoice;
    this.messageContentLayout = messageContentLayout;
    this.messageLoading = messageLoading;
    this.splitLineView = splitLineView;
    this.topLayout = topLayout;
    this.tvChatContent = tvChatContent;
    this.tvCorrectionTips = tvCorrectionTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static AdapterChatItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below; giving parent here still lets the inflater make
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.adapter_chat_item_right, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatItemRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, if ivNote is absent, id already holds R.id.ivNote when the break runs, so the
    // thrown message names ivNote, and later views such as ivVoice are never looked up.
    missingId: {
      id = R.id.contentLine;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMessageStatus;
      AppCompatImageView ivMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.ivNote;
      AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.messageContentLayout;
      ConstraintLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.messageLoading;
      ProgressBar messageLoading = ViewBindings.findChildViewById(rootView, id);
      if (messageLoading == null) {
        break missingId;
      }

      id = R.id.splitLineView;
      View splitLineView = ViewBindings.findChildViewById(rootView, id);
      if (splitLineView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      CustomerTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tvCorrectionTips;
      AppCompatTextView tvCorrectionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectionTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException after all lookups succeed.
      return new AdapterChatItemRightBinding((ConstraintLayout) rootView, contentLine, ivHead,
          ivMessageStatus, ivNote, ivVoice, messageContentLayout, messageLoading, splitLineView,
          topLayout, tvChatContent, tvCorrectionTips);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
