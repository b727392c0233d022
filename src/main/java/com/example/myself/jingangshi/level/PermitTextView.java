/*
 * A text view that masks its value for visitors. setText reads the stored role on every call. A
 * visitor sees "****" plus the suffix in red, and clicking shows a no-permission toast. Any other
 * role sees the formatted value with the original text color restored. hasPre and normalColors
 * keep that color across calls.
 */
package com.example.myself.jingangshi.level;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.myself.jingangshi.R;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toast.RxToast;

public class PermitTextView extends AppCompatTextView {

    public PermitTextView(Context context) {
        super(context);
    }

    public PermitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts true, is set false while the value is masked, and is set true again when a later call
     * shows the real value.
     */
    private boolean hasPre = true;

    /**
     * The color in effect before the first masking, restored when a later call shows the real
     * value.
     */
    private ColorStateList normalColors;

    public void setText(Object text, String append) {

        int roleId = SPUtil.getInstance().getInt("shenfen", 0);
        Log.e("roleId---", roleId + "");
        // The listener is replaced on every call, and it only toasts while the value is masked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("是否点击进来了", "//" + hasPre);
                if (!hasPre) {
                    RxToast.showShort("游客无权限，仅限于已注册的企业");
                }
            }
        });
        if (PermissionCenter.ROLE_VISITER == roleId) {
            super.setText("****" + append);
            // The colors are saved only on the change from shown to masked, so masking twice in a
            // row never saves red as the normal color.
            if (hasPre) {
                normalColors = getTextColors();
            }
            super.setTextColor(getResources().getColor(R.color.colorRed));
            hasPre = false;
        } else {
            if (!hasPre) {
                super.setTextColor(normalColors);
                hasPre = true;
            }

            if (text == null) {
                super.setText("--" + append);
            } else if (text instanceof Double) {
                // "%.0f" rounds half up to a whole number, so 12.6 with append " t" becomes "13
                // t".
                super.setText(String.format("%.0f", ((Double) text)) + append);
            } else if (text instanceof Integer) {
                super.setText(((Integer) text) + append);
            } else {
                super.setText(text + append);
            }
        }
    }

    /**
     * A String argument picks this overload instead of TextView's setText(CharSequence), so it
     * goes through the role check with an empty suffix.
     */
    public void setText(String text) {

        setText(text, "");
    }
}
