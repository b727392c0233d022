/*
 * A TextView that lowers its text size whenever the text changes, so that the text fits the view's
 * width. initialise copies the current paint into a separate measuring paint and sets a starting
 * size of at least 40 sp and a floor of 8 sp. onTextChanged calls refitText, which steps the size
 * down 2 sp at a time while the measured text is wider than the space available. It stops early
 * when an estimate of the wrapped height fits within the view's height.
 */
package com.example.myself.jingangshi.tuisong;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ShadowTextView extends AppCompatTextView {

        private String TAG = "ShadowTextView";
        /**
         * Kept separate from the drawing paint, so that trial sizes never change how the text is
         * drawn.
         */
        private Paint testPaint;
        private float maxTextSize;
        private float minTextSize;
        private static float DEFAULT_MAX_TEXT_SIZE = 40f;
        private static float DEFAULT_MIN_TEXT_SIZE = 8f;
        public ShadowTextView(Context context) {
                super(context);
                initialise();
            }

        public ShadowTextView(Context context, AttributeSet attrs) {
                super(context, attrs);
                initialise();
            }

        public ShadowTextView(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
                initialise();
            }
        private void initialise() {
                testPaint = new Paint();
                testPaint.set(getPaint());
                // getTextSize is in pixels, and dividing by scaledDensity turns it into sp. For
                // example, 48 px at a scaledDensity of 3 gives 16 sp.
                maxTextSize = getTextSize() / getContext().getResources().getDisplayMetrics().scaledDensity;
                // Any size at or below 40 sp, such as the 16 sp above, is raised to 40, so the
                // search never starts below 40 sp.
                if (maxTextSize <= DEFAULT_MAX_TEXT_SIZE) {
                        maxTextSize = DEFAULT_MAX_TEXT_SIZE;
                    }
                minTextSize = DEFAULT_MIN_TEXT_SIZE;
            }

        @Override
        protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
                super.onTextChanged(text, start, before, after);
                // Before layout the width is 0, so refitText leaves the size unchanged.
                refitText(text.toString(), this.getWidth(), this.getHeight());
            }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            }


        private void refitText(String text, int textViewWidth, int textViewHeight) {
                int textLength = text.length();

                if (textViewWidth > 0) {
                        int availableWidth = textViewWidth - this.getPaddingLeft() - this.getPaddingRight();
                        float estimateSize = maxTextSize;

                        final float scaledDensity = this.getContext().getResources().getDisplayMetrics().scaledDensity;
                        // The paint works in pixels while estimateSize is in sp, so it is scaled
                        // by density here and again after each step.
                        testPaint.setTextSize(estimateSize * scaledDensity);
                        // 估算字体大小
                        while ((estimateSize > minTextSize) && (testPaint.measureText(text) > availableWidth)) {
                                // 迭代-2
                                estimateSize = estimateSize - 2;
                                // These metrics come from the size before the decrement above,
                                // because the paint is resized only at the end of the loop.
                                final Paint.FontMetrics fm = testPaint.getFontMetrics();
                                // 计算大致的行高
                                double lineCount = Math.ceil(fm.descent - fm.top) + 2;
                                // This is the ratio of text width to available width. For example,
                                // 600 px of text in 300 px gives 2, which is roughly the number of
                                // wrapped lines.
                                double w = (testPaint.measureText(text) / availableWidth);
                                // 大致估计行高就是字体间距的值，然后乘以行数
                                if (w * lineCount * 1.9 < this.getHeight()) {
                                        break;
                                    }
                                if (estimateSize <= minTextSize) {
                                        // 估算字体大小小于最小字体,与最小字体相同
                                        estimateSize = minTextSize;
                                        break;
                                    }
                                testPaint.setTextSize(estimateSize * scaledDensity);
                            }
                        // setTextSize(float) takes sp, which matches estimateSize. Starting from
                        // 40, the result is 40, 38, 36 and so on, down to a minimum of 8.
                        this.setTextSize(estimateSize);
                    }
            }
}
