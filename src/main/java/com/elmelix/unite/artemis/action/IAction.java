/*
 * Links actions into a parent-child chain in which each action runs its own step and may then hand
 * off to its child. Giving an ancestor to the constructor registers the new action as that
 * ancestor's child. The chain advances only when a subclass calls runChild.
 */
package com.elmelix.unite.artemis.action;

import android.app.Activity;
import android.content.Context;

/**
 * IAction
 * 1. 基础执行方法抽象类
 *    +interrupt(); // 是否拦截
 *    +doAction();  // 执行
 * 2. 使用： 多用于节点树状执行，比如此action 执行完成后继续执行子节点。
 */
public abstract class IAction {
    public static final String TAG = "IAction";

    protected Activity context;
    private IAction parent;
    private IAction child;

    public IAction(Activity context, IAction ancestor) {
        this.context = context;
        setParent(ancestor);
    }

    public void setParent(IAction parent) {
        this.parent = parent;
        if(parent != null) {
            // Overwrites any earlier child, so a parent holds only the most recently attached
            // action.
            parent.setChild(this);
        }
    }

    /**
     * 执行方法
     * */
    public abstract void doAction();

    /** 中断 */
    public void doInterrupt () {}

    public void run () {
        // A root action with no parent always runs; the parent's interrupt, not this action's own,
        // decides whether doAction is skipped.
        if(parent == null || !parent.interrupt()) {
            doAction();
        }
    };

    public void runChild () {
        if(getChild() != null) {
            getChild().run();
        }
    };

    public boolean interrupt() {
        return false;
    }

    /** 拒绝 */
    protected void doActionDenied(){};

    /** 永久拒绝 */
    protected void doActionAlwaysDenied(){};


    public final IAction getParent() {
        return parent;
    }

    protected final void setChild(IAction child) {
        this.child = child;
    }

    public final IAction getChild(){
        return this.child;
    }

    protected final Context getContext() {
        return context;
    }


}
