package com.elmelix.unite.rxexpand.executor;

import java.util.concurrent.Executor;

/**
 * proxy to get executor
 */

public interface ExecutorProvider {
    /**
     * Exposes an executor together with a separately reported concurrency figure.
     */
    Executor getExecutor();

    int getConcurrency();
}
