/*
 * Gives typed access to the views of the invite screen layout: inflate builds
 * R.layout.activity_invite and passes the inflated root to bind, which looks up each required
 * child by id and either returns a binding holding all of them or throws, naming the first one it
 * could not find. The views are kept in public final fields set once in the constructor, and
 * getRoot returns the ConstraintLayout that bind received. The title area is held as a nested
 * LayoutTitleBinding rather than as a single view, and the binding keeps no other state.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final View inviteCodeBg;

  @NonNull
  public final LayoutTitleBinding titleInclude;

  @NonNull
  public final View topBgView;

  @NonNull
  public final CustomerTextView tvInviteCode;

  @NonNull
  public final CustomerTextView tvInviteCount;

  @NonNull
  public final CustomerTextView tvInviteCountLabel;

  @NonNull
  public final CustomerTextView tvInviteRuleLabel;

  @NonNull
  public final CustomerTextView tvInviteSchedule;

  @NonNull
  public final CustomerTextView tvInviteScheduleLabel;

  @NonNull
  public final CustomerTextView tvInviteTitle;

  @NonNull
  public final AppCompatTextView tvRule1;

  @NonNull
  public final AppCompatTextView tvRule2;

  @NonNull
  public final AppCompatTextView tvRule3;

  /**
   * Only stores the references; nothing is looked up or checked here, so building a binding
   * directly skips the presence checks that bind runs before it calls this constructor.
   */
  public ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull View centerView,
      @NonNull View inviteCodeBg, @NonNull LayoutTitleBinding titleInclude,
      @NonNull View topBgView, @NonNull CustomerTextView tvInviteCode,
      @NonNull CustomerTextView tvInviteCount, @NonNull CustomerTextView tvInviteCountLabel,
      @NonNull CustomerTextView tvInviteRuleLabel, @NonNull CustomerTextView tvInviteSchedule,
      @NonNull CustomerTextView tvInviteScheduleLabel, @NonNull CustomerTextView tvInviteTitle,
      @NonNull AppCompatTextView tvRule1, @NonNull AppCompatTextView tvRule2,
      @NonNull AppCompatTextView tvRule3) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.inviteCodeBg = inviteCodeBg;
    this.titleInclude = titleInclude;
    this.topBgView = topBgView;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCount = tvInviteCount;
    this.tvInviteCountLabel = tvInviteCountLabel;
    this.tvInviteRuleLabel = tvInviteRuleLabel;
    this.tvInviteSchedule = tvInviteSchedule;
    this.tvInviteScheduleLabel = tvInviteScheduleLabel;
    this.tvInviteTitle = tvInviteTitle;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is the root of the inflated
    // layout and not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the root; a non-null parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.centerView;
      // Lookups run in declaration order and stop at the first null, so if both centerView and
      // tvRule2 were absent, only centerView would be named in the error.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.inviteCodeBg;
      View inviteCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeBg == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Only the include's root is checked here; anything LayoutTitleBinding.bind throws
      // propagates at once, before topBgView and the later views are looked up.
      LayoutTitleBinding binding_titleInclude = LayoutTitleBinding.bind(titleInclude);

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      // findChildViewById infers its return type from this assignment, so a view with this id but
      // of another class fails with ClassCastException rather than being reported as missing.
      CustomerTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      CustomerTextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tvInviteCountLabel;
      CustomerTextView tvInviteCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCountLabel == null) {
        break missingId;
      }

      id = R.id.tvInviteRuleLabel;
      CustomerTextView tvInviteRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRuleLabel == null) {
        break missingId;
      }

      id = R.id.tvInviteSchedule;
      CustomerTextView tvInviteSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSchedule == null) {
        break missingId;
      }

      id = R.id.tvInviteScheduleLabel;
      CustomerTextView tvInviteScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteScheduleLabel == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      CustomerTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvRule1;
      AppCompatTextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tvRule2;
      AppCompatTextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tvRule3;
      AppCompatTextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other class
      // fails here with ClassCastException, after all the child lookups have succeeded.
      return new ActivityInviteBinding((ConstraintLayout) rootView, centerView, inviteCodeBg,
          binding_titleInclude, topBgView, tvInviteCode, tvInviteCount, tvInviteCountLabel,
          tvInviteRuleLabel, tvInviteSchedule, tvInviteScheduleLabel, tvInviteTitle, tvRule1, tvRule2,
          tvRule3);
    }
    // When tvRule3 is absent, the message reads "Missing required view with ID:
    // com.velvavik.kittentalk:id/tvRule3", in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers of bind and
    // inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
