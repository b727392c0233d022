package com.example.myself.jingangshi.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits items over a number of ThreadCores, round robin; each core runs its items one after the
 * other through run(item).
 */
public abstract class ThreadCoreList<T> {
    private final int threads;
    private final List<T> items;

    public ThreadCoreList(int threads, List<T> items) {
        this.threads = threads;
        this.items = items;
    }

    public abstract void run(T item);

    /**
     * At most threads cores, none of them empty.
     */
    public List<ThreadCore> mkTCS() {
        int count = Math.min(threads, items.size());
        List<ThreadCore> cores = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            final List<T> part = new ArrayList<>();
            for (int j = i; j < items.size(); j += count) {
                part.add(items.get(j));
            }
            cores.add(new ThreadCore() {
                @Override
                public boolean run() throws Exception {
                    for (T item : part) {
                        ThreadCoreList.this.run(item);
                    }
                    return true;
                }
            });
        }
        return cores;
    }
}
