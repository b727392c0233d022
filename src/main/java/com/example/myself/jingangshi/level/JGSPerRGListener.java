/*
 * Makes each radio-group check change pass a permission check first. PermissionCenter decides from
 * the stored role whether the function id is allowed. If it is, the change goes to the subclass's
 * onJGSCheckedChanged. If not, a prompt dialog and a short toast appear, and nothing here undoes
 * the change in the group.
 */
package com.example.myself.jingangshi.level;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.example.myself.jingangshi.R;
import com.selnenia.widget.toast.RxToast;

public abstract class JGSPerRGListener implements RadioGroup.OnCheckedChangeListener {


    /**
     * The function id passed to PermissionCenter.hasPer on every change.
     */
    private int id;
    private Context context;


    public JGSPerRGListener(int id, Context context) {
        this.id = id;
        this.context = context;
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (PermissionCenter.getInstance().hasPer(id)) {
            onJGSCheckedChanged(group, checkedId);
        } else {
            // A new dialog is built on every denied change, with no check for one already showing.
            showDialog();
            RxToast.showShort(R.string.jgs_persiom);
        }


    }





    /**
     * 提示框
     */
    private void showDialog() {

        Dialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ykpermissions,null);
        // setContentView runs after show because AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        dialog.show();
        dialog.setContentView(view);

        Button btn_dis = view.findViewById(R.id.btn_diss);

        btn_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler closes the dialog built in this same call.
                dialog.dismiss();
            }
        });


    }



    public abstract void onJGSCheckedChanged(RadioGroup group, int checkedId);


}
