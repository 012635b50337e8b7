/*
 * Binds the main screen: a fragment container, a blur target and blur view, a top line, and four
 * tab groups (Chat, Me, Note, Study), each made of a ConstraintLayout, an icon and a label.
 * inflate builds R.layout.activity_main and passes its root to bind, which finds all sixteen
 * children by id in a fixed order and returns a binding only when every one exists. Otherwise bind
 * throws, naming the first absent view. The fields are final and set once, and getRoot returns the
 * root that bind was given.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final AppCompatImageView ivTabChat;

  @NonNull
  public final AppCompatImageView ivTabMe;

  @NonNull
  public final AppCompatImageView ivTabNote;

  @NonNull
  public final AppCompatImageView ivTabStudy;

  @NonNull
  public final ConstraintLayout tabChatLayout;

  @NonNull
  public final ConstraintLayout tabMeLayout;

  @NonNull
  public final ConstraintLayout tabNoteLayout;

  @NonNull
  public final ConstraintLayout tabStudyLayout;

  @NonNull
  public final View topLineView;

  @NonNull
  public final CustomerTextView tvTabChat;

  @NonNull
  public final CustomerTextView tvTabMe;

  @NonNull
  public final CustomerTextView tvTabNote;

  @NonNull
  public final CustomerTextView tvTabStudy;

  /**
   * Stores the sixteen children and the root as given; no lookup happens here, so only bind
   * ensures they are present and non-null.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BlurTarget blurTarget,
      @NonNull BlurView blurView, @NonNull FragmentContainerView container,
      @NonNull AppCompatImageView ivTabChat, @NonNull AppCompatImageView ivTabMe,
      @NonNull AppCompatImageView ivTabNote, @NonNull AppCompatImageView ivTabStudy,
      @NonNull ConstraintLayout tabChatLayout, @NonNull ConstraintLayout tabMeLayout,
      @NonNull ConstraintLayout tabNoteLayout, @NonNull ConstraintLayout tabStudyLayout,
      @NonNull View topLineView, @NonNull CustomerTextView tvTabChat,
      @NonNull CustomerTextView tvTabMe, @NonNull CustomerTextView tvTabNote,
      @NonNull CustomerTextView tvTabStudy) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.container = container;
    this.ivTabChat = ivTabChat;
    this.ivTabMe = ivTabMe;
    this.ivTabNote = ivTabNote;
    this.ivTabStudy = ivTabStudy;
    this.tabChatLayout = tabChatLayout;
    this.tabMeLayout = tabMeLayout;
    this.tabNoteLayout = tabNoteLayout;
    this.tabStudyLayout = tabStudyLayout;
    this.topLineView = topLineView;
    this.tvTabChat = tvTabChat;
    this.tvTabMe = tvTabMe;
    this.tvTabNote = tvTabNote;
    this.tvTabStudy = tvTabStudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // rather than the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child only after inflation, and before any of the
      // views are looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.blurTarget;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // BlurTarget throws ClassCastException instead of being reported as missing.
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.container;
      // The container is only located here; nothing is added to it, and it holds no fragment yet
      // as far as this binding is concerned.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivTabChat;
      // Checks run top to bottom and stop at the first null: if ivTabMe and tvTabChat were both
      // absent, ivTabChat would pass, ivTabMe would be reported, and tvTabChat would never be
      // checked.
      AppCompatImageView ivTabChat = ViewBindings.findChildViewById(rootView, id);
      if (ivTabChat == null) {
        break missingId;
      }

      id = R.id.ivTabMe;
      AppCompatImageView ivTabMe = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMe == null) {
        break missingId;
      }

      id = R.id.ivTabNote;
      AppCompatImageView ivTabNote = ViewBindings.findChildViewById(rootView, id);
      if (ivTabNote == null) {
        break missingId;
      }

      id = R.id.ivTabStudy;
      AppCompatImageView ivTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivTabStudy == null) {
        break missingId;
      }

      id = R.id.tabChatLayout;
      ConstraintLayout tabChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabChatLayout == null) {
        break missingId;
      }

      id = R.id.tabMeLayout;
      ConstraintLayout tabMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMeLayout == null) {
        break missingId;
      }

      id = R.id.tabNoteLayout;
      ConstraintLayout tabNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabNoteLayout == null) {
        break missingId;
      }

      id = R.id.tabStudyLayout;
      ConstraintLayout tabStudyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabStudyLayout == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.tvTabChat;
      CustomerTextView tvTabChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTabChat == null) {
        break missingId;
      }

      id = R.id.tvTabMe;
      CustomerTextView tvTabMe = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMe == null) {
        break missingId;
      }

      id = R.id.tvTabNote;
      CustomerTextView tvTabNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNote == null) {
        break missingId;
      }

      id = R.id.tvTabStudy;
      CustomerTextView tvTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStudy == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all sixteen lookups succeed; a root of
      // another class fails here with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, blurTarget, blurView, container,
          ivTabChat, ivTabMe, ivTabNote, ivTabStudy, tabChatLayout, tabMeLayout, tabNoteLayout,
          tabStudyLayout, topLineView, tvTabChat, tvTabMe, tvTabNote, tvTabStudy);
    }
    // Example: a layout without tvTabStudy yields "Missing required view with ID:
    // com.velvavik.kittentalk:id/tvTabStudy".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never get a binding with any of the sixteen
    // fields set to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
