/*
 * Binds the views of the activity_vip_buy layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up each required
 * child by id in a fixed order and passes them all to the constructor. The first id that cannot be
 * found stops the lookups and becomes the message of a NullPointerException, so a binding that is
 * returned has every field set. Each field is set once in the constructor and never reassigned.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityVipBuyBinding implements ViewBinding {
  /**
   * The top view of the inflated layout and what getRoot returns. bind casts the root to
   * ConstraintLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the root, so a change made through either
   * reference affects the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivMonth;

  @NonNull
  public final AppCompatImageView ivQuarter;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivVipDesc;

  @NonNull
  public final AppCompatImageView ivVipLabel;

  @NonNull
  public final AppCompatImageView ivYear;

  /**
   * A ConstraintLayout helper rather than a drawn widget, but it is still required. Removing it
   * from the layout makes bind throw just as for a missing view.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final Barrier rightBarrier;

  /**
   * Holds the nested binding of the included layout, not its View. bind finds the include's top
   * view by id and wraps it with LayoutTitleWithEndBinding.bind, so that layout's children are
   * reached through this field.
   */
  @NonNull
  public final LayoutTitleWithEndBinding titleInclude;

  @NonNull
  public final CustomerTextView tvMonth;

  @NonNull
  public final CustomerTextView tvMonthDesc;

  @NonNull
  public final CustomerTextView tvProtocolPrivacy;

  @NonNull
  public final CustomerTextView tvProtocolService;

  @NonNull
  public final CustomerTextView tvQuarter;

  @NonNull
  public final CustomerTextView tvQuarterDesc;

  @NonNull
  public final CustomerTextView tvVip;

  @NonNull
  public final CustomerTextView tvVipBuy;

  @NonNull
  public final CustomerTextView tvVipDesc;

  @NonNull
  public final CustomerTextView tvYear;

  @NonNull
  public final CustomerTextView tvYearDesc;

  /**
   * Looked up last, so when several views are missing the exception always names an earlier one,
   * never this.
   */
  @NonNull
  public final RecyclerView vipRecycler;

  public ActivityVipBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivMonth, @NonNull AppCompatImageView ivQuarter,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatImageView ivVipDesc,
      @NonNull AppCompatImageView ivVipLabel, @NonNull AppCompatImageView ivYear,
      @NonNull Barrier leftBarrier, @NonNull AppCompatImageView line,
      @NonNull LinearLayout protocolLayout, @NonNull Barrier rightBarrier,
      @NonNull LayoutTitleWithEndBinding titleInclude, @NonNull CustomerTextView tvMonth,
      @NonNull CustomerTextView tvMonthDesc, @NonNull CustomerTextView tvProtocolPrivacy,
      @NonNull CustomerTextView tvProtocolService, @NonNull CustomerTextView tvQuarter,
      @NonNull CustomerTextView tvQuarterDesc, @NonNull CustomerTextView tvVip,
      @NonNull CustomerTextView tvVipBuy, @NonNull CustomerTextView tvVipDesc,
      @NonNull CustomerTextView tvYear, @NonNull CustomerTextView tvYearDesc,
      @NonNull RecyclerView vipRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheck = ivCheck;
    this.ivMonth = ivMonth;
    this.ivQuarter = ivQuarter;
    this.ivTitle = ivTitle;
    this.ivVipDesc = ivVipDesc;
    this.ivVipLabel = ivVipLabel;
    this.ivYear = ivYear;
    this.leftBarrier = leftBarrier;
    this.line = line;
    this.protocolLayout = protocolLayout;
    this.rightBarrier = rightBarrier;
    this.titleInclude = titleInclude;
    this.tvMonth = tvMonth;
    this.tvMonthDesc = tvMonthDesc;
    this.tvProtocolPrivacy = tvProtocolPrivacy;
    this.tvProtocolService = tvProtocolService;
    this.tvQuarter = tvQuarter;
    this.tvQuarterDesc = tvQuarterDesc;
    this.tvVip = tvVip;
    this.tvVipBuy = tvVipBuy;
    this.tvVipDesc = tvVipDesc;
    this.tvYear = tvYear;
    this.tvYearDesc = tvYearDesc;
    this.vipRecycler = vipRecycler;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams for the top view, so its layout
   * width and height attributes take effect only once some container adds it.
   */
  @NonNull
  public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies LayoutParams, because the inflater is told not to
   * attach. Attaching is done afterwards by addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_buy, parent, false);
    // Attaching here rather than through the inflater's own flag keeps the inflated layout as the
    // value passed to bind. With attach true, LayoutInflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so when a view is missing the labelled block is left
   * with id naming that view. For example, if ivCheck and ivMonth are found but ivQuarter is not,
   * the break leaves id equal to R.id.ivQuarter and no later view is looked up.
   */
  @NonNull
  public static ActivityVipBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than with a missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivCheck;
      // findChildViewById searches below the root and yields null when no view has the id. The
      // assignment casts to the declared type, so a view of another class throws
      // ClassCastException instead of breaking.
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivMonth;
      AppCompatImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.ivQuarter;
      AppCompatImageView ivQuarter = ViewBindings.findChildViewById(rootView, id);
      if (ivQuarter == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivVipDesc;
      AppCompatImageView ivVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDesc == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      AppCompatImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.ivYear;
      AppCompatImageView ivYear = ViewBindings.findChildViewById(rootView, id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.protocolLayout;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      // Looked up as a plain View and wrapped only after it is found, so a missing include reports
      // titleInclude's id here rather than failing inside the nested bind.
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      LayoutTitleWithEndBinding binding_titleInclude = LayoutTitleWithEndBinding.bind(titleInclude);

      id = R.id.tvMonth;
      CustomerTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthDesc;
      CustomerTextView tvMonthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDesc == null) {
        break missingId;
      }

      id = R.id.tvProtocolPrivacy;
      CustomerTextView tvProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocolService;
      CustomerTextView tvProtocolService = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolService == null) {
        break missingId;
      }

      id = R.id.tvQuarter;
      CustomerTextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tvQuarterDesc;
      CustomerTextView tvQuarterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterDesc == null) {
        break missingId;
      }

      id = R.id.tvVip;
      CustomerTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipBuy;
      CustomerTextView tvVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBuy == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      CustomerTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tvYear;
      CustomerTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYearDesc;
      CustomerTextView tvYearDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDesc == null) {
        break missingId;
      }

      id = R.id.vipRecycler;
      RecyclerView vipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vipRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. container and the constructor's first argument
      // both receive the same root object.
      return new ActivityVipBuyBinding((ConstraintLayout) rootView, container, ivCheck, ivMonth,
          ivQuarter, ivTitle, ivVipDesc, ivVipLabel, ivYear, leftBarrier, line, protocolLayout,
          rightBarrier, binding_titleInclude, tvMonth, tvMonthDesc, tvProtocolPrivacy,
          tvProtocolService, tvQuarter, tvQuarterDesc, tvVip, tvVipBuy, tvVipDesc, tvYear,
          tvYearDesc, vipRecycler);
    }
    // Reached only through a break, so id is always one of the lookups above. getResourceName
    // gives the full "package:type/entry" name. For example, "com.velvavik.kittentalk:id/ivCheck"
    // when ivCheck is missing, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so a caller either gets a complete binding or an exception,
    // never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
