/*
 * Declares a single constant, _all, with the value zero.
 */
package com.example.myself.jingangshi;

public class BR {
  public static final int _all = 0;
}
