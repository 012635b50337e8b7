/*
 * Binds the adapter_chat_item_loading_right layout with the same fields and lookup steps as the
 * left loading binding; only the inflated layout resource differs. inflate builds the tree, and
 * bind requires chatLoadingView, ivHead and messageContentLayout. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.ChatLoadingView;

public final class AdapterChatItemLoadingRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatLoadingView chatLoadingView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout messageContentLayout;

  public AdapterChatItemLoadingRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatLoadingView chatLoadingView, @NonNull ShapeableImageView ivHead,
      @NonNull LinearLayout messageContentLayout) {
    this.rootView = rootView;
    this.chatLoadingView = chatLoadingView;
    this.ivHead = ivHead;
    this.messageContentLayout = messageContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatItemLoadingRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach false at inflate keeps the item root as what bind receives. addView attaches it
   * afterwards when asked, which needs a non-null parent.
   */
  @NonNull
  public static AdapterChatItemLoadingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_item_loading_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout with chatLoadingView and ivHead but no messageContentLayout leaves id at
   * R.id.messageContentLayout and throws with that name.
   */
  @NonNull
  public static AdapterChatItemLoadingRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatLoadingView;
      // A null result here, meaning no view below the root has the id, is what sends control to
      // the break.
      ChatLoadingView chatLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (chatLoadingView == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.messageContentLayout;
      LinearLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast is the last check before
      // construction.
      return new AdapterChatItemLoadingRightBinding((ConstraintLayout) rootView, chatLoadingView,
          ivHead, messageContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
