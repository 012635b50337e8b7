/*
 * Binds the adapter_chat_task layout: a ConstraintLayout root holding a taskTipsLayout container
 * and three CustomerTextView fields. Both inflate overloads end in bind, which looks up the four
 * children by id in order and returns the holder only when all are found, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterChatTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up as a child of the root, so it is a distinct ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout taskTipsLayout;

  @NonNull
  public final CustomerTextView tvTaskName;

  @NonNull
  public final CustomerTextView tvTaskTips;

  @NonNull
  public final CustomerTextView tvTaskTipsLabel;

  public AdapterChatTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout taskTipsLayout, @NonNull CustomerTextView tvTaskName,
      @NonNull CustomerTextView tvTaskTips, @NonNull CustomerTextView tvTaskTipsLabel) {
    this.rootView = rootView;
    this.taskTipsLayout = taskTipsLayout;
    this.tvTaskName = tvTaskName;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTipsLabel = tvTaskTipsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds the returned root to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_chat_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If tvTaskName is missing, the block exits with id equal to R.id.tvTaskName and neither tips
    // view is looked up.
    missingId: {
      id = R.id.taskTipsLayout;
      ConstraintLayout taskTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTipsLayout == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      CustomerTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskTips;
      CustomerTextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tvTaskTipsLabel;
      CustomerTextView tvTaskTipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTipsLabel == null) {
        break missingId;
      }

      return new AdapterChatTaskBinding((ConstraintLayout) rootView, taskTipsLayout, tvTaskName,
          tvTaskTips, tvTaskTipsLabel);
    }
    // getResourceName yields a package:type/name string, which the message appends after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
