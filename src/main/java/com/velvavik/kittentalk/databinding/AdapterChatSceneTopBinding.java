/*
 * Binds the adapter_chat_scene_top layout, whose ConstraintLayout root also serves as topLayout,
 * with required ivTitle, tvChatDesc and tvChatTitle children. inflate builds the tree and bind
 * resolves the three children by id, taking topLayout from the root itself, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterChatSceneTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CustomerTextView tvChatDesc;

  @NonNull
  public final CustomerTextView tvChatTitle;

  public AdapterChatSceneTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTitle, @NonNull ConstraintLayout topLayout,
      @NonNull CustomerTextView tvChatDesc, @NonNull CustomerTextView tvChatTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.topLayout = topLayout;
    this.tvChatDesc = tvChatDesc;
    this.tvChatTitle = tvChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatSceneTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatSceneTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the branch below attaches only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_chat_scene_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatSceneTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, because findChildViewById skips the root view
      // itself. This cast sits after the ivTitle lookup, so a missing ivTitle is reported before a
      // wrong root type is noticed.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.tvChatDesc;
      CustomerTextView tvChatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDesc == null) {
        break missingId;
      }

      id = R.id.tvChatTitle;
      CustomerTextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      return new AdapterChatSceneTopBinding((ConstraintLayout) rootView, ivTitle, topLayout,
          tvChatDesc, tvChatTitle);
    }
    // Only reached by a break, so id is one of ivTitle, tvChatDesc or tvChatTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
