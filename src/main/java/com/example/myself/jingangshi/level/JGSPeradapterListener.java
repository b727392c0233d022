/*
 * Makes each adapter item click pass a permission check on a function id. If PermissionCenter
 * allows it, the click goes to onJGSCheckedChangedAdapter with its original arguments. Otherwise a
 * prompt dialog and a short toast appear and the click is not passed on.
 */
package com.example.myself.jingangshi.level;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.example.myself.jingangshi.R;
import com.selnenia.widget.toast.RxToast;

public abstract class JGSPeradapterListener implements AdapterView.OnItemClickListener {


    private int id;
    private Context context;

    public JGSPeradapterListener(int id, Context context) {
        this.id = id;
        this.context = context;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


        if (PermissionCenter.getInstance().hasPer(id)) {

            onJGSCheckedChangedAdapter(adapterView, view, i, l);
        } else {
            // Every denied click builds a fresh dialog, so quick repeated clicks can open several.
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
        dialog.show();
        // setContentView comes after show because AlertDialog installs its own layout on first
        // show.
        dialog.setContentView(view);

        Button btn_dis = view.findViewById(R.id.btn_diss);

        btn_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }


    public abstract void onJGSCheckedChangedAdapter(AdapterView<?> parent, View view, int position, long id);
}
