/*
 * Connects the activity_chat layout to typed view fields. The two inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up each required descendant
 * by id and hands all of them to the constructor, which only stores them. bind can also be called
 * on its own for a tree that is already inflated. If any required view is absent, bind throws
 * before any object is built, so a binding either holds every field or does not exist, and getRoot
 * then returns the outer ConstraintLayout for the caller to display or attach.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;
import com.velvavik.kittentalk.view.wave.WaveRendererView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of one inflated layout; it has no other state, and all
 * fields are set once in the constructor and never reassigned.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's outermost view, stored with its ConstraintLayout type because bind casts the
   * passed root to that type before constructing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerContentLayout;

  @NonNull
  public final ProgressBar answerLoading;

  @NonNull
  public final LinearLayout answerLoadingLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout chatAnswerLayout;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final View contentLine;

  /**
   * A ConstraintLayout Group holds no views itself: it references sibling views by id so that
   * setting its visibility applies to all of them at once.
   */
  @NonNull
  public final Group groupTask;

  @NonNull
  public final Group groupVoiceInput;

  @NonNull
  public final Group groupVoiceNormal;

  @NonNull
  public final AppCompatImageView ivAnswerClose;

  @NonNull
  public final AppCompatImageView ivAnswerTrans;

  @NonNull
  public final AppCompatImageView ivAnswerVoice;

  @NonNull
  public final AppCompatImageView ivAskTutu;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChatSetting;

  @NonNull
  public final AppCompatImageView ivTaskNext;

  @NonNull
  public final AppCompatImageView ivTaskPer;

  @NonNull
  public final AppCompatImageView ivVoiceCancel;

  @NonNull
  public final AppCompatImageView ivVoiceSure;

  @NonNull
  public final View line;

  /**
   * SmartRefreshLayout is a third-party pull-to-refresh container; this field only exposes the
   * instance found in the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout taskCompleteChildLayout;

  @NonNull
  public final ConstraintLayout taskCompleteLayout;

  @NonNull
  public final View taskCompleteLine;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final View taskLine;

  @NonNull
  public final ConstraintLayout taskTipsLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * A Barrier is a virtual helper that sits at the outermost edge of the views it references, so
   * constraints against it follow whichever of them extends furthest.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final View transLine;

  @NonNull
  public final AppCompatTextView tvAiTips;

  @NonNull
  public final CustomerTextView tvAnswerLabel;

  @NonNull
  public final CustomerTextView tvAnswerTrans;

  @NonNull
  public final CustomerTextView tvAskAnswer;

  @NonNull
  public final CustomerTextView tvChatContent;

  @NonNull
  public final CustomerTextView tvChatCount;

  @NonNull
  public final CustomerTextView tvCurrentTaskIndex;

  @NonNull
  public final CustomerTextView tvTaskName;

  @NonNull
  public final CustomerTextView tvTaskTips;

  @NonNull
  public final CustomerTextView tvTaskTipsLabel;

  @NonNull
  public final CustomerTextView tvTitle;

  @NonNull
  public final LinearLayout voiceStartLayout;

  @NonNull
  public final WaveRendererView waveLineView;

  public ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerContentLayout, @NonNull ProgressBar answerLoading,
      @NonNull LinearLayout answerLoadingLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout chatAnswerLayout, @NonNull RecyclerView chatRecycler,
      @NonNull View contentLine, @NonNull Group groupTask, @NonNull Group groupVoiceInput,
      @NonNull Group groupVoiceNormal, @NonNull AppCompatImageView ivAnswerClose,
      @NonNull AppCompatImageView ivAnswerTrans, @NonNull AppCompatImageView ivAnswerVoice,
      @NonNull AppCompatImageView ivAskTutu, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivChatSetting, @NonNull AppCompatImageView ivTaskNext,
      @NonNull AppCompatImageView ivTaskPer, @NonNull AppCompatImageView ivVoiceCancel,
      @NonNull AppCompatImageView ivVoiceSure, @NonNull View line,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout taskCompleteChildLayout,
      @NonNull ConstraintLayout taskCompleteLayout, @NonNull View taskCompleteLine,
      @NonNull ConstraintLayout taskLayout, @NonNull View taskLine,
      @NonNull ConstraintLayout taskTipsLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull Barrier topBarrier, @NonNull View transLine, @NonNull AppCompatTextView tvAiTips,
      @NonNull CustomerTextView tvAnswerLabel, @NonNull CustomerTextView tvAnswerTrans,
      @NonNull CustomerTextView tvAskAnswer, @NonNull CustomerTextView tvChatContent,
      @NonNull CustomerTextView tvChatCount, @NonNull CustomerTextView tvCurrentTaskIndex,
      @NonNull CustomerTextView tvTaskName, @NonNull CustomerTextView tvTaskTips,
      @NonNull CustomerTextView tvTaskTipsLabel, @NonNull CustomerTextView tvTitle,
      @NonNull LinearLayout voiceStartLayout, @NonNull WaveRendererView waveLineView) {
    this.rootView = rootView;
    this.answerContentLayout = answerContentLayout;
    this.answerLoading = answerLoading;
    this.answerLoadingLayout = answerLoadingLayout;
    this.bottomLayout = bottomLayout;
    this.chatAnswerLayout = chatAnswerLayout;
    this.chatRecycler = chatRecycler;
    this.contentLine = contentLine;
    this.groupTask = groupTask;
    this.groupVoiceInput = groupVoiceInput;
    this.groupVoiceNormal = groupVoiceNormal;
    this.ivAnswerClose = ivAnswerClose;
    this.ivAnswerTrans = ivAnswerTrans;
    this.ivAnswerVoice = ivAnswerVoice;
    this.ivAskTutu = ivAskTutu;
    this.ivBack = ivBack;
    this.ivChatSetting = ivChatSetting;
    this.ivTaskNext = ivTaskNext;
    this.ivTaskPer = ivTaskPer;
    this.ivVoiceCancel = ivVoiceCancel;
    this.ivVoiceSure = ivVoiceSure;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.taskCompleteChildLayout = taskCompleteChildLayout;
    this.taskCompleteLayout = taskCompleteLayout;
    this.taskCompleteLine = taskCompleteLine;
    this.taskLayout = taskLayout;
    this.taskLine = taskLine;
    this.taskTipsLayout = taskTipsLayout;
    this.titleLayout = titleLayout;
    this.topBarrier = topBarrier;
    this.transLine = transLine;
    this.tvAiTips = tvAiTips;
    this.tvAnswerLabel = tvAnswerLabel;
    this.tvAnswerTrans = tvAnswerTrans;
    this.tvAskAnswer = tvAskAnswer;
    this.tvChatContent = tvChatContent;
    this.tvChatCount = tvChatCount;
    this.tvCurrentTaskIndex = tvCurrentTaskIndex;
    this.tvTaskName = tvTaskName;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTipsLabel = tvTaskTipsLabel;
    this.tvTitle = tvTitle;
    this.voiceStartLayout = voiceStartLayout;
    this.waveLineView = waveLineView;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout instead of the
   * interface's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from and drops
   * the root's own layout_ attributes; use the three-argument form when those matter.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching, because inflate with true returns the
    // parent instead of the new root, and bind needs the root itself; the parent, when given, is
    // used only to build correct layout params.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Precondition: attachToParent true with a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order and stops at the first one that is missing. For example,
   * if the layout lacked answerLoading, the search would stop after answerContentLayout was found,
   * id would still hold R.id.answerLoading, and the exception would name that entry. A view that
   * exists but has the wrong class fails with ClassCastException at its assignment, not with the
   * missing-id message.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id that
    // failed, for use in the error message.
    int id;
    // The labeled block works as a single exit: every failed lookup breaks out past the return and
    // falls into the throw after the block, which avoids repeating the error code in every check.
    missingId: {
      id = R.id.answerContentLayout;
      // findChildViewById returns a generic type, so the assignment inserts a cast to the declared
      // class; the lookup searches the root's descendants.
      ConstraintLayout answerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerContentLayout == null) {
        break missingId;
      }

      id = R.id.answerLoading;
      ProgressBar answerLoading = ViewBindings.findChildViewById(rootView, id);
      if (answerLoading == null) {
        break missingId;
      }

      id = R.id.answerLoadingLayout;
      LinearLayout answerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatAnswerLayout;
      ConstraintLayout chatAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatAnswerLayout == null) {
        break missingId;
      }

      id = R.id.chatRecycler;
      // Only the RecyclerView instance is bound; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.contentLine;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.groupTask;
      // Groups are looked up like ordinary views because ConstraintLayout helpers are View
      // subclasses with their own ids.
      Group groupTask = ViewBindings.findChildViewById(rootView, id);
      if (groupTask == null) {
        break missingId;
      }

      id = R.id.groupVoiceInput;
      Group groupVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceInput == null) {
        break missingId;
      }

      id = R.id.groupVoiceNormal;
      Group groupVoiceNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceNormal == null) {
        break missingId;
      }

      id = R.id.ivAnswerClose;
      AppCompatImageView ivAnswerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerClose == null) {
        break missingId;
      }

      id = R.id.ivAnswerTrans;
      AppCompatImageView ivAnswerTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTrans == null) {
        break missingId;
      }

      id = R.id.ivAnswerVoice;
      AppCompatImageView ivAnswerVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerVoice == null) {
        break missingId;
      }

      id = R.id.ivAskTutu;
      AppCompatImageView ivAskTutu = ViewBindings.findChildViewById(rootView, id);
      if (ivAskTutu == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChatSetting;
      AppCompatImageView ivChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSetting == null) {
        break missingId;
      }

      id = R.id.ivTaskNext;
      AppCompatImageView ivTaskNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskNext == null) {
        break missingId;
      }

      id = R.id.ivTaskPer;
      AppCompatImageView ivTaskPer = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPer == null) {
        break missingId;
      }

      id = R.id.ivVoiceCancel;
      AppCompatImageView ivVoiceCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCancel == null) {
        break missingId;
      }

      id = R.id.ivVoiceSure;
      AppCompatImageView ivVoiceSure = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSure == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The library's refresh container is located by id the same way; its type is checked only by
      // the cast on assignment.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.taskCompleteChildLayout;
      ConstraintLayout taskCompleteChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteChildLayout == null) {
        break missingId;
      }

      id = R.id.taskCompleteLayout;
      ConstraintLayout taskCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteLayout == null) {
        break missingId;
      }

      id = R.id.taskCompleteLine;
      View taskCompleteLine = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteLine == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.taskLine;
      View taskLine = ViewBindings.findChildViewById(rootView, id);
      if (taskLine == null) {
        break missingId;
      }

      id = R.id.taskTipsLayout;
      ConstraintLayout taskTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTipsLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      // Barrier, like Group, is a ConstraintLayout helper view and must be present in the tree to
      // be found.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.transLine;
      View transLine = ViewBindings.findChildViewById(rootView, id);
      if (transLine == null) {
        break missingId;
      }

      id = R.id.tvAiTips;
      AppCompatTextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tvAnswerLabel;
      // The same id lookup works for the app's own CustomerTextView, which is also a View
      // subclass.
      CustomerTextView tvAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLabel == null) {
        break missingId;
      }

      id = R.id.tvAnswerTrans;
      CustomerTextView tvAnswerTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTrans == null) {
        break missingId;
      }

      id = R.id.tvAskAnswer;
      CustomerTextView tvAskAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAnswer == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      CustomerTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      CustomerTextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvCurrentTaskIndex;
      CustomerTextView tvCurrentTaskIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTaskIndex == null) {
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

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceStartLayout;
      LinearLayout voiceStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceStartLayout == null) {
        break missingId;
      }

      id = R.id.waveLineView;
      // Last lookup; after it, every local is known to be non-null, so the constructor call below
      // receives no null argument.
      WaveRendererView waveLineView = ViewBindings.findChildViewById(rootView, id);
      if (waveLineView == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout; a tree whose outer view has another class fails
      // here with ClassCastException even though every child was found.
      return new ActivityChatBinding((ConstraintLayout) rootView, answerContentLayout, answerLoading,
          answerLoadingLayout, bottomLayout, chatAnswerLayout, chatRecycler, contentLine,
          groupTask, groupVoiceInput, groupVoiceNormal, ivAnswerClose, ivAnswerTrans,
          ivAnswerVoice, ivAskTutu, ivBack, ivChatSetting, ivTaskNext, ivTaskPer, ivVoiceCancel,
          ivVoiceSure, line, refreshLayout, taskCompleteChildLayout, taskCompleteLayout,
          taskCompleteLine, taskLayout, taskLine, taskTipsLayout, titleLayout, topBarrier,
          transLine, tvAiTips, tvAnswerLabel, tvAnswerTrans, tvAskAnswer, tvChatContent,
          tvChatCount, tvCurrentTaskIndex, tvTaskName, tvTaskTips, tvTaskTipsLabel, tvTitle,
          voiceStartLayout, waveLineView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException with the resource name, ending bind without
    // returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
