/*
 * Holds typed references to the views of the activity_setting layout so callers need no
 * findViewById calls of their own. Either inflate overload creates the layout and hands its root
 * to bind, which looks up each required child by id in a fixed order and wraps the included title
 * layout in a LayoutTitleBinding before building the instance. A caller with an already inflated
 * tree can call bind directly. The first id that cannot be found stops the lookup and is reported
 * by name in a NullPointerException, so a binding is only returned once every view lookup has
 * succeeded.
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
import com.velvavik.kittentalk.view.CustomerTextView;

/**
 * 设置界面
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it, so this
   * field and getRoot are interchangeable for reaching the top of the tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lastLine;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final ShadowLayout settingShadow;

  /**
   * Not a view itself: it wraps the view with id titleInclude, so the title's children are reached
   * through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final CustomerTextView tvLoginOut;

  @NonNull
  public final CustomerTextView tvUpdate;

  @NonNull
  public final CustomerTextView tvUserClear;

  @NonNull
  public final CustomerTextView tvUserId;

  @NonNull
  public final CustomerTextView tvUserIdCopy;

  @NonNull
  public final CustomerTextView tvVersion;

  @NonNull
  public final LinearLayout userClearLayout;

  @NonNull
  public final LinearLayout userIdLayout;

  @NonNull
  public final AppCompatImageView versionArrow;

  @NonNull
  public final LinearLayout versionLayout;

  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull View lastLine,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout protocolLayout,
      @NonNull ShadowLayout settingShadow, @NonNull LayoutTitleBinding titleBinding,
      @NonNull CustomerTextView tvLoginOut, @NonNull CustomerTextView tvUpdate,
      @NonNull CustomerTextView tvUserClear, @NonNull CustomerTextView tvUserId,
      @NonNull CustomerTextView tvUserIdCopy, @NonNull CustomerTextView tvVersion,
      @NonNull LinearLayout userClearLayout, @NonNull LinearLayout userIdLayout,
      @NonNull AppCompatImageView versionArrow, @NonNull LinearLayout versionLayout) {
    this.rootView = rootView;
    this.lastLine = lastLine;
    this.privacyLayout = privacyLayout;
    this.protocolLayout = protocolLayout;
    this.settingShadow = settingShadow;
    this.titleBinding = titleBinding;
    this.tvLoginOut = tvLoginOut;
    this.tvUpdate = tvUpdate;
    this.tvUserClear = tvUserClear;
    this.tvUserId = tvUserId;
    this.tvUserIdCopy = tvUserIdCopy;
    this.tvVersion = tvVersion;
    this.userClearLayout = userClearLayout;
    this.userIdLayout = userIdLayout;
    this.versionArrow = versionArrow;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added by hand. This lets
   * parent still supply layout parameters while attaching stays under the caller's flag.
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is declared outside the labeled block and reassigned before each lookup, so when a break
   * leaves the block it still holds the id that failed. ViewBindings.findChildViewById searches
   * the children of rootView, not rootView itself. Example: if the layout lacks tvUpdate, the
   * checks through tvLoginOut pass, id is set to R.id.tvUpdate, the null check breaks, and the
   * exception message ends with "id/tvUpdate".
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastLine;
      View lastLine = ViewBindings.findChildViewById(rootView, id);
      if (lastLine == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.protocolLayout;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.settingShadow;
      ShadowLayout settingShadow = ViewBindings.findChildViewById(rootView, id);
      if (settingShadow == null) {
        break missingId;
      }

      // The include is looked up as a plain View; the nested bind call then maps the children of
      // that included layout.
      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // This runs before the later lookups, so if a later view such as versionLayout is missing,
      // the nested binding built here is simply dropped when the exception is thrown.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleInclude);

      id = R.id.tvLoginOut;
      CustomerTextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      CustomerTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUserClear;
      CustomerTextView tvUserClear = ViewBindings.findChildViewById(rootView, id);
      if (tvUserClear == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      CustomerTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserIdCopy;
      CustomerTextView tvUserIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdCopy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      CustomerTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.userClearLayout;
      LinearLayout userClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (userClearLayout == null) {
        break missingId;
      }

      id = R.id.userIdLayout;
      LinearLayout userIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIdLayout == null) {
        break missingId;
      }

      id = R.id.versionArrow;
      AppCompatImageView versionArrow = ViewBindings.findChildViewById(rootView, id);
      if (versionArrow == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, lastLine, privacyLayout,
          protocolLayout, settingShadow, titleBinding, tvLoginOut, tvUpdate, tvUserClear, tvUserId,
          tvUserIdCopy, tvVersion, userClearLayout, userIdLayout, versionArrow, versionLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
