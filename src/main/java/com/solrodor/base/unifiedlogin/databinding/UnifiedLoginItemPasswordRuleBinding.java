/*
 * Holds typed references to the views of one password-rule row: a ConstraintLayout root containing
 * an ImageView and a TextView. Both inflate overloads end in bind, which looks up each child by
 * id. bind either returns an instance with every field set or throws, so callers never receive a
 * binding with a null view.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;

/**
 * 密码规则item
 */
public final class UnifiedLoginItemPasswordRuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView resultIv;

    @NonNull
    public final TextView ruleTv;

    private UnifiedLoginItemPasswordRuleBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView resultIv, @NonNull TextView ruleTv) {
        this.rootView = rootView;
        this.resultIv = resultIv;
        this.ruleTv = ruleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnifiedLoginItemPasswordRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedLoginItemPasswordRuleBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, so the parent only supplies layout
        // params; addView is then done explicitly, and attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.unified_login_item_password_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnifiedLoginItemPasswordRuleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block past the constructor. id still
        // holds the id of the lookup that failed, so the message names that view; for example, it
        // names ruleTv when resultIv was found.
        missingId:
        {
            id = R.id.resultIv;
            ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
            if (resultIv == null) {
                break missingId;
            }

            id = R.id.ruleTv;
            TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
            if (ruleTv == null) {
                break missingId;
            }

            // The cast requires the row's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new UnifiedLoginItemPasswordRuleBinding((ConstraintLayout) rootView, resultIv,
                    ruleTv);
        }
        // getResourceName turns the numeric id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
