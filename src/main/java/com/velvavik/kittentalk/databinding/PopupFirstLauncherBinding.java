/*
 * Gives typed access to the views of the popup_first_launcher layout: a title, three content text
 * blocks, a container with user and privacy protocol links, and agree and disagree buttons.
 * Callers either inflate the layout through one of the inflate overloads or hand an existing view
 * tree to bind. Both routes end in bind, which resolves every child by id and passes them to the
 * constructor. All fields are final and set once, so a binding describes one view tree and a new
 * tree needs a new binding. A missing child stops binding with an exception, so no field is ever
 * left null.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupFirstLauncherBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final CustomerTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvContent3;

  @NonNull
  public final CustomerTextView tvDisagree;

  @NonNull
  public final CustomerTextView tvProtocolPrivacy;

  @NonNull
  public final CustomerTextView tvProtocolUser;

  @NonNull
  public final CustomerTextView tvTitle;

  public PopupFirstLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout protocolLayout, @NonNull CustomerTextView tvAgree,
      @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView tvContent2,
      @NonNull AppCompatTextView tvContent3, @NonNull CustomerTextView tvDisagree,
      @NonNull CustomerTextView tvProtocolPrivacy, @NonNull CustomerTextView tvProtocolUser,
      @NonNull CustomerTextView tvTitle) {
    this.rootView = rootView;
    this.protocolLayout = protocolLayout;
    this.tvAgree = tvAgree;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvDisagree = tvDisagree;
    this.tvProtocolPrivacy = tvProtocolPrivacy;
    this.tvProtocolUser = tvProtocolUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until something adds it.
   */
  @NonNull
  public static PopupFirstLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFirstLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.popup_first_launcher, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFirstLauncherBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was absent.
    int id;
    // Each lookup breaks out of this block on null; only a fully resolved set of views reaches the
    // return inside it.
    missingId: {
      id = R.id.protocolLayout;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      CustomerTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      AppCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      CustomerTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tvProtocolPrivacy;
      CustomerTextView tvProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocolUser;
      CustomerTextView tvProtocolUser = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolUser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PopupFirstLauncherBinding((ConstraintLayout) rootView, protocolLayout, tvAgree,
          tvContent1, tvContent2, tvContent3, tvDisagree, tvProtocolPrivacy, tvProtocolUser,
          tvTitle);
    }
    // Example: if tvContent3 were absent, the checks stop right after tvContent2 succeeds, id is
    // R.id.tvContent3, and the message ends with its entry name id/tvContent3; the lookups from
    // tvDisagree onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
