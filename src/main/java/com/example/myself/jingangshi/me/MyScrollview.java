/*
 * Decides for each gesture whether this scroll view takes the touch stream, by summing absolute x
 * and y movement since ACTION_DOWN.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

//继承scrollView,嵌套自定义recyclerview，(防止嵌套后滑动冲突)
public class MyScrollview extends ScrollView {
  /**
   * X轴移动的距离
   */
  private float xDistance;
  /**
   * Y轴移动的距离
   */
  private float yDistance;
  /**
   * X轴上次的位置
   */
  private float xLast;
  /**
   * Y轴上次的位置
   */
  private float yLast;

  public MyScrollview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Totals restart on every ACTION_DOWN, so each gesture is judged on its own.
        xDistance = yDistance = 0f;
        xLast = ev.getX();
        yLast = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        final float curX = ev.getX();
        final float curY = ev.getY();
        xDistance += Math.abs(curX - xLast);
        yDistance += Math.abs(curY - yLast);
        xLast = curX;
        yLast = curY;
        // Example: moves of (5,2) then (4,1) give x 9 and y 3, so the move is left to the child.
        // Otherwise ScrollView's own logic decides.
        if (xDistance > yDistance) {
          return false;
        }
    }

    return super.onInterceptTouchEvent(ev);
  }
}
