package com.example.myself.jingangshi.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that draws a one-pixel frame along its own edges, over the text.
 */
public class MyTableTextView extends AppCompatTextView {


    /**
     * The default stroke width is 0, which draws hairlines one pixel wide at any scale.
     */
    Paint paint = new Paint();
    public MyTableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Alpha 0x80 of 0xff gives white at about half opacity, so the background shows through
        // the frame.
        int color = Color.parseColor("#80ffffff");
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The frame is drawn after super.onDraw so it sits on top of the text. Coordinates stop at
        // width-1 and height-1, the last pixel column and row inside the view. A line at width
        // itself would fall outside the view.
        super.onDraw(canvas);

        /**
         * Canvas.drawLine(float startX, float startY, float stopX, float stopY, Paint)
         * Draw a line segment with the specified start and stop x,y coordinates,
         * using the specified paint. NOTE: since a line is always "framed",
         * the Style is ignored in the paint.
         * 用 定义的画笔 绘制线段
         * 起始X标  起始Y坐标  终点X 终点Y
         */
        //上—— 起始 stopX 两者之间减一  画笔
        canvas.drawLine(0, 0, getWidth()-1, 0, paint);
        //左
        canvas.drawLine(0, 0, 0, getHeight()-1, paint);
        //右
        canvas.drawLine(getWidth()-1, 0, getWidth()-1, getHeight()-1, paint);
        //下
        canvas.drawLine(0, getHeight()-1, getWidth()-1, getHeight()-1, paint);

    }
}
