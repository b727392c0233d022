/*
 * Shows the about screen, registers itself in AddActivityUtils.activity on init, and opens an
 * agreement dialog when the fwxy text is tapped. showAgreement inflates view_agreement, makes its
 * tv_agreement text scrollable, and puts that view into the dialog's window once the dialog is
 * shown.
 */
package com.example.myself.jingangshi.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.selnenia.widget.toolbar.WidgetBar;

public class AboutActivity extends BaseBindingActivity {
  public static void open(Context context) {
    Intent intent = new Intent(context, AboutActivity.class);
    context.startActivity(intent);
  }

  @Override public int createView() {
    return R.layout.activity_about;
  }

  @Override public WidgetBar createToolBar() {
    return mWidgetBar.setWidgetBarTitle("关于我们");
  }

  @Override public void init() {
    // Adds this screen to the shared AddActivityUtils.activity list, as the other screens in this
    // package do in init.
    AddActivityUtils.activity.add(this);
    TextView tv_argeement = (TextView) findViewById(R.id.fwxy);
    tv_argeement.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showAgreement();
      }
    });
  }

  public void showAgreement() {
    AlertDialog.Builder b = new AlertDialog.Builder(this);
    View view = LayoutInflater.from(this).inflate(R.layout.view_agreement, null);
    String appName = getResources().getString(R.string.app_name);
    ((TextView) view.findViewById(R.id.tv_agreement)).setMovementMethod(ScrollingMovementMethod.getInstance());
    Dialog dialog = b.create();

    Window window = dialog.getWindow();
    // getWindow can return null, and in that case the dialog is never shown.
    if (window != null) {
      window.setBackgroundDrawableResource(R.color.colors_app_hyaline);
      dialog.show();
      // AlertDialog installs its own content when it is first shown, so the inflated view is set
      // after show() to replace that content rather than be replaced by it.
      window.setContentView(view);

    }
  }
}
