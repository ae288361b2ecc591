/*
 * Builds a confirm/cancel dialog from the dlg_layout_util layout and shows it as soon as it is
 * constructed. Every other constructor delegates to the thirteen-argument one, which inflates the
 * layout, fills in the title, tip, content and button texts through initView, stretches the window
 * to the screen width and calls show(). Button clicks come back through onClick, go to
 * OnViewClickListener, and then the dialog dismisses itself unless clickDismiss was turned off. If
 * the Activity is already finishing, construction stops before any view is found, so the view
 * setters check for null.
 */
package com.sf.leafnet.loguploader.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sf.leafnet.loguploader.R;

/**
 * 公共弹窗
 */
public class TwoButtonDialog extends Dialog implements View.OnClickListener
{

	public Context context;

	private ImageView ivHelp;

	private Button btnCancel;

	private Button btnConfirm;

	private TextView tvTitle;

	private TextView tvContent;

	private TextView tvTip;

	private RelativeLayout mRlTitle;

	/**
	 * May be null; a click then only dismisses the dialog, provided clickDismiss is true.
	 */
	public OnViewClickListener listener;

	private String mTip;

	private LinearLayout mContainerLinearLayout;

	/**
	 * When true (the default), either button dismisses the dialog after the listener has run; only
	 * the bclickDismiss constructor can set it false.
	 */
	private boolean clickDismiss = true;

	private boolean bLeftTimer = false;

	private int nCount;

	public interface OnViewClickListener
	{
		abstract void onClick(int id, Dialog dialog); // 0 取消 1 确认
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String content)
	{
		this(context, listener, false, null, "", content, false, null, null, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content)
	{
		this(context, listener, false, title, "", content, false, null, null, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, boolean showHelp, String confirmBtText,
			String cancelBtText, View view, int viewHeight)
	{
		// The supplied view takes the place of the text content, so content is passed as empty.
		this(context, listener, false, title, "", "", showHelp, confirmBtText, cancelBtText, 0, false, view, viewHeight);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content, String confirmBtText)
	{
		this(context, listener, false, title, "", content, false, confirmBtText, null, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, SpannableString content, String confirmBtText)
	{
		// The delegate receives only the plain text, which it runs through Html.fromHtml; setting
		// the SpannableString again keeps its spans. tvContent is null when the Activity was
		// finishing.
		this(context, listener, false, title, "", content.toString(), false, confirmBtText, null, 0, false, null, 0);
		if (tvContent != null) {
			tvContent.setText(content);
		}
	}
	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, SpannableString content, String confirmBtText, String cancelBtText)
	{
		this(context, listener, false, title, "", content.toString(), false, confirmBtText, cancelBtText, 0, false, null, 0);
		if (tvContent != null) {
			tvContent.setText(content);
		}
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String content, boolean showHelp)
	{
		this(context, listener, false, null, "", content, showHelp, null, null, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content, boolean showHelp)
	{
		this(context, listener, false, title, "", content, showHelp, null, null, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content, boolean showHelp, String confirmBtText) {
		this(context, listener, false, title, "", content, showHelp, confirmBtText, null, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			boolean isCanTouchCancel, String content, boolean showHelp,
			String confirmBtText) {
		this(context, listener, isCanTouchCancel, "", "", content, showHelp, confirmBtText, null, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content, boolean showHelp,
			String confirmBtText, String cancelBtText) {
		this(context, listener, false, title, "", content, showHelp, confirmBtText, cancelBtText, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String tip, String content, boolean showHelp,
			String confirmBtText, String cancelBtText) {
		this(context, listener, false, title, tip, content, showHelp, confirmBtText, cancelBtText, 0, false, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content, boolean showHelp,
			String confirmBtText, String cancelBtText, int count, boolean bLeftTimer) {
		this(context, listener, false, title, "", content, showHelp, confirmBtText, cancelBtText, count, bLeftTimer, null, 0);
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content, boolean showHelp,
			String confirmBtText, String cancelBtText, boolean bclickDismiss) {
		this(context, listener, false, title, "", content, showHelp, confirmBtText, cancelBtText, 0, false, null, 0);
		// Assigned after delegation, when the dialog is already showing; this works because
		// clickDismiss is read only when a button is clicked.
		clickDismiss = bclickDismiss;
	}

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content, boolean showHelp,
			String confirmBtText, int count)
	{
		this(context, listener, false, title, "", content, showHelp, confirmBtText, null, count, false, null, 0);
	}
	

	public TwoButtonDialog(Context context, OnViewClickListener listener,
			String title, String content, boolean showHelp,
			String confirmBtText,int count, View view, int viewHeight)
	{
		this(context, listener, false, title, "", content, showHelp, confirmBtText, null, count, false, view, viewHeight);
	}

	public void showTitleHelp() {
		if (ivHelp != null) {
    		ivHelp.setVisibility(View.VISIBLE);
    	}
	}

	public void setHelpListener(View.OnClickListener listener) {
		if (ivHelp != null) {
    		ivHelp.setOnClickListener(listener);
    	}
	}

	/**
	 * Replaces the CENTER gravity set in the constructor with CENTER_VERTICAL and applies it to
	 * the window.
	 */
	public void setGravityVertical() {
		WindowManager.LayoutParams lParams = getWindow().getAttributes();
		lParams.gravity = Gravity.CENTER_VERTICAL;
		onWindowAttributesChanged(lParams);
	}

	/**
	 * Needs an Activity as context, since the cast throws ClassCastException for any other
	 * Context. If the Activity is finishing, it returns right after super, which leaves every view
	 * field null and the dialog unshown.
	 */
	public TwoButtonDialog(Context context, OnViewClickListener listener,
                           boolean isCanTouchCancel, String title, String tip, String content, boolean showHelp,
                           String confirmBtText, String cancelBtText, int count, boolean bLeftTimer, View view, int viewHeight)
	{
		super(context, R.style.normal_dialog);
		if (((Activity)context).isFinishing()) {
			return;
		}
		
		this.context = context;
		this.listener = listener;
		this.bLeftTimer = bLeftTimer;
		View view1 = View.inflate(context, R.layout.dlg_layout_util, null);

		initView(view1, title, tip, content, showHelp, confirmBtText, cancelBtText, count, view, viewHeight);

		// The gravity is applied now; the width set below on the same lParams takes effect through
		// setAttributes.
		WindowManager.LayoutParams lParams = getWindow().getAttributes();
		lParams.gravity = Gravity.CENTER;
		onWindowAttributesChanged(lParams);
		setContentView(view1);
		// One flag drives both outside-touch and back-key cancelling, so with false neither of
		// them closes the dialog.
		setCanceledOnTouchOutside(isCanTouchCancel);
		setCancelable(isCanTouchCancel);

		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		if (null != windowManager) {
			Display defaultDisplay = windowManager.getDefaultDisplay();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			defaultDisplay.getMetrics(displayMetrics);

			int screenWidth = displayMetrics.widthPixels;
			// The width is the full display width in pixels, e.g. 1080 on a 1080x1920 screen;
			// without a WindowManager the theme's width stays.
			lParams.width = screenWidth;
		}

		getWindow().setWindowAnimations(R.style.dialog_base_animation);
		getWindow().setAttributes(lParams);
		// Callers get back a dialog that is already visible, so later setters change views that
		// are on screen.
		show();
	}

	public void setLeftButtonTextSize(int unit, int size){
		if (btnCancel != null){
			btnCancel.setTextSize(unit, size);
		}
	}

	public void setRightButtonTextSize(int unit, int size){
		if (btnConfirm != null){
			btnConfirm.setTextSize(unit, size);
		}
	}

	/**
	 * call this function
	 * after create the instance of TwoButtonDialog
	 */
	public void setContentMultiLine() {
		// This is null when construction stopped on a finishing Activity.
		if (tvContent == null) {
			return;
		}
		tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
		{
			@Override
			public boolean onPreDraw()
			{
				// Runs before every draw and is never removed, so the gravity follows the current
				// line count: one line is centered, two or more align left. Returning true lets
				// the draw go ahead.
				if (tvContent.getLineCount() == 1) {
					tvContent.setGravity(Gravity.CENTER);//设置为居中

				}else {
					tvContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);//默认靠左
				}
				return true;
			}
		});
	}

	private void initView(View view, String title, String tip, String content,
			boolean showHelp, String confirmBtText, String cancelBtText, int count,
						  View mainContentView, int viewHeight)
	{
		btnCancel = (Button) view.findViewById(R.id.btnCancel);
		mRlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
		btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
		tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		tvContent = (TextView) view.findViewById(R.id.tvContent);
		tvTip = (TextView) view.findViewById(R.id.tvTip);
		mContainerLinearLayout = (LinearLayout) view.findViewById(R.id.content_linear);
		// The looked-up views are used without null checks, so a layout lacking tvContent, tvTitle
		// or either button fails with a NullPointerException.
		tvContent.setTypeface(null, Typeface.NORMAL);
		// Lets content longer than the view scroll inside the TextView.
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

		if (mainContentView != null) {
			// A supplied view takes the full container width and viewHeight in pixels (0 gives it
			// no height), and the text content is hidden.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
			mContainerLinearLayout.addView(mainContentView, params);
			tvContent.setVisibility(View.GONE);
		}

		// Both branches show the title; an empty or null title keeps the text the layout gives it.
		if (TextUtils.isEmpty(title)) {
			tvTitle.setVisibility(View.VISIBLE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
		}

		// The tip line under the content shows only when a tip is given.
		if (!TextUtils.isEmpty(tip)) {
			tvTip.setVisibility(View.VISIBLE);
			tvTip.setText(tip);
		}
		if (!TextUtils.isEmpty(content)) {
			// Content is parsed as HTML, so tags such as <b> render as styling, and a literal '<'
			// or '&' needs escaping.
			tvContent.setText(Html.fromHtml(content));
		}
		// Empty or null button texts leave the layout's default labels.
		if (!TextUtils.isEmpty(confirmBtText)) {
			btnConfirm.setText(confirmBtText);
		}
		if (!TextUtils.isEmpty(cancelBtText)) {
			btnCancel.setText(cancelBtText);
		}

		// Both buttons go to onClick below, which tells them apart by view id.
		btnCancel.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
	}

	public void setContentColor(int color) {
		if (tvContent != null) {
			tvContent.setTextColor(color);
		}
	}

	public void setTitleText(String text){
		// Hides the content view, then sets the title as plain text, unlike setTitle, which parses
		// HTML.
		if (tvContent != null) {
			tvContent.setVisibility(View.GONE);
		}
		if (tvTitle != null) {
			tvTitle.setText(text);
		}
	}

	@Override
	public void onClick(View v)
	{
		// The listener runs before dismiss, so it can still read the dialog's views; when
		// clickDismiss is false it receives the dialog so it can close it itself.
		if (v.getId() == R.id.btnCancel) {
			if (listener != null) {
				listener.onClick(0, this);
			}

			if (clickDismiss) {
				dismiss();
			}
		}
		if (v.getId() == R.id.btnConfirm) {
			if (listener != null) {
				listener.onClick(1, this);
			}

			if (clickDismiss) {
				dismiss();
			}
		}
	}


	/**
	 * 设置编辑内容
	 */
	public void setContent(String payTypeStr) {
		if (tvContent != null) {
			// Replaces the content set at construction as plain text, without the HTML parsing the
			// constructor applies.
			tvContent.setText(payTypeStr);
		}
	}

	public void setContentPadding(int left, int top, int right, int bottom) {
		if (tvContent != null) {
			tvContent.setPadding(left, top, right, bottom);
		}
	}

    public void setTitle(String title) {
		if (tvTitle != null) {
			// Parsed as HTML, like the constructor's content.
			tvTitle.setText(Html.fromHtml(title));
		}
	}

    public void setConfirmBtText(String title){
    	if (btnConfirm != null) {
			// Parsed as HTML, whereas the constructor sets the confirm label as plain text.
			btnConfirm.setText(Html.fromHtml(title));
		}
	}
}
