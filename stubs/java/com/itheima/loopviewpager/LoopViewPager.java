/* Stand-in for itheima's LoopViewPager (com.itheima.loopviewpager), not served by any reachable
 * registry: a banner of drawable images on a ViewPager (built in code, not from the checked-in R ids)
 * that wraps around endlessly and moves to the next image every 3 seconds once started. */
package com.itheima.loopviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPager extends FrameLayout {

    private static final long LOOP_TIME = 3000;

    private final ViewPager viewPager;
    private final List<Integer> imgData = new ArrayList<>();
    private boolean started;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            postDelayed(this, LOOP_TIME);
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows these drawable resources; with more than one the pages wrap around in both directions. */
    public void setImgData(List<Integer> imgs) {
        imgData.clear();
        imgData.addAll(imgs);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgData.size() > 1 ? Integer.MAX_VALUE : imgData.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setImageResource(imgData.get(position % imgData.size()));
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        if (imgData.size() > 1) {
            int middle = Integer.MAX_VALUE / 2;
            viewPager.setCurrentItem(middle - middle % imgData.size(), false);
        }
    }

    /** Starts moving to the next image every 3 seconds while the view is attached. */
    public void start() {
        started = true;
        removeCallbacks(loop);
        if (imgData.size() > 1) postDelayed(loop, LOOP_TIME);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
