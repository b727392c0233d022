/*
 * An empty class with no members, so it adds no behavior.
 */
package com.example.myself.jingangshi.myview;

public class MyNestedScrolling
{
}
