package com.example.myself.jingangshi.level;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.myself.jingangshi.R;
import com.selnenia.widget.toast.RxToast;

/**
 * Clicks reach onJGSCheckedChanged only when the current role holds the given function id;
 * otherwise the no-permission dialog and toast appear.
 */
public abstract class JGSPerClickListener implements View.OnClickListener {


    private int id;
    private Context context;

    public JGSPerClickListener(int id, Context context) {
        this.id = id;
        this.context = context;
    }


    @Override
    public void onClick(View v) {

        // The role is read on each click, like the other JGSPer listeners.
        if (PermissionCenter.getInstance().hasPer(id)) {
            onJGSCheckedChanged(v);
        } else {
            showDialog();
            RxToast.showShort(R.string.jgs_persiom);
        }

    }

    /**
     * 提示框
     */
    private void showDialog() {

        Dialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ykpermissions, null);
        // show() first, then setContentView, or the dialog's own layout replaces the view.
        dialog.show();
        dialog.setContentView(view);

        Button btn_dis = view.findViewById(R.id.btn_diss);

        btn_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }


    public abstract void onJGSCheckedChanged(View v);
}
