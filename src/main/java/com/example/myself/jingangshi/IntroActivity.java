/*
 * Shows a three-slide intro with a custom bar color and vibration. From it the user can open an
 * agreement dialog, toggle an agreement image, and continue to LoginActivity. The flag
 * agreementChecked starts true and gates goMain: when it is set, the intro closes and login opens;
 * when it is cleared, only a short toast appears.
 */
package com.example.myself.jingangshi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.paolorotolo.appintro.AppIntro;
import com.selnenia.common.utils.AppManager;
import com.selnenia.widget.toast.RxToast;

public class IntroActivity extends AppIntro {
	/**
	 * Starts checked, so goMain proceeds unless the user toggles the flag off first.
	 */
	private boolean agreementChecked =true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with AppManager so this activity is tracked together with the app's other
		// activities.
		AppManager.getAppManager().addActivity(this);
		addSlide(SampleSlide.newInstance(R.layout.activity_intro4));
		addSlide(SampleSlide.newInstance(R.layout.activity_intro2));
		addSlide(SampleSlide.newInstance(R.layout.activity_intro3));
		setBarColor(Color.parseColor("#2c4a7e"));
		setSeparatorColor(Color.TRANSPARENT);
		setProgressButtonEnabled(false);
		setVibrate(true);
		setVibrateIntensity(30);

	}

	public void goMain(View mView){

		if(agreementChecked){
			// finish runs before startActivity; the new activity still starts, because finish only
			// schedules this one's destruction.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}else{
			RxToast.showShort("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u5408\u540c");
		}

	}
	public void goXieyi(View view){
		showAgreement();
	}

	public void showAgreement(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View viewDialog = LayoutInflater.from(this).inflate(R.layout.view_agreement,null);
		String appName = getResources().getString(R.string.app_name);
		TextView tv_agreement = (TextView)viewDialog.findViewById(R.id.tv_agreement);
		tv_agreement.setMovementMethod(ScrollingMovementMethod.getInstance());

		Dialog dialog = builder.create();
		Window window = dialog.getWindow();
		// The dialog is shown only when it has a window. The view is set after show because
		// AlertDialog installs its own layout when first shown, which would replace an earlier
		// content view.
		if (window != null) {
			window.setBackgroundDrawableResource(R.color.colors_app_hyaline);
			dialog.show();
			window.setContentView(viewDialog);
		}
	}
	public void Forward_agreement(View view){
		// The image is looked up inside the clicked view, so the view passed in must contain
		// iv_put_forward_agreement.
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_put_forward_agreement);
		// Flips the flag, showing id_no when it becomes unchecked and id_yes when it becomes
		// checked.
		if(agreementChecked){
			agreementChecked=false;
			imageView.setImageResource(R.drawable.id_no);
		}else{
			agreementChecked=true;
			imageView.setImageResource(R.drawable.id_yes);
		}
	}

	/**
	 * These overrides only call the superclass, keeping the library's default skip, done and
	 * slide-change behavior.
	 */
	@Override
	public void onSkipPressed(Fragment currentFragment) {
		super.onSkipPressed(currentFragment);
	}

	@Override
	public void onDonePressed(Fragment currentFragment) {
		super.onDonePressed(currentFragment);
	}

	@Override
	public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
		super.onSlideChanged(oldFragment, newFragment);
	}


}
