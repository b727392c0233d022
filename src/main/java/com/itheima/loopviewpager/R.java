package com.itheima.loopviewpager;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }


        public static final int animStyle = 0x7f04002b;


        public static final int animTime = 0x7f04002c;


        public static final int dotColor = 0x7f0400a9;


        public static final int dotHeight = 0x7f0400aa;


        public static final int dotRange = 0x7f0400ab;


        public static final int dotResource = 0x7f0400ac;


        public static final int dotSelectColor = 0x7f0400ad;


        public static final int dotSelectResource = 0x7f0400ae;


        public static final int dotShape = 0x7f0400af;


        public static final int dotSize = 0x7f0400b0;


        public static final int dotWidth = 0x7f0400b1;


        public static final int loopTime = 0x7f04017a;


        public static final int scrollEnable = 0x7f04020d;


        public static final int touchEnable = 0x7f0402da;
    }

    public static final class id {

        private id() {
        }


        public static final int accordion = 0x7f09000f;


        public static final int accordionUp = 0x7f090010;


        public static final int cube = 0x7f090095;


        public static final int cubeUp = 0x7f090096;


        public static final int diamond = 0x7f0900c6;


        public static final int oval = 0x7f090244;


        public static final int rectangle = 0x7f0902e0;


        public static final int triangle = 0x7f0904bb;


        public static final int vp_pager = 0x7f090522;
    }

    public static final class layout {

        private layout() {
        }


        public static final int hm_loopviewpager = 0x7f0b009e;
    }

    public static final class styleable {

        private styleable() {
        }


        public static final int[] LoopDotsView = {
                0x7f0400a9, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac,
                0x7f0400ad, 0x7f0400ae, 0x7f0400af, 0x7f0400b0,
                0x7f0400b1
        };


        public static final int LoopDotsView_dotColor = 0;


        public static final int LoopDotsView_dotHeight = 1;


        public static final int LoopDotsView_dotRange = 2;


        public static final int LoopDotsView_dotResource = 3;


        public static final int LoopDotsView_dotSelectColor = 4;


        public static final int LoopDotsView_dotSelectResource = 5;


        public static final int LoopDotsView_dotShape = 6;


        public static final int LoopDotsView_dotSize = 7;


        public static final int LoopDotsView_dotWidth = 8;


        public static final int[] LoopViewPager = {
                0x7f04002b, 0x7f04002c, 0x7f04017a, 0x7f04020d,
                0x7f0402da
        };


        public static final int LoopViewPager_animStyle = 0;


        public static final int LoopViewPager_animTime = 1;


        public static final int LoopViewPager_loopTime = 2;


        public static final int LoopViewPager_scrollEnable = 3;


        public static final int LoopViewPager_touchEnable = 4;
    }
}
