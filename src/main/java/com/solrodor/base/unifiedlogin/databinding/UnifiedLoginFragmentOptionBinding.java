/*
 * Binds the option panel layout, a ConstraintLayout root with a RadioGroup, two RadioButtons and a
 * FrameLayout container, to typed public fields. Both inflate overloads inflate the layout and
 * then call bind, and a caller that already holds an inflated root can call bind directly. bind
 * looks up every child by id and returns one fully populated binding, or throws naming the first
 * id it could not find.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;

/**
 * 选项卡切换面板.
 */

public final class UnifiedLoginFragmentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout optionContainer;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton tabInner;

  @NonNull
  public final RadioButton tabOuter;

  /**
   * Private, so an instance exists only after bind has found all four views, and every field stays
   * non-null for the binding's life.
   */
  private UnifiedLoginFragmentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout optionContainer, @NonNull RadioGroup tabGroup,
      @NonNull RadioButton tabInner, @NonNull RadioButton tabOuter) {
    this.rootView = rootView;
    this.optionContainer = optionContainer;
    this.tabGroup = tabGroup;
    this.tabInner = tabInner;
    this.tabOuter = tabOuter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginFragmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginFragmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_login_fragment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginFragmentOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the first missing view
    // in this order; with tabInner and tabOuter both absent, tabInner is reported.
    missingId: {
      id = R.id.optionContainer;
      FrameLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabInner;
      RadioButton tabInner = ViewBindings.findChildViewById(rootView, id);
      if (tabInner == null) {
        break missingId;
      }

      id = R.id.tabOuter;
      RadioButton tabOuter = ViewBindings.findChildViewById(rootView, id);
      if (tabOuter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UnifiedLoginFragmentOptionBinding((ConstraintLayout) rootView, optionContainer,
          tabGroup, tabInner, tabOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
