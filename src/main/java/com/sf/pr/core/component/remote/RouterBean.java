/*
 * Carries the data for one routed operation: a waybill number, a task ID, the caller's Context, an
 * action name, five untyped extension slots and an object list. Instances can only be made through
 * the nested Builder. `builder(action)` seeds the action, chained setters stage the other values,
 * and `build()` copies every staged field into a new RouterBean. Built beans keep public setters,
 * so they stay mutable after construction.
 */
package com.sf.pr.core.component.remote;

import android.content.Context;

import java.util.List;

public class RouterBean {

    //运单号
    private String waybillNo;
    //任务ID
    private String taskId;
    //来源的Context
    private Context context;
    //操作名称
    private String action;
    //扩展属性1
    private Object ext1;
    //扩展属性2
    private Object ext2;
    //扩展属性3
    private Object ext3;
    //扩展属性4
    private Object ext4;
    //扩展属性5
    private Object ext5;
    //扩展属性6
    private List<Object> objectList;

    /**
     * Private so that instances come only from `Builder.build()`, which fills every field.
     */
    private RouterBean() {}

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The generic cast is unchecked because of type erasure, so the type is picked by the caller's
     * assignment. A mismatch surfaces as a ClassCastException at the caller, e.g. `String s =
     * bean.getExt1()` when ext1 holds an Integer. A null slot returns null for any T.
     */
    public <T> T getExt1() {
        try{
            return (T)ext1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void setExt1(Object ext1) {
        this.ext1 = ext1;
    }

    /**
     * Same unchecked generic read as `getExt1`, applied to the second extension slot.
     */
    public <T> T getExt2() {
        try{
            return (T)ext2;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void setExt2(Object ext2) {
        this.ext2 = ext2;
    }

    public <T> T getExt3() {
        try{
            return (T)ext3;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void setExt3(Object ext3) {
        this.ext3 = ext3;
    }

    public <T> T getExt4() {
        try{
            return (T)ext4;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void setExt4(Object ext4) {
        this.ext4 = ext4;
    }

    /**
     * Same unchecked generic read as `getExt1`; ext5 is the last single-object slot, and further
     * values go in the object list.
     */
    public <T> T getExt5() {
        try {
            return (T) ext5;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void setExt5(Object ext5) {
        this.ext5 = ext5;
    }

    /**
     * Returns the stored reference itself, so changes the caller makes to the list are seen by
     * anyone else holding this bean.
     */
    public List<Object> getObjectList() {
        return objectList;
    }

    public void setObjectList(List<Object> objectList) {
        this.objectList = objectList;
    }

    /**
     * Entry point that requires the action up front; it can still be replaced later through
     * `setAction`.
     */
    public static Builder builder(String action){
        return new Builder(action);
    }


    /**
     * Mirrors RouterBean's fields so values can be staged before the immutable-by-convention
     * hand-off in `build()`. Its getters let callers read back what has been staged.
     */
    public static class Builder{
        //运单号
        private String waybillNo;
        //来源的Context
        private Context context;
        //操作名称
        private String action;
        //任务ID
        private String taskId;
        //扩展属性1
        private Object ext1;
        //扩展属性2
        private Object ext2;
        //扩展属性3
        private Object ext3;
        //扩展属性4
        private Object ext4;
        //扩展属性5
        private Object ext5;

        /**
         * Kept by reference and passed to the built bean as the same list object, not a copy.
         */
        private List<Object> objectList;

        /**
         * Public, so `new Builder(action)` is equivalent to `RouterBean.builder(action)`.
         */
        public Builder(String action) {
            this.action = action;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        /**
         * Each setter returns this so calls chain, e.g.
         * `builder("a").setTaskId("1").setExt1(x).build()`.
         */
        public Builder setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
            return this;
        }

        public String getTaskId() {
            return taskId;
        }

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public String getAction() {
            return action;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * Lets callers read a staged extension value with the same unchecked cast as the bean's
         * own getters.
         */
        public <T> T getExt1() {
            try {
                return (T) ext1;
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        public Builder setExt1(Object ext1) {
            this.ext1 = ext1;
            return this;
        }

        public <T> T getExt2() {
            try {
                return (T) ext2;
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        public Builder setExt2(Object ext2) {
            this.ext2 = ext2;
            return this;
        }

        public <T> T getExt3() {
            try {
                return (T) ext3;
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        public Builder setExt3(Object ext3) {
            this.ext3 = ext3;
            return this;
        }

        public <T> T getExt4() {
            try {
                return (T) ext4;
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        public Builder setExt4(Object ext4) {
            this.ext4 = ext4;
            return this;
        }

        public <T> T getExt5() {
            try {
                return (T) ext5;
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        public Builder setExt5(Object ext5) {
            this.ext5 = ext5;
            return this;
        }

        public List<Object> getObjectList() {
            return objectList;
        }

        public Builder setObjectList(List<Object> objectList) {
            this.objectList = objectList;
            return this;
        }
        /**
         * Each call creates a fresh bean, so one Builder can produce several. Later builder
         * changes do not reach beans already built. The Context, ext objects and list are still
         * shared by reference.
         */
        public RouterBean build(){
            RouterBean request = new RouterBean();

            request.setWaybillNo(waybillNo);
            request.setTaskId(taskId);
            request.setContext(context);
            request.setAction(action);
            request.setExt1(ext1);
            request.setExt2(ext2);
            request.setExt3(ext3);
            request.setExt4(ext4);
            request.setExt5(ext5);
            request.setObjectList(objectList);
            return request;
        }
    }
}
