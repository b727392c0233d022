/*
 * Builds a loading dialog entirely in code. A centred vertical layout holds a 48 dp indeterminate
 * progress bar and an optional message, both tinted with one colour resolved from the resource. It
 * is shown on a transparent window with no title.
 */
package com.selnenia.widget.dialog.loaddialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinning progress bar in the given colour, with the message under it when
 * the message is not empty. cancelable decides whether back closes it.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context, boolean cancelable, String msg, @ColorRes int colorRes) {
        super(context);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int color = ContextCompat.getColor(context, colorRes);
        // This 16 dp padding surrounds the content; the message gets half of it, 8 dp, above.
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));

        TextView message = new TextView(context);
        message.setText(msg);
        message.setTextColor(color);
        message.setPadding(0, pad / 2, 0, 0);
        // GONE frees the space, unlike INVISIBLE, so an empty message leaves only the spinner
        // centred.
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        root.addView(message);

        setContentView(root);
        if (getWindow() != null) {
            // The transparent background removes the default dialog frame, so only the padded
            // layout shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelable);
        // Touching outside never closes the dialog, whatever cancelable says; cancelable still
        // governs the back key.
        setCanceledOnTouchOutside(false);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
