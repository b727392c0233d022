/*
 * Adds a loading dialog to JsonCallback. Either constructor builds a LoadDialog on the given
 * activity, and the second one also passes the cache mode and key to the parent. The dialog is
 * shown when a request starts and dismissed when it finishes or fails.
 */
package com.example.myself.jingangshi.callback;

import android.app.Activity;

import com.example.myself.jingangshi.R;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.selnenia.widget.dialog.loaddialog.LoadDialog;

public abstract class DialogCallback<T> extends JsonCallback<T> {
    private LoadDialog dialog;

    private void initDialog(Activity activity) {
        dialog = new LoadDialog(activity, true,"" , R.color.colorPrimary);
    }

    public DialogCallback(Activity activity) {
        initDialog(activity);
    }
     public DialogCallback(Activity activity, int cacheMode, String cacheKey) {
        super(cacheMode, cacheKey);
        initDialog(activity);

    }
    @Override public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The isShowing check keeps a second start from showing the dialog again.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }
    @Override public void onFinish() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
    @Override public void onError(Response<T> response) {
        super.onError(response);
        // onFinish may also dismiss the dialog after an error, and the isShowing checks make that
        // repeat harmless.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
