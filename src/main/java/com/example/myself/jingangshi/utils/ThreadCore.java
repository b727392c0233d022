package com.example.myself.jingangshi.utils;

/**
 * One unit of work for MuiltThreadRunner; false or an exception means it failed.
 */
public interface ThreadCore {
    boolean run() throws Exception;
}
