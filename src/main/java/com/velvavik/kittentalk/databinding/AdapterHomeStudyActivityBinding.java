/*
 * Binds the adapter_home_study_activity layout. inflate creates the view tree and hands the root
 * to bind, which resolves thirteen child views by id in a fixed order and keeps them, with the
 * root, in final fields. The root is stored twice, as rootView and as containerLayout, so both
 * fields name one object. The two fields of type Group are ConstraintLayout Groups, whose
 * visibility applies to every view they reference.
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

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterHomeStudyActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Found under the layout id groupJoinNo. The field name and the id differ, so search the layout
   * for groupJoinNo when changing it.
   */
  @NonNull
  public final Group joinNoGroup;

  @NonNull
  public final Group joinYesGroup;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCheckIn;

  @NonNull
  public final AppCompatImageView ivJoin;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final CustomerTextView tvActivityCheckInDay;

  @NonNull
  public final CustomerTextView tvActivityLook;

  /**
   * Typed as AppCompatImageView despite its tv prefix. The view with id tvActivityMoney in the
   * layout must be an image view for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView tvActivityMoney;

  @NonNull
  public final CustomerTextView tvActivityTimeDown;

  @NonNull
  public final CustomerTextView tvActivityTitle;

  @NonNull
  public final CustomerTextView tvActivityTitleJoin;

  public AdapterHomeStudyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull Group joinNoGroup,
      @NonNull Group joinYesGroup, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivCheckIn, @NonNull AppCompatImageView ivJoin,
      @NonNull View lineView1, @NonNull View lineView2,
      @NonNull CustomerTextView tvActivityCheckInDay, @NonNull CustomerTextView tvActivityLook,
      @NonNull AppCompatImageView tvActivityMoney, @NonNull CustomerTextView tvActivityTimeDown,
      @NonNull CustomerTextView tvActivityTitle, @NonNull CustomerTextView tvActivityTitleJoin) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.joinNoGroup = joinNoGroup;
    this.joinYesGroup = joinYesGroup;
    this.ivArrow = ivArrow;
    this.ivCheckIn = ivCheckIn;
    this.ivJoin = ivJoin;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.tvActivityCheckInDay = tvActivityCheckInDay;
    this.tvActivityLook = tvActivityLook;
    this.tvActivityMoney = tvActivityMoney;
    this.tvActivityTimeDown = tvActivityTimeDown;
    this.tvActivityTitle = tvActivityTitle;
    this.tvActivityTitleJoin = tvActivityTitleJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeStudyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater derive layout params from it, while the flag stays false
   * in that call. The explicit addView attaches afterwards, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static AdapterHomeStudyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_study_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeStudyActivityBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id reported in the exception.
    int id;
    missingId: {
      // The root itself serves as containerLayout. This cast runs before any id is set, so a root
      // that is not a ConstraintLayout throws a ClassCastException rather than reaching the
      // missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Each step assigns id before its lookup. If, say, ivCheckIn is absent, the earlier checks
      // pass, the jump leaves id equal to R.id.ivCheckIn, and the message names that entry.
      id = R.id.groupJoinNo;
      Group joinNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinNoGroup == null) {
        break missingId;
      }

      id = R.id.groupJoinYes;
      Group joinYesGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinYesGroup == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // findChildViewById is generic and the result is cast on assignment. A child with this id
      // but another view type throws a ClassCastException instead of returning null.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCheckIn;
      AppCompatImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      AppCompatImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.tvActivityCheckInDay;
      CustomerTextView tvActivityCheckInDay = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCheckInDay == null) {
        break missingId;
      }

      id = R.id.tvActivityLook;
      CustomerTextView tvActivityLook = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLook == null) {
        break missingId;
      }

      id = R.id.tvActivityMoney;
      AppCompatImageView tvActivityMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMoney == null) {
        break missingId;
      }

      id = R.id.tvActivityTimeDown;
      CustomerTextView tvActivityTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTimeDown == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      CustomerTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvActivityTitleJoin;
      CustomerTextView tvActivityTitleJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitleJoin == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, so a swapped pair of image or text views would compile and bind to the wrong fields.
      return new AdapterHomeStudyActivityBinding((ConstraintLayout) rootView, containerLayout,
          joinNoGroup, joinYesGroup, ivArrow, ivCheckIn, ivJoin, lineView1, lineView2,
          tvActivityCheckInDay, tvActivityLook, tvActivityMoney, tvActivityTimeDown, tvActivityTitle,
          tvActivityTitleJoin);
    }
    // getResourceName returns the package-qualified form, for example
    // com.velvavik.kittentalk:id/tvActivityLook, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
