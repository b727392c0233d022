/*
 * A progress dialog that inflates R.layout.progress_loading and shows an optional message line in
 * it.
 */
package com.example.myself.jingangshi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.myself.jingangshi.R;

public class LoadingDialog extends AlertDialog {
    private TextView tvMessage;
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Takes effect only after onCreate has looked up tvMessage, so calls made before the dialog is
     * created are dropped. A null or empty message hides the text view with GONE so it takes no
     * space, and any other text shows it.
     */
    @Override
    public void setMessage(CharSequence message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
            if (TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_loading);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
    }
}
