/*
 * A callback that SwitchCityHandler runs with the context and the new city id.
 */
package com.example.myself.jingangshi.cityEvent;

import android.content.Context;

public abstract class BeforeEvent {
	public abstract void doEvent(Context context,Integer integer);
}
