/*
 * Lets web page scripts call title, which shows the given text as a short toast in the held
 * context.
 */
package com.example.myself.jingangshi.jstoandroid;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JavaScriptUtil {
	
	private Context mContext;
	
	public JavaScriptUtil(Context context) {
		mContext = context;
	}
	
	@JavascriptInterface
	public void title(String str) {
		
		// Appending an empty string makes a null argument show as the text "null".
		Toast.makeText(mContext, str + "", Toast.LENGTH_SHORT).show();
	}
}
