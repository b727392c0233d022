/*
 * Declares an empty class with only a no-argument constructor.
 */
package com.example.myself.jingangshi;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
