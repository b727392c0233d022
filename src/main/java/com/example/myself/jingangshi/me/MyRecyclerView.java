/*
 * A RecyclerView that forwards touches to the most recently added BaseDecoration, so that
 * decoration can react to taps on what it draws. addItemDecoration remembers that decoration, and
 * onInterceptTouchEvent passes it the down and up events.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gavin.com.library.BaseDecoration;

public class MyRecyclerView extends RecyclerView {


    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context) {
        super(context);
    }

    private BaseDecoration mDecoration;

    @Override
    public void addItemDecoration(ItemDecoration decor) {
        // Only the latest BaseDecoration is remembered, but every decoration is still added
        // normally.
        if(decor != null && decor instanceof BaseDecoration){
            mDecoration = (BaseDecoration) decor;
        }
        super.addItemDecoration(decor);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if(mDecoration != null){
            switch (e.getAction()){
                case MotionEvent.ACTION_DOWN:
                    mDecoration.onEventDown(e);
                    break;
                case MotionEvent.ACTION_UP:
                    // When onEventUp returns true the gesture is intercepted, so the child under
                    // the finger gets ACTION_CANCEL instead of completing a click.
                    if(mDecoration.onEventUp(e)){
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
