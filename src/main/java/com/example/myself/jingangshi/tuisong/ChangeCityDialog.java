/*
 * A themed dialog that passes each button tap to a MyDialogListener supplied at construction.
 * onCreate makes the status bar translucent on KitKat and later, inflates the dialog_changecity
 * layout, and wires btn_add to ok and btn_diss to cancel. Closing the dialog is left to the
 * listener.
 */
package com.example.myself.jingangshi.tuisong;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.myself.jingangshi.R;

public class ChangeCityDialog extends Dialog {
    private Context context;
    private TextView tvCancel;
    private TextView tvOk;
    private MyDialogListener listener;

    public ChangeCityDialog(Context context, int themeResId, MyDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 透明的状态栏
            this.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        this.setContentView(R.layout.dialog_changecity);

        // Both ids are cast to TextView. This also works when the layout declares them as Buttons,
        // because Button extends TextView.
        tvCancel = (TextView) this.findViewById(R.id.btn_diss);
        tvOk = (TextView) this.findViewById(R.id.btn_add);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing and the dialog stays open, since only the
                // listener ever dismisses it.
                if (listener != null) {
                    listener.ok();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        // A touch outside closes the dialog directly, without calling listener.cancel.
        this.setCanceledOnTouchOutside(true);
    }


    public interface MyDialogListener {
        void ok();

        void cancel();
    }

}
