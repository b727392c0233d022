/*
 * Shows a full-width window pinned to the top of the screen that asks whether to switch city,
 * using a city JSON string from the intent extra "jo". createView sizes the window and returns its
 * layout, createToolBar hides the toolbar, and init wires the two buttons. Confirming returns to
 * MainActivity, queues a BeforeEvent that opens JrtpActivity with the same JSON, and posts
 * MessageEvent code 20 carrying it. Dismissing only returns to MainActivity.
 */
package com.example.myself.jingangshi.tuisong;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.myself.jingangshi.MainActivity;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.cityEvent.BeforeEvent;
import com.example.myself.jingangshi.cityEvent.SwitchCityHandler;
import com.example.myself.jingangshi.model.MessageEvent;
import com.selnenia.widget.toolbar.WidgetBar;

import org.greenrobot.eventbus.EventBus;

public class ChangeCityActivity extends BaseBindingActivity {
    @Override
    public int createView() {
        Window dialogWindow = getWindow();
        // Without zeroing the decor padding, the MATCH_PARENT width below would still leave a gap
        // at the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);
        return R.layout.dialog_changecity;
    }

    @Override
    public WidgetBar createToolBar() {
        // The toolbar is hidden but still returned, as the base class expects a bar.
        mWidgetBar.setVisibility(View.GONE);
        return mWidgetBar;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            // Read once and captured by both the event and the posted message. If the extra is
            // missing this is null and is passed on unchanged.
            final String cityJson = getIntent().getStringExtra("jo");
            Button btnAdd = (Button) findViewById(R.id.btn_add);
            Button btnDiss = (Button) findViewById(R.id.btn_diss);
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(MainActivity.class);
                    Log.e("切换城市窗口", "切换城市窗口");
                    // Queued only on confirm: the pushed poster opens once the switch is done.
                    SwitchCityHandler.getInstance().regEvent(new BeforeEvent() {
                        @Override
                        public void doEvent(Context context, Integer cityId) {
                            context.startActivity(new Intent(context, JrtpActivity.class).putExtra("jo", cityJson));
                        }
                    });
                    // regEvent runs just before this post, so the event is already queued by the
                    // time message code 20 is sent.
                    EventBus.getDefault().post(new MessageEvent(20, cityJson));
                }
            });
            btnDiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing posts no message and registers no event.
                    startActivity(MainActivity.class);
                }
            });
        }
    }


}
