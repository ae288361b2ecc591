/*
 * Base activity for hosting a plugin view: onCreate sets a fixed container layout, then initView
 * finds the container frame and wires a nav bar and a bottom-sheet menu. The nav bar's close
 * button finishes the activity and its more button opens the sheet. In the sheet, the about button
 * toasts the host and plugin versions from the two abstract methods, and the other three buttons
 * toast a not-supported message. The lifecycle overrides only call through to super.
 */
package com.elmelix.unite.arch.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elmelix.sfac.R;

public abstract class BasePluginActivity extends AppCompatActivity {
    /**
     * Set in initView; null before onCreate reaches it.
     */
    public FrameLayout reactContainer;
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp_react_container);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initNavBar() {
        LayoutInflater inflater = getLayoutInflater();
        // This inflates a separate copy of the layout that is never attached, and the margin below
        // applies only to that copy.
        View navHeader = inflater.inflate(R.layout.activity_mp_react_container, null);
        int statusBarHeight = getStatusBarHeight();
        // The top margin equals the status bar height, for example 72 px gives topMargin 72.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = statusBarHeight;
        navHeader.setLayoutParams(params);
        // The click targets are looked up in the activity's own content view via findViewById, not
        // in navHeader.
        findViewById(R.id.fbox_tabbar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.fbox_tabbar_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created in initBottomBar after this listener is set, but before
                // any click can run it.
                bottomSheetDialog.show();
            }
        });
    }

    private void initBottomBar() {
        bottomSheetDialog = new BottomSheetDialog(this);
        LayoutInflater inflater = getLayoutInflater();
        View bottomView = inflater.inflate(R.layout.bottom_menu_layout, null);
        bottomSheetDialog.setContentView(bottomView);
        bottomView.findViewById(R.id.ib_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(BasePluginActivity.this, "丰盒版本:" + getFBoxVersion() + "\n插件版本:" + getPluginVersion(), Toast.LENGTH_SHORT).show();
            }
        });
        bottomView.findViewById(R.id.ib_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(BasePluginActivity.this, "暂不支持!", Toast.LENGTH_SHORT).show();
            }
        });
        bottomView.findViewById(R.id.ib_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(BasePluginActivity.this, "暂不支持!", Toast.LENGTH_SHORT).show();
            }
        });
        bottomView.findViewById(R.id.ib_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(BasePluginActivity.this, "暂不支持!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * initNavBar runs before initBottomBar; a subclass override that skips super leaves
     * reactContainer and bottomSheetDialog null.
     */
    protected void initView() {
        reactContainer = (FrameLayout) findViewById(R.id.react_native_container);
        initNavBar();
        initBottomBar();
    }

    public int getStatusBarHeight() {
        // Looks up the framework dimension by name; getIdentifier returns 0 when it is absent, and
        // 0 is then returned as the height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public abstract String getFBoxVersion();

    public abstract String getPluginVersion();


}
