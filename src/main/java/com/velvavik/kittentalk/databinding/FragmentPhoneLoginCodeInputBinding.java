/*
 * Gives typed access to the views of R.layout.fragment_phone_login_code_input: the
 * ConstraintLayout root, four CustomerTextView children and one VerificationView child. Both
 * inflate overloads end in bind, and bind can also be called on a view that is already inflated.
 * bind looks up the five child IDs one at a time in a fixed order. It builds an instance only when
 * every lookup succeeds, so no field of a built binding is null. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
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
import com.velvavik.kittentalk.view.VerificationView;

public final class FragmentPhoneLoginCodeInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomerTextView tvPhoneInputTitle;

    @NonNull
    public final CustomerTextView tvSendCodeAgain;

    @NonNull
    public final CustomerTextView tvSendCodeDesc;

    @NonNull
    public final CustomerTextView tvSendCodeTime;

    @NonNull
    public final VerificationView verificationView;

    public FragmentPhoneLoginCodeInputBinding(@NonNull ConstraintLayout rootView, @NonNull CustomerTextView tvPhoneInputTitle, @NonNull CustomerTextView tvSendCodeAgain, @NonNull CustomerTextView tvSendCodeDesc, @NonNull CustomerTextView tvSendCodeTime, @NonNull VerificationView verificationView) {
        this.rootView = rootView;
        this.tvPhoneInputTitle = tvPhoneInputTitle;
        this.tvSendCodeAgain = tvSendCodeAgain;
        this.tvSendCodeDesc = tvSendCodeDesc;
        this.tvSendCodeTime = tvSendCodeTime;
        this.verificationView = verificationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPhoneLoginCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneLoginCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root rather than parent, which is
        // the view bind must search; parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_phone_login_code_input, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneLoginCodeInputBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so a failed check reports that view. If
        // tvSendCodeDesc is missing, id is R.id.tvSendCodeDesc, the later lookups are skipped, and
        // the throw below names it.
        int id = R.id.tvPhoneInputTitle;
        CustomerTextView tvPhoneInputTitle = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvPhoneInputTitle);
        if (tvPhoneInputTitle != null) {
            id = R.id.tvSendCodeAgain;
            CustomerTextView tvSendCodeAgain = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvSendCodeAgain);
            if (tvSendCodeAgain != null) {
                id = R.id.tvSendCodeDesc;
                CustomerTextView tvSendCodeDesc = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvSendCodeDesc);
                if (tvSendCodeDesc != null) {
                    id = R.id.tvSendCodeTime;
                    CustomerTextView tvSendCodeTime = (CustomerTextView) ViewBindings.findChildViewById(rootView, R.id.tvSendCodeTime);
                    if (tvSendCodeTime != null) {
                        id = R.id.verificationView;
                        VerificationView verificationView = (VerificationView) ViewBindings.findChildViewById(rootView, R.id.verificationView);
                        if (verificationView != null) {
                            // This is reached only after all five lookups return non-null. The
                            // root is cast here, after the lookups, so a root that is not a
                            // ConstraintLayout fails with ClassCastException at this point.
                            return new FragmentPhoneLoginCodeInputBinding((ConstraintLayout) rootView, tvPhoneInputTitle, tvSendCodeAgain, tvSendCodeDesc, tvSendCodeTime, verificationView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int into a name of the form package:id/entry, such as
        // ...:id/tvSendCodeTime, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
