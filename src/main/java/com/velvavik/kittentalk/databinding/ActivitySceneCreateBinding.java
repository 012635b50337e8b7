/*
 * Binds the activity_scene_create layout: four CustomEditText fields, several CustomerTextView
 * labels, an emoji image, and LinearLayout and ShadowLayout containers, plus the included title
 * layout. The inflate methods create the layout and pass its root to bind. bind looks up all
 * eighteen child views in a fixed order, builds the nested title binding along the way, and
 * returns an instance only when every lookup succeeds; otherwise it throws, naming the first id it
 * did not find.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomEditText;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivitySceneCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiVoiceLayout;

  /**
   * ShadowLayout comes from the com.lihang library; the binding only stores the reference and sets
   * none of its properties.
   */
  @NonNull
  public final ShadowLayout detailLayout;

  @NonNull
  public final LinearLayout emojiLayout;

  /**
   * The four CustomEditText fields share one type, so bind and the constructor must keep them in
   * the same order to avoid swapping them.
   */
  @NonNull
  public final CustomEditText etAiRoleName;

  @NonNull
  public final CustomEditText etMeRoleName;

  @NonNull
  public final CustomEditText etSceneDetail;

  @NonNull
  public final CustomEditText etSceneName;

  @NonNull
  public final AppCompatImageView ivSceneEmoji;

  @NonNull
  public final ShadowLayout nameLayout;

  /**
   * Stores the nested binding of the included title layout, which bind builds from the include's
   * root view.
   */
  @NonNull
  public final LayoutTitleBinding titleInclude;

  @NonNull
  public final CustomerTextView tvAiRoleNameCount;

  @NonNull
  public final CustomerTextView tvAiVoice;

  @NonNull
  public final CustomerTextView tvMeRoleNameCount;

  @NonNull
  public final CustomerTextView tvSceneDesc;

  @NonNull
  public final CustomerTextView tvSceneDetailCount;

  @NonNull
  public final CustomerTextView tvSceneNameCount;

  @NonNull
  public final CustomerTextView tvSure;

  @NonNull
  public final ShadowLayout voiceLayout;

  /**
   * Many parameters share a type (four CustomEditText, seven CustomerTextView, three
   * ShadowLayout), so passing two of them in swapped order still compiles and only shows up as the
   * wrong view on screen. The constructor checks nothing, so bind is what ensures every argument
   * was actually found.
   */
  public ActivitySceneCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiVoiceLayout, @NonNull ShadowLayout detailLayout,
      @NonNull LinearLayout emojiLayout, @NonNull CustomEditText etAiRoleName,
      @NonNull CustomEditText etMeRoleName, @NonNull CustomEditText etSceneDetail,
      @NonNull CustomEditText etSceneName, @NonNull AppCompatImageView ivSceneEmoji,
      @NonNull ShadowLayout nameLayout, @NonNull LayoutTitleBinding titleInclude,
      @NonNull CustomerTextView tvAiRoleNameCount, @NonNull CustomerTextView tvAiVoice,
      @NonNull CustomerTextView tvMeRoleNameCount, @NonNull CustomerTextView tvSceneDesc,
      @NonNull CustomerTextView tvSceneDetailCount, @NonNull CustomerTextView tvSceneNameCount,
      @NonNull CustomerTextView tvSure, @NonNull ShadowLayout voiceLayout) {
    this.rootView = rootView;
    this.aiVoiceLayout = aiVoiceLayout;
    this.detailLayout = detailLayout;
    this.emojiLayout = emojiLayout;
    this.etAiRoleName = etAiRoleName;
    this.etMeRoleName = etMeRoleName;
    this.etSceneDetail = etSceneDetail;
    this.etSceneName = etSceneName;
    this.ivSceneEmoji = ivSceneEmoji;
    this.nameLayout = nameLayout;
    this.titleInclude = titleInclude;
    this.tvAiRoleNameCount = tvAiRoleNameCount;
    this.tvAiVoice = tvAiVoice;
    this.tvMeRoleNameCount = tvMeRoleNameCount;
    this.tvSceneDesc = tvSceneDesc;
    this.tvSceneDetailCount = tvSceneDetailCount;
    this.tvSceneNameCount = tvSceneNameCount;
    this.tvSure = tvSure;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Returns the root as the ConstraintLayout that bind cast it to, a narrower type than the View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes get no parent to resolve
   * against and the view is not attached.
   */
  @NonNull
  public static ActivitySceneCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; a non-null parent only supplies layout params, and
    // adding the root happens below only when attachToParent is true. In that case, a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scene_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in the order of the fields, and the first null ends the block. For example, if
    // aiVoiceLayout is found but detailLayout is missing, id holds R.id.detailLayout, no later
    // view is searched, and that id is what gets reported.
    missingId: {
      id = R.id.aiVoiceLayout;
      // Because findChildViewById is generic, a view of another class under this id throws
      // ClassCastException at the assignment instead of taking the missing-view path.
      LinearLayout aiVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceLayout == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ShadowLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.emojiLayout;
      LinearLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.etAiRoleName;
      CustomEditText etAiRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etAiRoleName == null) {
        break missingId;
      }

      id = R.id.etMeRoleName;
      CustomEditText etMeRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etMeRoleName == null) {
        break missingId;
      }

      id = R.id.etSceneDetail;
      CustomEditText etSceneDetail = ViewBindings.findChildViewById(rootView, id);
      if (etSceneDetail == null) {
        break missingId;
      }

      id = R.id.etSceneName;
      CustomEditText etSceneName = ViewBindings.findChildViewById(rootView, id);
      if (etSceneName == null) {
        break missingId;
      }

      id = R.id.ivSceneEmoji;
      AppCompatImageView ivSceneEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneEmoji == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ShadowLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The title binding is created right after its include view is found, so the later lookups
      // run only once it exists.
      LayoutTitleBinding binding_titleInclude = LayoutTitleBinding.bind(titleInclude);

      id = R.id.tvAiRoleNameCount;
      CustomerTextView tvAiRoleNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRoleNameCount == null) {
        break missingId;
      }

      id = R.id.tvAiVoice;
      CustomerTextView tvAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAiVoice == null) {
        break missingId;
      }

      id = R.id.tvMeRoleNameCount;
      CustomerTextView tvMeRoleNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMeRoleNameCount == null) {
        break missingId;
      }

      id = R.id.tvSceneDesc;
      CustomerTextView tvSceneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneDesc == null) {
        break missingId;
      }

      id = R.id.tvSceneDetailCount;
      CustomerTextView tvSceneDetailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneDetailCount == null) {
        break missingId;
      }

      id = R.id.tvSceneNameCount;
      CustomerTextView tvSceneNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneNameCount == null) {
        break missingId;
      }

      id = R.id.tvSure;
      CustomerTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      ShadowLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; the cast requires the root to
      // be a ConstraintLayout, and any other root throws ClassCastException here.
      return new ActivitySceneCreateBinding((ConstraintLayout) rootView, aiVoiceLayout,
          detailLayout, emojiLayout, etAiRoleName, etMeRoleName, etSceneDetail, etSceneName,
          ivSceneEmoji, nameLayout, binding_titleInclude, tvAiRoleNameCount, tvAiVoice,
          tvMeRoleNameCount, tvSceneDesc, tvSceneDetailCount, tvSceneNameCount, tvSure, voiceLayout);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
