/*
 * Holds typed references to the views of the activity_phone_login layout so that callers can reach
 * each child without repeated findViewById lookups. Either inflate method creates the layout and
 * hands its root to bind; bind can also be called directly on a view that was already inflated
 * from this layout. bind looks up every required child, builds the nested title binding, and then
 * either returns a fully filled instance or throws, naming the first id it could not find.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomEditText;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView codeInputContainerView;

  @NonNull
  public final CustomEditText etPhone;

  /**
   * As a ConstraintLayout Group, this view changes the visibility of every view it references, not
   * of a single widget.
   */
  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final LinearLayout phoneInputLayout;

  /**
   * Holds the nested binding for the included title layout rather than a raw view; bind builds it
   * from the root view of the include.
   */
  @NonNull
  public final LayoutTitleBinding titleInclude;

  @NonNull
  public final CustomerTextView tvPhoneInputTitle;

  @NonNull
  public final CustomerTextView tvPhoneLabel;

  @NonNull
  public final CustomerTextView tvSendCode;

  /**
   * The constructor stores its arguments without checking them, so only instances made by bind are
   * known to refer to views that actually exist in the layout.
   */
  public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView codeInputContainerView, @NonNull CustomEditText etPhone,
      @NonNull Group phoneGroup, @NonNull LinearLayout phoneInputLayout,
      @NonNull LayoutTitleBinding titleInclude, @NonNull CustomerTextView tvPhoneInputTitle,
      @NonNull CustomerTextView tvPhoneLabel, @NonNull CustomerTextView tvSendCode) {
    this.rootView = rootView;
    this.codeInputContainerView = codeInputContainerView;
    this.etPhone = etPhone;
    this.phoneGroup = phoneGroup;
    this.phoneInputLayout = phoneInputLayout;
    this.titleInclude = titleInclude;
    this.tvPhoneInputTitle = tvPhoneInputTitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvSendCode = tvSendCode;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, which is the type bind casts
   * the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that parent only supplies layout params, then adds the
   * root when asked; passing true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // findChildViewById searches only the descendants of rootView. The checks run in this order,
    // so if etPhone and tvSendCode were both absent, the error would name etPhone, because id
    // holds R.id.etPhone at the first break.
    missingId: {
      id = R.id.codeInputContainerView;
      FragmentContainerView codeInputContainerView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputContainerView == null) {
        break missingId;
      }

      id = R.id.etPhone;
      CustomEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.phoneGroup;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      LinearLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The title binding is built as soon as its include view is found, before the remaining
      // lookups run.
      LayoutTitleBinding binding_titleInclude = LayoutTitleBinding.bind(titleInclude);

      id = R.id.tvPhoneInputTitle;
      CustomerTextView tvPhoneInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInputTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      CustomerTextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      CustomerTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even after every lookup succeeds.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, codeInputContainerView,
          etPhone, phoneGroup, phoneInputLayout, binding_titleInclude, tvPhoneInputTitle,
          tvPhoneLabel, tvSendCode);
    }
    // This line is reached only through a break, so id still holds the id of the missing view;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
