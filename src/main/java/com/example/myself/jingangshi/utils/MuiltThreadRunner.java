/*
 * Runs each ThreadCore on its own Worker thread and blocks until a latch sized to the core count
 * reaches zero or the timeout passes. A core returning false or throwing, or the wait timing out,
 * sets a flag that hasException reports after start returns.
 */
package com.example.myself.jingangshi.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MuiltThreadRunner {
    CountDownLatch doneSignal = null;

    private List<ThreadCore> cores = null;

    private boolean hasException = false;

    private final List<Thread> priorityThreads = new ArrayList<Thread>();

    /**
     * Seconds handed to await, so setTimeout must come before start; an empty core list gives a
     * zero latch and await returns at once.
     */
    private int timeout = Integer.MAX_VALUE;

    public MuiltThreadRunner(List<ThreadCore> coreList) {
        this.cores = coreList;
        doneSignal = new CountDownLatch(cores.size());
    }

    public void start() throws InterruptedException {
        for (final ThreadCore core : cores) {
            Worker worker = new Worker(doneSignal) {
                @Override
                protected void doWork() {
                    try {
                        if (!core.run()) {
                            hasException = true;
                        }
                    } catch (Exception e) {
                        hasException = true;
                    }
                }
            };
            worker.start();
        }

        if (!doneSignal.await(timeout, TimeUnit.SECONDS)) {
            hasException = true;
        }
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean hasException() {
        return hasException;
    }
}
