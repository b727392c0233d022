/*
 * Shows the picture saved in SPUtil for the msgId given as an Intent extra, Base64-decoding the
 * stored string into a Bitmap for the bound ImageView.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toolbar.WidgetBar;

public class SeetupianActivity extends BaseBindingActivity {


    @BindView(R.id.see_tupian)
    ImageView mSeetupian;

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("");
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            final String msgId = getIntent().getStringExtra("msgId");
            String tousendbase64 = SPUtil.getInstance().getString(msgId);
            // An empty or missing value leaves the ImageView as the layout set it.
            if (!TextUtils.isEmpty(tousendbase64)) {
                byte[] bytepicture = Base64.decode(tousendbase64, Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, which clears the
                // ImageView; invalid Base64 makes Base64.decode throw IllegalArgumentException.
                Bitmap bmpPicture = BitmapFactory.decodeByteArray(bytepicture, 0, bytepicture.length);
                mSeetupian.setImageBitmap(bmpPicture);
            }
        }
    }

    @Override
    public int createView() {
        return R.layout.activity_seetupian;
    }
}
