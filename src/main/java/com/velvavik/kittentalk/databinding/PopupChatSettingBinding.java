/*
 * Binds the views of the popup_chat_setting layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and hands its root
 * to bind. bind looks up the 25 required children by id in a fixed order. It builds the binding
 * only when all of them are found; otherwise it throws NullPointerException naming the first id
 * that is absent. The constructor sets each reference once and nothing reassigns it, and getRoot
 * exposes the top-level ConstraintLayout.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupChatSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a layout
   * whose top element is another class fails with ClassCastException once all children have been
   * found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Three LinearLayout rows. This class only holds the references and attaches no listeners to
   * them.
   */
  @NonNull
  public final LinearLayout chatDeleteLayout;

  @NonNull
  public final LinearLayout chatEndLayout;

  @NonNull
  public final LinearLayout chatResetLayout;

  /**
   * These fields are declared as plain View, so the lookup in bind applies no narrower cast and
   * accepts any widget class carrying these ids.
   */
  @NonNull
  public final View defaultCorrectionView;

  @NonNull
  public final View defaultTaskTipsView;

  @NonNull
  public final View defaultTextView;

  @NonNull
  public final View defaultTransView;

  @NonNull
  public final View lineDefaultCorrection;

  @NonNull
  public final View lineDefaultText;

  @NonNull
  public final View lineDefaultTrans;

  @NonNull
  public final View lineTeacher;

  @NonNull
  public final View lineView;

  /**
   * Declared as SwitchCompat. The assignment in bind casts whatever view has this id, so a view of
   * another class throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final SwitchCompat switchDefaultCorrection;

  @NonNull
  public final SwitchCompat switchDefaultTaskTips;

  @NonNull
  public final SwitchCompat switchDefaultText;

  @NonNull
  public final SwitchCompat switchDefaultTrans;

  @NonNull
  public final SwitchCompat switchTeacher;

  @NonNull
  public final View teacherView;

  /**
   * Named topBarrier but filled from R.id.top in bind, so a search for topBarrier in the layout
   * XML finds nothing; renaming the id means editing that lookup.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * Labels typed as the app's CustomerTextView. The layout must declare that class for these ids,
   * for the same cast reason as the switches.
   */
  @NonNull
  public final CustomerTextView tvSetting;

  @NonNull
  public final CustomerTextView tvSettingDefaultCorrection;

  @NonNull
  public final CustomerTextView tvSettingDefaultTaskTips;

  @NonNull
  public final CustomerTextView tvSettingDefaultText;

  @NonNull
  public final CustomerTextView tvSettingDefaultTrans;

  @NonNull
  public final CustomerTextView tvSettingTeacher;

  /**
   * Stores the arguments without null checks or lookups. Only bind verifies that every argument is
   * non-null, so a direct caller must guarantee that itself.
   */
  public PopupChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatDeleteLayout, @NonNull LinearLayout chatEndLayout,
      @NonNull LinearLayout chatResetLayout, @NonNull View defaultCorrectionView,
      @NonNull View defaultTaskTipsView, @NonNull View defaultTextView,
      @NonNull View defaultTransView, @NonNull View lineDefaultCorrection,
      @NonNull View lineDefaultText, @NonNull View lineDefaultTrans, @NonNull View lineTeacher,
      @NonNull View lineView, @NonNull SwitchCompat switchDefaultCorrection,
      @NonNull SwitchCompat switchDefaultTaskTips, @NonNull SwitchCompat switchDefaultText,
      @NonNull SwitchCompat switchDefaultTrans, @NonNull SwitchCompat switchTeacher,
      @NonNull View teacherView, @NonNull Barrier topBarrier, @NonNull CustomerTextView tvSetting,
      @NonNull CustomerTextView tvSettingDefaultCorrection,
      @NonNull CustomerTextView tvSettingDefaultTaskTips,
      @NonNull CustomerTextView tvSettingDefaultText,
      @NonNull CustomerTextView tvSettingDefaultTrans,
      @NonNull CustomerTextView tvSettingTeacher) {
    this.rootView = rootView;
    this.chatDeleteLayout = chatDeleteLayout;
    this.chatEndLayout = chatEndLayout;
    this.chatResetLayout = chatResetLayout;
    this.defaultCorrectionView = defaultCorrectionView;
    this.defaultTaskTipsView = defaultTaskTipsView;
    this.defaultTextView = defaultTextView;
    this.defaultTransView = defaultTransView;
    this.lineDefaultCorrection = lineDefaultCorrection;
    this.lineDefaultText = lineDefaultText;
    this.lineDefaultTrans = lineDefaultTrans;
    this.lineTeacher = lineTeacher;
    this.lineView = lineView;
    this.switchDefaultCorrection = switchDefaultCorrection;
    this.switchDefaultTaskTips = switchDefaultTaskTips;
    this.switchDefaultText = switchDefaultText;
    this.switchDefaultTrans = switchDefaultTrans;
    this.switchTeacher = switchTeacher;
    this.teacherView = teacherView;
    this.topBarrier = topBarrier;
    this.tvSetting = tvSetting;
    this.tvSettingDefaultCorrection = tvSettingDefaultCorrection;
    this.tvSettingDefaultTaskTips = tvSettingDefaultTaskTips;
    this.tvSettingDefaultText = tvSettingDefaultText;
    this.tvSettingDefaultTrans = tvSettingDefaultTrans;
    this.tvSettingTeacher = tvSettingTeacher;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrower than ViewBinding's View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the XML root have no container to build
   * LayoutParams from until the caller adds the view somewhere.
   */
  @NonNull
  public static PopupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so it can generate matching LayoutParams, and the
   * attachToRoot argument is the literal false. Any attaching is done below, so the returned root
   * is the inflated layout rather than the parent.
   */
  @NonNull
  public static PopupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_chat_setting, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView, so a
    // true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, and a null result means the layout lacks that id. Only
   * the first absent id in lookup order is reported, because the block is left at the first
   * failure.
   */
  @NonNull
  public static PopupChatSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that after a break the code below the block knows
    // which view was absent.
    int id;
    // Labeled block: a failed lookup breaks out and skips the constructor call. Reaching the
    // return inside means all 25 lookups returned non-null.
    missingId: {
      // Example: if both chatDeleteLayout and switchTeacher are absent, the break happens here,
      // and only chatDeleteLayout's id appears in the exception.
      id = R.id.chatDeleteLayout;
      LinearLayout chatDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatDeleteLayout == null) {
        break missingId;
      }

      id = R.id.chatEndLayout;
      LinearLayout chatEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatEndLayout == null) {
        break missingId;
      }

      id = R.id.chatResetLayout;
      LinearLayout chatResetLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatResetLayout == null) {
        break missingId;
      }

      id = R.id.defaultCorrectionView;
      View defaultCorrectionView = ViewBindings.findChildViewById(rootView, id);
      if (defaultCorrectionView == null) {
        break missingId;
      }

      id = R.id.defaultTaskTipsView;
      View defaultTaskTipsView = ViewBindings.findChildViewById(rootView, id);
      if (defaultTaskTipsView == null) {
        break missingId;
      }

      id = R.id.defaultTextView;
      View defaultTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextView == null) {
        break missingId;
      }

      id = R.id.defaultTransView;
      View defaultTransView = ViewBindings.findChildViewById(rootView, id);
      if (defaultTransView == null) {
        break missingId;
      }

      id = R.id.lineDefaultCorrection;
      View lineDefaultCorrection = ViewBindings.findChildViewById(rootView, id);
      if (lineDefaultCorrection == null) {
        break missingId;
      }

      id = R.id.lineDefaultText;
      View lineDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (lineDefaultText == null) {
        break missingId;
      }

      id = R.id.lineDefaultTrans;
      View lineDefaultTrans = ViewBindings.findChildViewById(rootView, id);
      if (lineDefaultTrans == null) {
        break missingId;
      }

      id = R.id.lineTeacher;
      View lineTeacher = ViewBindings.findChildViewById(rootView, id);
      if (lineTeacher == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.switchDefaultCorrection;
      SwitchCompat switchDefaultCorrection = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultCorrection == null) {
        break missingId;
      }

      id = R.id.switchDefaultTaskTips;
      SwitchCompat switchDefaultTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultTaskTips == null) {
        break missingId;
      }

      id = R.id.switchDefaultText;
      SwitchCompat switchDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultText == null) {
        break missingId;
      }

      id = R.id.switchDefaultTrans;
      SwitchCompat switchDefaultTrans = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultTrans == null) {
        break missingId;
      }

      id = R.id.switchTeacher;
      SwitchCompat switchTeacher = ViewBindings.findChildViewById(rootView, id);
      if (switchTeacher == null) {
        break missingId;
      }

      id = R.id.teacherView;
      View teacherView = ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      // The layout id is top, while the local variable and field are named topBarrier.
      id = R.id.top;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      CustomerTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSettingDefaultCorrection;
      CustomerTextView tvSettingDefaultCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDefaultCorrection == null) {
        break missingId;
      }

      id = R.id.tvSettingDefaultTaskTips;
      CustomerTextView tvSettingDefaultTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDefaultTaskTips == null) {
        break missingId;
      }

      id = R.id.tvSettingDefaultText;
      CustomerTextView tvSettingDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDefaultText == null) {
        break missingId;
      }

      id = R.id.tvSettingDefaultTrans;
      CustomerTextView tvSettingDefaultTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDefaultTrans == null) {
        break missingId;
      }

      id = R.id.tvSettingTeacher;
      CustomerTextView tvSettingTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTeacher == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only here, after every lookup has succeeded. A wrong
      // root class therefore surfaces as ClassCastException rather than as a missing-view error.
      return new PopupChatSettingBinding((ConstraintLayout) rootView, chatDeleteLayout,
          chatEndLayout, chatResetLayout, defaultCorrectionView, defaultTaskTipsView,
          defaultTextView, defaultTransView, lineDefaultCorrection, lineDefaultText,
          lineDefaultTrans, lineTeacher, lineView, switchDefaultCorrection, switchDefaultTaskTips,
          switchDefaultText, switchDefaultTrans, switchTeacher, teacherView, topBarrier, tvSetting,
          tvSettingDefaultCorrection, tvSettingDefaultTaskTips, tvSettingDefaultText,
          tvSettingDefaultTrans, tvSettingTeacher);
    }
    // Reached only through a break. It converts the numeric id into its full resource name, in the
    // form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the missing-view failure, matching the null returned by the
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
