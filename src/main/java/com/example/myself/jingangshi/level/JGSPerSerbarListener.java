/*
 * Makes SeekBar callbacks pass a permission check on the function id. While dragging, allowed
 * progress goes to onJGSCheckedChanged and a drag end goes to onJGSCheckedonStop. For a denied
 * user, the bar returns to the progress held when the touch began. A single dialog field is shared
 * by all callbacks, so at most one prompt from this listener shows at a time.
 */
package com.example.myself.jingangshi.level;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.example.myself.jingangshi.R;
import com.selnenia.widget.toast.RxToast;

public abstract class JGSPerSerbarListener implements SeekBar.OnSeekBarChangeListener {

    private int id;
    private Context context;
    /**
     * Kept between callbacks so that showDialog and onProgressChanged can tell whether a prompt is
     * already open.
     */
    private Dialog dialog;
    /**
     * Set at the start of each touch and read only to restore the bar after a denied drag.
     */
    private int startProgress;

    public JGSPerSerbarListener(int id, Context context) {
        this.id = id;
        this.context = context;
    }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        // Progress events repeat while dragging, so a denied user is prompted only while no
        // prompt is already showing.
        if (PermissionCenter.getInstance().hasPer(id)) {

            onJGSCheckedChanged(seekBar, progress, fromUser);
        } else if (dialog == null || !dialog.isShowing()) {
            showDialog();
            RxToast.showShort(R.string.jgs_persiom);
        }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            startProgress = seekBar.getProgress();

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        if (PermissionCenter.getInstance().hasPer(id)) {

            onJGSCheckedonStop(seekBar);
        } else {
            // Restoring the bar can fire onProgressChanged again. The showing-dialog checks there
            // and in showDialog keep this to one dialog, though the toast may appear twice.
            seekBar.setProgress(startProgress);
            showDialog();
            RxToast.showShort(R.string.jgs_persiom);
        }

        }


    /**
     * 提示框
     */
    private void showDialog() {

        // The early return stops repeated denials during a drag from stacking dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ykpermissions,null);
        dialog.show();
        // setContentView follows show because AlertDialog installs its own layout on first show.
        dialog.setContentView(view);

        Button btn_dis = view.findViewById(R.id.btn_diss);

        btn_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the field at click time. It still holds this dialog, because a new
                // one is only created once the previous one is no longer showing.
                dialog.dismiss();
            }
        });


    }


    public abstract void onJGSCheckedonStop(SeekBar seekBar);

        public abstract void onJGSCheckedChanged(SeekBar seekBar, int progress, boolean fromUser);




}
