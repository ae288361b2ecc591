/*
 * Wraps a verify-code input item whose layout root is itself a BackspaceEditText, so the binding
 * holds no child views and getRoot returns that edit text; both inflate overloads funnel into
 * bind.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrodor.base.unifiedlogin.R;
import com.solrodor.base.unifiedlogin.widget.BackspaceEditText;

/**
 * 验证码输入Item
 */
public final class UnifiedLoginItemVerifyCodeBinding implements ViewBinding {
    @NonNull
    private final BackspaceEditText rootView;

    private UnifiedLoginItemVerifyCodeBinding(@NonNull BackspaceEditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BackspaceEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static UnifiedLoginItemVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedLoginItemVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the parent only supplies layout params; when
        // attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.unified_login_item_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnifiedLoginItemVerifyCodeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a BackspaceEditText.
        return new UnifiedLoginItemVerifyCodeBinding((BackspaceEditText) rootView);
    }
}
