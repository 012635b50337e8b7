/*
 * Binds R.layout.fragment_study into one object that holds a typed, non-null field for each of
 * twenty-six child views, plus the ConstraintLayout root. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind directly on a
 * view that is already inflated. bind looks up the child IDs one at a time in a fixed order. It
 * calls the constructor only when every lookup succeeds, so a built instance never holds a null
 * field. If any lookup fails, bind throws a NullPointerException that names the first ID it did
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.AppStateLayout;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class FragmentStudyBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts whatever view it receives to
     * ConstraintLayout, so a root of any other class fails.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout that is found by ID below the root. Like every field here, it is
     * set once in the constructor and never replaced.
     */
    @NonNull
    public final ConstraintLayout activityLayout;

    /**
     * ConstraintLayout Group helper. Setting a Group's visibility applies that visibility to the
     * views it references in the layout XML, so groupJoinNo, groupJoinYes and groupScheduleCount
     * switch whole sets of views rather than a single view.
     */
    @NonNull
    public final Group groupJoinNo;

    @NonNull
    public final Group groupJoinYes;

    @NonNull
    public final Group groupScheduleCount;

    /**
     * The image fields from ivArrow through ivSearch are all cast to AppCompatImageView in bind. A
     * view of another class at any of these IDs raises ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivBackCurrent;

    @NonNull
    public final AppCompatImageView ivCheckIn;

    @NonNull
    public final AppCompatImageView ivFilter;

    @NonNull
    public final AppCompatImageView ivHot;

    @NonNull
    public final AppCompatImageView ivJoin;

    @NonNull
    public final AppCompatImageView ivScheduleCount;

    @NonNull
    public final AppCompatImageView ivSearch;

    /**
     * lineView1 and lineView2 are bound as plain View with no cast, so any view class with these
     * IDs is accepted.
     */
    @NonNull
    public final View lineView1;

    @NonNull
    public final View lineView2;

    /**
     * Typed as the app's AppStateLayout. bind casts to that class, so the layout must declare that
     * class, or a subclass of it, at this ID.
     */
    @NonNull
    public final AppStateLayout stateLayout;

    /**
     * RecyclerView found by ID. Nothing in this class sets an adapter or a layout manager on it.
     */
    @NonNull
    public final RecyclerView studyRecycler;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final CustomerTextView tvActivityCheckInDay;

    @NonNull
    public final CustomerTextView tvActivityLook;

    /**
     * Despite the tv prefix that the text fields share, this field is an AppCompatImageView and
     * bind casts it as one. Code that treats it as a text view will not compile.
     */
    @NonNull
    public final AppCompatImageView tvActivityMoney;

    @NonNull
    public final CustomerTextView tvActivityTimeDown;

    @NonNull
    public final CustomerTextView tvActivityTitle;

    @NonNull
    public final CustomerTextView tvActivityTitleJoin;

    @NonNull
    public final CustomerTextView tvFilter;

    @NonNull
    public final CustomerTextView tvHotDay;

    @NonNull
    public final CustomerTextView tvScheduleCount;

    /**
     * Stores the root and the 26 children in the order of the parameters, which matches the order
     * of the fields. It checks nothing, so calling it directly skips the null checks that bind
     * performs.
     */
    public FragmentStudyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout activityLayout, @NonNull Group groupJoinNo, @NonNull Group groupJoinYes, @NonNull Group groupScheduleCount, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBackCurrent, @NonNull AppCompatImageView ivCheckIn, @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivHot, @NonNull AppCompatImageView ivJoin, @NonNull AppCompatImageView ivScheduleCount, @NonNull AppCompatImageView ivSearch, @NonNull View lineView1, @NonNull View lineView2, @NonNull AppStateLayout stateLayout, @NonNull RecyclerView studyRecycler, @NonNull ConstraintLayout topLayout, @NonNull CustomerTextView tvActivityCheckInDay, @NonNull CustomerTextView tvActivityLook, @NonNull AppCompatImageView tvActivityMoney, @NonNull CustomerTextView tvActivityTimeDown, @NonNull CustomerTextView tvActivityTitle, @NonNull CustomerTextView tvActivityTitleJoin, @NonNull CustomerTextView tvFilter, @NonNull CustomerTextView tvHotDay, @NonNull CustomerTextView tvScheduleCount) {
        this.rootView = rootView;
        this.activityLayout = activityLayout;
        this.groupJoinNo = groupJoinNo;
        this.groupJoinYes = groupJoinYes;
        this.groupScheduleCount = groupScheduleCount;
        this.ivArrow = ivArrow;
        this.ivBackCurrent = ivBackCurrent;
        this.ivCheckIn = ivCheckIn;
        this.ivFilter = ivFilter;
        this.ivHot = ivHot;
        this.ivJoin = ivJoin;
        this.ivScheduleCount = ivScheduleCount;
        this.ivSearch = ivSearch;
        this.lineView1 = lineView1;
        this.lineView2 = lineView2;
        this.stateLayout = stateLayout;
        this.studyRecycler = studyRecycler;
        this.topLayout = topLayout;
        this.tvActivityCheckInDay = tvActivityCheckInDay;
        this.tvActivityLook = tvActivityLook;
        this.tvActivityMoney = tvActivityMoney;
        this.tvActivityTimeDown = tvActivityTimeDown;
        this.tvActivityTitle = tvActivityTitle;
        this.tvActivityTitleJoin = tvActivityTitleJoin;
        this.tvFilter = tvFilter;
        this.tvHotDay = tvHotDay;
        this.tvScheduleCount = tvScheduleCount;
    }

    /**
     * Returns the root passed to bind, the view that contains all 26 bound children. The
     * ViewBinding interface requires this method.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, LayoutInflater has no container from which to build LayoutParams for the
     * root. The root's layout_* attributes therefore have no effect until the root is added to a
     * parent that gives it params.
     */
    @NonNull
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater so that the root gets LayoutParams of the parent's type,
     * but any attaching is done by hand after inflation.
     */
    @NonNull
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root. With true, LayoutInflater
        // would return parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_study, parent, false);
        // When attachToParent is true, parent must be non-null, or this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches each direct child of rootView together with that
     * child's descendants, but not rootView itself. It returns null when rootView is not a
     * ViewGroup. In that case the first lookup fails and the method throws for activityLayout.
     */
    @NonNull
    public static FragmentStudyBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so a failed check reports that view
        // and every later lookup is skipped. If ivHot is missing, id is R.id.ivHot when control
        // falls through to the throw.
        int id = R.id.activityLayout;
        // Each cast assumes that the view found at the ID has the declared class. A view of
        // another class fails here with ClassCastException, not with the missing-view message.
        ConstraintLayout activityLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.activityLayout);
        if (activityLayout != null) {
            id = R.id.groupJoinNo;
            Group groupJoinNo = (Group) ViewBindings.findChildViewById(rootView, R.id.groupJoinNo);
            if (groupJoinNo != null) {
                id = R.id.groupJoinYes;
                Group groupJoinYes = (Group) ViewBindings.findChildViewById(rootView, R.id.groupJoinYes);
                if (groupJoinYes != null) {
                    id = R.id.groupScheduleCount;
                    Group groupScheduleCount = (Group) ViewBindings.findChildViewById(rootView, R.id.groupScheduleCount);
                    if (groupScheduleCount != null) {
                        id = R.id.ivArrow;
                        AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
                        if (ivArrow != null) {
                            id = R.id.ivBackCurrent;
                            AppCompatImageView ivBackCurrent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivBackCurrent);
                            if (ivBackCurrent != null) {
                                id = R.id.ivCheckIn;
                                AppCompatImageView ivCheckIn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCheckIn);
                                if (ivCheckIn != null) {
                                    id = R.id.ivFilter;
                                    AppCompatImageView ivFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivFilter);
                                    if (ivFilter != null) {
                                        id = R.id.ivHot;
                                        AppCompatImageView ivHot = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivHot);
                                        if (ivHot != null) {
                                            id = R.id.ivJoin;
                                            AppCompatImageView ivJoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivJoin);
                                            if (ivJoin != null) {
                                                id = R.id.ivScheduleCount;
                                                AppCompatImageView ivScheduleCount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivScheduleCount);
                                                if (ivScheduleCount != null) {
                                                    id = R.id.ivSearch;
                                                    AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSearch);
                                                    if (ivSearch != null) {
                                                        id = R.id.lineView1;
                                                        // There is no cast here, unlike most lookups,
                                                        // because the field is typed View.
                                                        View lineView1 = ViewBindings.findChildViewById(rootView, R.id.lineView1);
                                                        if (lineView1 != null) {
                                                            id = R.id.lineView2;
                                                            View lineView2 = ViewBindings.findChildViewById(rootView, R.id.lineView2);
                                                            if (lineView2 != null) {
                                                                id = R.id.stateLayout;
                                                                // The lookup order is fixed and matches the order of
                                                                // the fields. When several views are absent, only
                                                                // the first one in this order is ever reported.
                                                                AppStateLayout stateLayout = (AppStateLayout) ViewBindings.findChildViewById(rootView, R.id.stateLayout);
                                                                if (stateLayout != null) {
                                                                    id = R.id.studyRecycler;
                                                                    RecyclerView studyRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.studyRecycler);
                                                                    if (studyRecycler != null) {
                                                                        id = R.id.topLayout;
                                                                        // topLayout and activityLayout are containers
                                                                        // themselves, but every lookup still starts from the
                                                                        // root's children. Views nested inside these
                                                                        // containers are found through the recursive
                                                                        // findViewById on each child.
                                                                        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.topLayout);
                                                                        if (topLayout != null) {
                                                                            id = R.id.tvActivityCheckInDay;
                                                                            CustomerTextView tvActivityCheckInDay = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvActivityCheckInDay);
                                                                            if (tvActivityCheckInDay != null) {
                                                                                id = R.id.tvActivityLook;
                                                                                CustomerTextView tvActivityLook = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvActivityLook);
                                                                                if (tvActivityLook != null) {
                                                                                    id = R.id.tvActivityMoney;
                                                                                    // This is the one field with a tv prefix that is
                                                                                    // cast to AppCompatImageView rather than
                                                                                    // CustomerTextView.
                                                                                    AppCompatImageView tvActivityMoney = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tvActivityMoney);
                                                                                    if (tvActivityMoney != null) {
                                                                                        id = R.id.tvActivityTimeDown;
                                                                                        CustomerTextView tvActivityTimeDown = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvActivityTimeDown);
                                                                                        if (tvActivityTimeDown != null) {
                                                                                            id = R.id.tvActivityTitle;
                                                                                            CustomerTextView tvActivityTitle = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvActivityTitle);
                                                                                            if (tvActivityTitle != null) {
                                                                                                id = R.id.tvActivityTitleJoin;
                                                                                                CustomerTextView tvActivityTitleJoin = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvActivityTitleJoin);
                                                                                                if (tvActivityTitleJoin != null) {
                                                                                                    id = R.id.tvFilter;
                                                                                                    CustomerTextView tvFilter = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvFilter);
                                                                                                    if (tvFilter != null) {
                                                                                                        id = R.id.tvHotDay;
                                                                                                        CustomerTextView tvHotDay = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvHotDay);
                                                                                                        if (tvHotDay != null) {
                                                                                                            id = R.id.tvScheduleCount;
                                                                                                            CustomerTextView tvScheduleCount = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvScheduleCount);
                                                                                                            if (tvScheduleCount != null) {
                                                                                                                // This is reached only when all 26 lookups returned
                                                                                                                // non-null. The cast of the root to ConstraintLayout
                                                                                                                // happens here, after the lookups, so a ViewGroup
                                                                                                                // root of another class that has every child present
                                                                                                                // fails with ClassCastException at this point.
                                                                                                                return new FragmentStudyBinding((ConstraintLayout) rootView, activityLayout, groupJoinNo, groupJoinYes, groupScheduleCount, ivArrow, ivBackCurrent, ivCheckIn, ivFilter, ivHot, ivJoin, ivScheduleCount, ivSearch, lineView1, lineView2, stateLayout, studyRecycler, topLayout, tvActivityCheckInDay, tvActivityLook, tvActivityMoney, tvActivityTimeDown, tvActivityTitle, tvActivityTitleJoin, tvFilter, tvHotDay, tvScheduleCount);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored int into a name of the form package:id/entry, such as
        // ...:id/tvHotDay when the tvHotDay lookup failed. It throws Resources.NotFoundException
        // if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means a caller never receives a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
