package com.example.myself.jingangshi.utils;

import java.util.concurrent.CountDownLatch;

/**
 * A thread that does its work and then counts the latch down, also when the work throws.
 */
public abstract class Worker extends Thread {
    private final CountDownLatch doneSignal;

    public Worker(CountDownLatch doneSignal) {
        this.doneSignal = doneSignal;
    }

    @Override
    public void run() {
        try {
            doWork();
        } finally {
            doneSignal.countDown();
        }
    }

    protected abstract void doWork();
}
