/*
 * Holds two task lists, one for before login and one for after, and runs each list at most once
 * per registration. registerTaskList replaces both lists and clears the run flags.
 * executeTaskBeforeLogin and executeTaskAfterLogin each set their own bit in initStatus and hand
 * their list to flowableTask. flowableTask sorts the list by priority and runs every task on
 * RxJava io threads. The manager is a lazily created singleton reached through getInstance.
 */
package com.elmelix.unite.component.taskschedule;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class TaskExecuteManager {
    /**
     * Bit flags in initStatus: INIT_BEFORE is bit 0 (1) and INIT_AFTER is bit 4 (16), so both can
     * be set together, for example 1 | 16 = 17.
     */
    public static final int INIT_BEFORE = 1;
    public static final int INIT_AFTER = 1 << 4;
    public static final int INIT_DEFAULT = 0;
    private int initStatus = INIT_DEFAULT;

    public static TaskExecuteManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private List<CustomizeTask> taskBeforeLoginlist = new ArrayList<>();
    private List<CustomizeTask> taskAfterLoginlist = new ArrayList<>();

    /**
     * 登录前后的任务list注册
     *
     * @param tasksBeforeLogin
     * @param tasksAfterLogin
     */
    public void registerTaskList(
            List<CustomizeTask> tasksBeforeLogin,
            List<CustomizeTask> tasksAfterLogin
    ) {
        // Resetting to INIT_DEFAULT lets both lists run again after re-registration. The elements
        // are copied into internal lists, so later changes to the caller's lists are not seen.
        initStatus = INIT_DEFAULT;
        taskBeforeLoginlist.clear();
        taskBeforeLoginlist.addAll(tasksBeforeLogin);
        taskAfterLoginlist.clear();
        taskAfterLoginlist.addAll(tasksAfterLogin);
    }

    /**
     * 执行登录前的任务包的任务
     */
    public void executeTaskBeforeLogin() {
        // Runs only while the INIT_BEFORE bit is still clear. The bit is set before the tasks
        // start, so a second call finds it set and does nothing.
        if ((initStatus & INIT_BEFORE) == INIT_DEFAULT) {
            initStatus |= INIT_BEFORE;
            flowableTask(taskBeforeLoginlist);
        }
    }

    /**
     * 执行登录后任务包的任务
     */
    public void executeTaskAfterLogin() {
        if ((initStatus & INIT_AFTER) == INIT_DEFAULT) {
            initStatus |= INIT_AFTER;
            flowableTask(taskAfterLoginlist);
        }
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and the JVM's
     * class initialisation ensures it is created once.
     */
    private static class SingletonHolder {
        private static final TaskExecuteManager INSTANCE = new TaskExecuteManager();
    }

    /**
     * 按优先级排序后在io线程执行任务
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void flowableTask(List<CustomizeTask> list) {
        // Appends a DEFALUT-priority BaseTask to the given list itself, so the list grows by one
        // with each call and the stream always has at least one task. The sort is stable, so tasks
        // of equal priority keep their registration order.
        list.add(new BaseTask(CustomizeTask.TaskPriority.DEFALUT));
        Collections.sort(list);
        // flatMap subscribes to each task's Flowable as it arrives, so execute is called in sorted
        // order. Completions may interleave, and any onFailed ends the whole stream with an error.
        Flowable.fromIterable(list).flatMap(new Function<CustomizeTask, Flowable<String>>() {
            @Override
            public Flowable<String> apply(
                    final CustomizeTask customizeTask
            ) throws Exception {
                return Flowable.create(new FlowableOnSubscribe<String>() {

                    @Override
                    public void subscribe(final FlowableEmitter<String> emitter) throws
                            Exception {
                        // onSuccess emits one result and completes this inner Flowable. If a task
                        // calls neither callback, its inner Flowable never completes, and neither
                        // does the stream.
                        customizeTask.execute(new TaskStatusListener() {
                            @Override
                            public void onSuccess(String result) {
                                emitter.onNext(result);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                emitter.onError(throwable);
                            }

                        });
                    }
                }, BackpressureStrategy.BUFFER);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    // The subscriber ignores every signal, so results and errors are discarded and
                    // only the tasks' own side effects matter.
                    @Override
                    public void onSubscribe(Subscription s) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
