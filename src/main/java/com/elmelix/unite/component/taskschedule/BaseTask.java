/*
 * A no-op task that reports success at once with an empty result string.
 */
package com.elmelix.unite.component.taskschedule;

public class BaseTask extends CustomizeTask {
    public BaseTask(TaskPriority taskPriority) {
        super(taskPriority);
    }

    @Override
    public void execute(TaskStatusListener statusListener) {
        statusListener.onSuccess("");
    }
}
