/*
 * Builds styled text for Android TextViews by wrapping a string in a SpannableString and attaching
 * size, color or image spans over half-open index ranges, then either setting the result on the
 * view or returning it to the caller. Each call makes a fresh SpannableString, so spans never
 * carry over from one call to the next. The underline and strike-through helpers instead change
 * the view's paint flags, which stay on the view until changed again.
 */
package com.elmelix.unite.comui.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class CustomTextViewUtil {

	private CustomTextViewUtil() {
	}

	/**
	 * Colors the whole view with color1, then shrinks the characters from start up to end
	 * (exclusive) to 80% and recolors them with color; for text "Total 99", start 6 and end 8
	 * style only "99". Indices outside the text make setSpan throw.
	 */
	public static void setCustomTextColor(TextView tv, String text, int color,
			int color1, int start, int end) {
		tv.setTextColor(color1);
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new RelativeSizeSpan(0.8f), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(color), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv.setText(sp);

	}

	public static void setCustomTextSize(TextView view, String text, int start,
			int end) {
		SpannableString styledText = new SpannableString(text);
		styledText.setSpan(new RelativeSizeSpan(0.8f), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(styledText);
	}

	/**
	 * Unlike the setters, this styles the entire string, with a background color and double size
	 * from 0 to text.length(), and returns it for the caller to place.
	 */
	public static CharSequence getCustomTextSizeAndColor(String text, int color) {
		SpannableString styledText = new SpannableString(text);
		styledText.setSpan(new BackgroundColorSpan(color), 0, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		styledText.setSpan(new RelativeSizeSpan(2f), 0, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return styledText;
	}

	public static void setCustomTextForeGroundColor(TextView tv, String text,
			int color, int start, int end) {
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new ForegroundColorSpan(color), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(sp);
	}

	public static void setCustomTextForeGroundColor(TextView tv, String text,
			int colorOne, int start, int end, int colorTwo, int start1, int end1) {
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new ForegroundColorSpan(colorOne), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(colorTwo), start1, end1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(sp);
	}

	/**
	 * Same range handling as setCustomTextColor, but it enlarges the range to 150% instead of
	 * shrinking it and leaves the rest of the text in the view's current color.
	 */
	public static void setCustomTextColorAndSize(TextView tv, String text,
			int color, int start, int end) {
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new RelativeSizeSpan(1.5f), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(color), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(sp);
	}

	public static CharSequence getCustomTextAndImg(Context context,
			CharSequence text, int res) {

		// The bounds step below is needed because an ImageSpan draws the drawable inside its
		// bounds, and those start out empty, so nothing would show.
		Drawable drawable = context.getResources().getDrawable(res);
		// drawale需要设置图片边界
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		// A space is appended so the image can take over its own final character; the span covers
		// only that last index, leaving the caller's text untouched before it.
		SpannableString sp = new SpannableString(text + " ");
		sp.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
				sp.length() - 1, sp.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	public static void setCustomTextUnderLine(TextView tv) {
		// setFlags replaces every paint flag at once, so anti-aliasing is switched back on
		// afterwards, and a strike-through set earlier is dropped.
		tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv.getPaint().setAntiAlias(true);
	}

	public static void setCustomTextStrikeThru(TextView tv) {
		tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tv.getPaint().setAntiAlias(true);
	}
}
