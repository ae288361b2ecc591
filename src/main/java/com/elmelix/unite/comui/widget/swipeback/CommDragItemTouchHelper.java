/*
 * Lets a RecyclerView reorder its items by long-press dragging, as an ItemTouchHelper callback.
 * Each move is passed to whichever adapter interface the constructor received, with both adapter
 * positions. When a drag starts, the lifted item is enlarged and the long-touch listener is told.
 * When the drag ends, the scale is reset, a zoom-in animation is attached and the drag listener is
 * told. Dragging stays off until setDragEnable(true) is called.
 */
package com.elmelix.unite.comui.widget.swipeback;

import android.content.Context;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.unite.comui.R;

/**
 * 对于不需要拖动对象动画的
 * 可用{@link androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback}
 */

public class CommDragItemTouchHelper extends ItemTouchHelper.Callback {
    /**
     * Both flags default to false, so long-press drag and item swipe stay off until their setters
     * are called.
     */
    private boolean isDragEnable;
    private boolean isSwipeEnable;

    private Context mContext;

    /**
     * Each constructor fills only one of itemTouchAdapter and itemTouchAdapterNew. The other stays
     * null, so every callback null-checks both before forwarding.
     */
    private ItemTouchAdapter itemTouchAdapter;

    private OnDragListener onDragListener;
    private OnLongTouchListener onLongTouchListener;
    private ItemTouchAdapterNew itemTouchAdapterNew;

    public CommDragItemTouchHelper(ItemTouchAdapter itemTouchAdapter, Context mContext) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.mContext = mContext;
    }

    public CommDragItemTouchHelper(ItemTouchAdapterNew itemTouchAdapterNew, Context mContext) {
        this.itemTouchAdapterNew = itemTouchAdapterNew;
        this.mContext = mContext;
    }

    /**
     * 设置是否可以长按拖动
     *
     * @param isDragEnable
     */
    public void setDragEnable(boolean isDragEnable) {
        this.isDragEnable = isDragEnable;
    }

    /**
     * 设置是否可以用手势滑动删除
     *
     * @param isSwipeEnable
     */
    public void setSwipeEnable(boolean isSwipeEnable) {
        this.isSwipeEnable = isSwipeEnable;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid items have neighbours to the side as well as above and below, so dragging is
        // allowed in all four directions. Other layouts allow only up and down. The second
        // argument, the swipe directions, is 0.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            //网格  四个方向
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else {
            //竖向 上下两个方向
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    /**
     * 当start都MOVE时的回调
     *
     * @param recyclerView
     * @param viewHolder
     * @param target
     * @return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both are adapter positions at the moment of the move. Changing the backing data and
        // notifying the RecyclerView is left to the adapter interface.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (itemTouchAdapter != null) { itemTouchAdapter.onMove(fromPosition, toPosition); }
        if (itemTouchAdapterNew != null) { itemTouchAdapterNew.onMove(fromPosition, toPosition, target); }
        // Returning true tells ItemTouchHelper the move was accepted, so the dragged view keeps
        // being checked against new targets.
        return true;
    }

    /**
     * 手动滑动删除时的回调
     *
     * @param viewHolder
     * @param direction
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (itemTouchAdapter != null) {
            itemTouchAdapter.onSwipe(position);
        }
    }

    /**
     * 当开始Drag或者Swipe时的回调
     *
     * @param viewHolder
     * @param actionState
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) { //拖动状态下才会回调这个方法
            // A factor of 1.2 enlarges the lifted item by a fifth; for example, a 100px wide item
            // is drawn 120px wide.
            viewHolder.itemView.setScaleX(1.2f);
            viewHolder.itemView.setScaleY(1.2f);
            if (null != onLongTouchListener) {
                onLongTouchListener.onLongTouch();
            }
        }
    }

    /**
     * 拖动完成的回调
     *
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs once the drag or swipe ends. The reset to 1.0 below undoes the
        // enlargement made in onSelectedChanged.
        viewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_comm_view_zoom_in));
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        if (onDragListener != null) onDragListener.onFinishDrag();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returns the value from setDragEnable; while it is false, a long press never starts a
        // drag.
        return isDragEnable;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipeEnable;
    }

    public interface ItemTouchAdapter {
        void onMove(int fromPos, int toPos);

        void onSwipe(int pos);
    }

    public interface ItemTouchAdapterNew {
        void onMove(int fromPos, int toPos, RecyclerView.ViewHolder target);
    }

    /**
     * Returns this so the listener setters can be chained after construction.
     */
    public CommDragItemTouchHelper setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public CommDragItemTouchHelper setOnLongTouchListener(OnLongTouchListener onLongTouchListener) {
        this.onLongTouchListener = onLongTouchListener;
        return this;
    }

    public interface OnDragListener {
        void onFinishDrag();
    }

    public interface OnLongTouchListener {
        void onLongTouch();
    }

}
