/*
 * A ScrollView that tells a listener whether it sits at the bottom of its content, and hands
 * vertical gestures between itself and an enclosing DragLayout. A press stops that ancestor from
 * intercepting, and a release allows it again. Once scrolled to the bottom, a finger moving more
 * than 50 px upward lets the ancestor intercept, while one moving more than 50 px downward blocks
 * it again.
 */
package com.elmelix.unite.comui.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

public class ScrollBottomScrollView extends ScrollView {

	
	/**
	 * Counts consecutive scroll changes at the bottom; only the first of them notifies the
	 * listener and releases the ancestor.
	 */
	private int _calCount;

	public ScrollBottomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 注册监听
	 * @param listener
	 */
	public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener){
		_listener = listener;
	}
	
	/**
	 * 反注册
	 */
	public void unRegisterOnScrollViewScrollToBottom(){
		_listener = null;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		View contentView = getChildAt(0);

		// The view is at the bottom when content height equals scrollY plus view height, for
		// example 3000 = 2000 + 1000. Every scroll change away from the bottom reports false and
		// sets isIntercept again.
		if (contentView.getHeight() == (getScrollY() + getHeight())) {
			
			_calCount++;
			if(_calCount == 1){
				if (_listener != null)
					_listener.srollToBottom(true);
				getDragLayout(getParent()).requestDisallowInterceptTouchEvent(false);
				isIntercept =false;
			}
		}else{
			_calCount = 0;
			if(null!= _listener)
				_listener.srollToBottom(false);
			
				isIntercept =true;
			
		}
	}

	private OnScrollBottomListener _listener;

	/**
	 * False only while at the bottom; onTouchEvent measures finger travel only then.
	 */
	boolean isIntercept = true;

	public interface OnScrollBottomListener {
		void srollToBottom(boolean isBottom);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down point is kept here too, since a child that takes the touch keeps it from onTouchEvent.
			x1 = ev.getX();
			y1 = ev.getY();
			// 告诉父View和祖父系View，你们的别来干扰我，这些Touch事件你们都不要管，都交给我自己处理
			getDragLayout(getParent()).requestDisallowInterceptTouchEvent(true);

			// ACTION_DOWN is left to the default handling so the children still get touches.
			break;
		case MotionEvent.ACTION_UP:

			getDragLayout(getParent()).requestDisallowInterceptTouchEvent(
					false);

			break;

		}

		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Walks up to the first ViewPager.DecorView or DragLayout, and falls back to the direct parent
	 * if the root is reached first. The view must be attached, since the parent is dereferenced.
	 */
	private ViewParent getDragLayout(ViewParent parent) {
		if (parent instanceof ViewPager.DecorView) {
			return parent;
		}

		if (parent instanceof DragLayout) {
			return parent;
		}

		if (parent.getParent() == null) {
			return getParent();
		}
		return getDragLayout(parent.getParent());

	}

	float x1;
	float x2;
	float y1;
	float y2;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			x1 = ev.getX();
			y1 = ev.getY();
			
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		default:
			return super.onTouchEvent(ev);
		}
		
		// Only DOWN and MOVE reach this point, and on DOWN the two points match, so only a MOVE
		// can pass the 50 px tests.
		if (!isIntercept) {
			x2 = ev.getX();
			y2 = ev.getY();
			if (y1 - y2 > 50) {
				getDragLayout(getParent()).requestDisallowInterceptTouchEvent(
						false);

			} else if (y2 - y1 > 50) {
				getDragLayout(getParent()).requestDisallowInterceptTouchEvent(
						true);

			}

		}
		return super.onTouchEvent(ev);
	}

}
