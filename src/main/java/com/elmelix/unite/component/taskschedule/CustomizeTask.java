/*
 * Base class for schedulable tasks. Each task holds a fixed TaskPriority and does its work in
 * execute, reporting back through a TaskStatusListener. compareTo orders tasks by enum ordinal, so
 * sorting puts HIGH first, then MEDIUM and LOW, with DEFALUT last.
 */
package com.elmelix.unite.component.taskschedule;

public abstract class CustomizeTask implements Comparable {
    /*优先级*/
    public enum TaskPriority {
        HIGH, MEDIUM, LOW, DEFALUT
    }

    private final TaskPriority taskPriority;

    public CustomizeTask(TaskPriority taskPriority) {
        this.taskPriority = taskPriority;
    }

    public TaskPriority getTaskPriority() {
        return taskPriority;
    }

    /**
     * 优先级设置,优先级越高的放在前面
     */
    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException if o is not a CustomizeTask. A null priority on either side
        // throws NullPointerException.
        CustomizeTask task = (CustomizeTask) o;
        int myPriority = taskPriority.ordinal();
        int itherPriority = task.getTaskPriority().ordinal();
        if (myPriority < itherPriority) {
            return -1;
        } else if (myPriority > itherPriority) {
            return 1;
        }
        return 0;

    }

    /**
     * 执行任务
     */
    public abstract void execute(TaskStatusListener statusListener);

    /**
     * 任务失败
     */
    protected void onTaskFailed() {

    }

    /**
     * 任务成功
     */
    protected void onTaskSuccess() {

    }


}
