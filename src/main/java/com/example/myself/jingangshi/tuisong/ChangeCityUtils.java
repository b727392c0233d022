package com.example.myself.jingangshi.tuisong;

import android.content.Context;
import android.util.Log;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.cityEvent.BeforeEvent;
import com.example.myself.jingangshi.cityEvent.SwitchCityHandler;
import com.example.myself.jingangshi.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Singleton through a holder class. The instance is created on the first getInstance() call, and
 * class initialisation makes that thread-safe.
 */
public class ChangeCityUtils {
    ChangeCityDialog dialog;

    private static class ChangeCityUtilsHolder {
        private static ChangeCityUtils instance = new ChangeCityUtils();
    }

    private ChangeCityUtils() {
    }

    public static ChangeCityUtils getInstance() {
        return ChangeCityUtilsHolder.instance;
    }


    /**
     * 切换城市弹出窗口
     *
     * @param context
     * @param jsonObj
     * @param event
     */
    public void changeCityDialog(final Context context, JSONObject jsonObj, BeforeEvent event) {
        // The event is registered only when the user confirms, so a cancel leaves nothing queued.
        // jsonObj must not be null, since toString() is called on it.
        getChangecityDialog(context, jsonObj.toString(), event);
    }

    public void changeCityDialog2(final Context context, String jsonObj, BeforeEvent event) {
        getChangecityDialog(context, jsonObj, event);
    }

    private void getChangecityDialog(Context context, final String cityJson, final BeforeEvent event) {
        // The listener dismisses the dialog it was created for, while the dialog field holds the
        // most recently created dialog.
        final ChangeCityDialog[] own = new ChangeCityDialog[1];
        dialog = own[0] = new ChangeCityDialog(context, R.style.Dialog, new ChangeCityDialog.MyDialogListener() {
            @Override
            public void ok() {
                Log.e("切换城市窗口", "切换城市窗口");
                SwitchCityHandler.getInstance().regEvent(event);
                // Same code 20 event that ChangeCityActivity posts.
                EventBus.getDefault().post(new MessageEvent(20, cityJson));
                own[0].dismiss();
            }

            @Override
            public void cancel() {
                own[0].dismiss();
            }
        });

        dialog.show();
    }


}
