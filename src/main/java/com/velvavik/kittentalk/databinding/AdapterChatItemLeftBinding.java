/*
 * Binds the adapter_chat_item_left layout, a ConstraintLayout root with thirteen required
 * children, to typed final fields. inflate creates the tree, taking LayoutParams from the parent
 * when one is given. bind then looks up each child by id in the order the fields are declared. The
 * first child that is absent stops the lookups and throws a NullPointerException naming its id, so
 * any binding that is returned has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;
import com.velvavik.kittentalk.view.span.MaskedTextView;

public final class AdapterChatItemLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class with this id is accepted by bind.
   */
  @NonNull
  public final View contentLine;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so those views show or hide together.
   */
  @NonNull
  public final Group groupMenu;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLayer;

  @NonNull
  public final AppCompatImageView ivNote;

  @NonNull
  public final AppCompatImageView ivTrans;

  @NonNull
  public final AppCompatImageView ivVoice;

  /**
   * A ConstraintLayout here, while the loading item bindings hold a LinearLayout under the same
   * id. Code shared between these item types can only treat the field as a ViewGroup.
   */
  @NonNull
  public final ConstraintLayout messageContentLayout;

  @NonNull
  public final View splitLineView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View transLine;

  @NonNull
  public final MaskedTextView tvChatContent;

  @NonNull
  public final CustomerTextView tvTrans;

  /**
   * Assigns fields one to one with no checks. Only the bind path confirms that every view was
   * found.
   */
  public AdapterChatItemLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentLine, @NonNull Group groupMenu, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivLayer, @NonNull AppCompatImageView ivNote,
      @NonNull AppCompatImageView ivTrans, @NonNull AppCompatImageView ivVoice,
      @NonNull ConstraintLayout messageContentLayout, @NonNull View splitLineView,
      @NonNull ConstraintLayout topLayout, @NonNull View transLine,
      @NonNull MaskedTextView tvChatContent, @NonNull CustomerTextView tvTrans) {
    this.rootView = rootView;
    this.contentLine = contentLine;
    this.groupMenu = groupMenu;
    this.ivHead = ivHead;
    this.ivLayer = ivLayer;
    this.ivNote = ivNote;
    this.ivTrans = ivTrans;
    this.ivVoice = ivVoice;
    this.messageContentLayout = messageContentLayout;
    this.splitLineView = splitLineView;
    this.topLayout = topLayout;
    this.transLine = transLine;
    this.tvChatContent = tvChatContent;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top ConstraintLayout gets no LayoutParams until it is added to
   * a container.
   */
  @NonNull
  public static AdapterChatItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and adding afterwards keeps the item layout itself as what bind
   * receives, since LayoutInflater returns the parent when it attaches. attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static AdapterChatItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the current lookup so the failure path can name it. For example, a
   * layout lacking only splitLineView passes the first eight lookups and breaks with id set to
   * R.id.splitLineView. topLayout, transLine, tvChatContent and tvTrans are then never looked up.
   */
  @NonNull
  public static AdapterChatItemLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLine;
      // Yields null when no view below the root has the id. For typed fields, the cast happens at
      // the assignment, so a view of another class with a matching id throws ClassCastException
      // instead of breaking.
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.groupMenu;
      Group groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLayer;
      AppCompatImageView ivLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.ivNote;
      AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivTrans;
      AppCompatImageView ivTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivTrans == null) {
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

      id = R.id.transLine;
      View transLine = ViewBindings.findChildViewById(rootView, id);
      if (transLine == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      MaskedTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      CustomerTextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another type therefore fails with
      // ClassCastException only once every child has been found.
      return new AdapterChatItemLeftBinding((ConstraintLayout) rootView, contentLine, groupMenu,
          ivHead, ivLayer, ivNote, ivTrans, ivVoice, messageContentLayout, splitLineView, topLayout,
          transLine, tvChatContent, tvTrans);
    }
    // id still holds the lookup that failed, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
