package com.example.myself.jingangshi.cacher;

/**
 * 区县 entry of CityCacher's district cache.
 */
public class QXBean {
}
