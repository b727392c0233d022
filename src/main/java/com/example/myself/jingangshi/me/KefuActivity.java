/*
 * Opens the customer service screen with the activity_kefu layout under the 客服咨询 title. init only
 * registers the screen in AddActivityUtils.activity.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.content.Intent;

import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.selnenia.widget.toolbar.WidgetBar;

public class KefuActivity extends BaseBindingActivity{
	public static void open(Context context) {
		Intent intent = new Intent(context, KefuActivity.class);
		context.startActivity(intent);
	}
	@Override
	public int createView() {
		return R.layout.activity_kefu;
	}
	
	@Override
	public WidgetBar createToolBar() {
		return mWidgetBar.setWidgetBarTitle("客服咨询");
	}
	
	@Override
	public void init() {
		AddActivityUtils.activity.add(this);

	}
}
