/*
 * Converts planar projected coordinates into degree values in two independent ways. handle_me_x
 * and handle_me_y scale each axis against one fixed extent; for latitude they then apply the
 * spherical inverse formula and add a fixed offset. Mercator2BD09 chooses one of six coefficient
 * rows from the absolute y value. applyPolynomialCorrection then turns x linearly and y through a
 * sixth-degree polynomial, restores both signs and rounds to six places. Every method is static
 * and no state is shared.
 */
package com.example.myself.jingangshi.ditu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class webchangeJinweiduUtils {
    /**
     * 经度
     */
    public static Double handle_me_x(Double lonx) {
        // The divisor maps to exactly 180, so the result is linear: 20037508.34 gives 180.0 and
        // 10018754.17 gives 90.0.
        return (lonx / 20037508.34) * 180;
    }

    /**
     * 纬度
     */
    public static Double handle_me_y(Double laty) {
        // The first step scales like handle_me_x. The second treats that value as degrees and
        // converts it with pi/180. It takes 2·atan(exp(...)) − pi/2, converts back with 180/pi,
        // and adds a fixed offset. For laty = 0, atan(exp(0)) is pi/4, the bracket is 0, and the
        // result is only the offset, about 0.1752.
        double rsta = laty / 2.003750834E7d * 180.0d;
        double rsti = (57.29577951308232d * ((2.0d * Math.atan(Math.exp((3.141592653589793d * rsta) / 180.0d))) - 1.5707963267948966d)) + 0.1751974369014242d;
        return rsti;
    }

    /* 按系数表做多项式换算，结果保留6位小数后返回 */
    public static double[] applyPolynomialCorrection(double[] tmp_link_point, List<Double> cdata) {
        double Y;
        // A null row, which Mercator2BD09 passes when no band matched, returns null and leaves the
        // point untouched. Otherwise cdata must hold at least ten entries, indexes 0 to 9.
        if (cdata == null) {
            return null;
        }
        // The formulas work on magnitudes, and the signs are put back at the end; the input array
        // itself is overwritten and returned.
        double tlp0 = Math.abs(tmp_link_point[0]);
        double tlp1 = Math.abs(tmp_link_point[1]);
        double T = cdata.get(0) + (cdata.get(1) * tlp0);
        // Index 9 divides y before the polynomial, and indexes 2 to 8 are its coefficients from
        // the constant term up to D^6. Indexes 0 and 1 give x as an offset plus a slope.
        double D = tlp1 / cdata.get(9);
        Y = cdata.get(2) + (cdata.get(3) * D) + (cdata.get(4) * D * D) + (cdata.get(5) * D * D * D) + (cdata.get(6) * D * D * D * D) + (cdata.get(7) * D * D * D * D * D) + (cdata.get(8) * D * D * D * D * D * D);
        double a = 0.0d > tmp_link_point[0] ? -1 : 1;
        double a2 = a * T;
        // Rounding mode 0 is BigDecimal.ROUND_UP, which rounds away from zero: 1.2345671 becomes
        // 1.234568 and -1.2345671 becomes -1.234568.
        tmp_link_point[0] = new BigDecimal(a2).setScale(6, 0).doubleValue();
        double a3 = !(0.0d > tmp_link_point[1]) ? 1 : -1;
        double a4 = a3 * Y;
        tmp_link_point[1] = new BigDecimal(a4).setScale(6, 0).doubleValue();
        return tmp_link_point;
    }

    public static double[] Mercator2BD09(double x, double y) {
        Double EARTH_RADIUS = Double.valueOf(6370996.81d);
        // Lower bounds in descending order, one per coefficient row below. The last bound of 0
        // lets any finite y select a row.
        List<Double> arrayOfMCBAND2 = Arrays.asList(new Double[]{Double.valueOf(1.289059486E7d), Double.valueOf(8362377.87d), Double.valueOf(5591021.0d), Double.valueOf(3481989.83d), Double.valueOf(1678043.12d), Double.valueOf(0.0d)});
        List<List<Double>> LLCMC2 = new ArrayList<>();
        // Each row holds the ten values that applyPolynomialCorrection reads.
        LLCMC2.add(Arrays.asList(new Double[]{Double.valueOf(1.410526172116255E-8d), Double.valueOf(8.98305509648872E-6d), Double.valueOf(-1.9939833816331d), Double.valueOf(200.9824383106796d), Double.valueOf(-187.2403703815547d), Double.valueOf(91.6087516669843d), Double.valueOf(-23.38765649603339d), Double.valueOf(2.57121317296198d), Double.valueOf(-0.03801003308653d), Double.valueOf(1.733798120E7d)}));
        LLCMC2.add(Arrays.asList(new Double[]{Double.valueOf(-7.435856389565537E-9d), Double.valueOf(8.983055097726239E-6d), Double.valueOf(-0.78625201886289d), Double.valueOf(96.32687599759846d), Double.valueOf(-1.85204757529826d), Double.valueOf(-59.36935905485877d), Double.valueOf(47.40033549296737d), Double.valueOf(-16.50741931063887d), Double.valueOf(2.28786674699375d), Double.valueOf(10260144.86d)}));
        LLCMC2.add(Arrays.asList(new Double[]{Double.valueOf(-3.030883460898826E-8d), Double.valueOf(8.98305509983578E-6d), Double.valueOf(0.30071316287616d), Double.valueOf(59.74293618442277d), Double.valueOf(7.357984074871d), Double.valueOf(-25.38371002664745d), Double.valueOf(13.45380521110908d), Double.valueOf(-3.29883767235584d), Double.valueOf(0.32710905363475d), Double.valueOf(6856817.37d)}));
        LLCMC2.add(Arrays.asList(new Double[]{Double.valueOf(-1.981981304930552E-8d), Double.valueOf(8.983055099779535E-6d), Double.valueOf(0.03278182852591d), Double.valueOf(40.31678527705744d), Double.valueOf(0.65659298677277d), Double.valueOf(-4.44255534477492d), Double.valueOf(0.85341911805263d), Double.valueOf(0.12923347998204d), Double.valueOf(-0.04625736007561d), Double.valueOf(4482777.06d)}));
        LLCMC2.add(Arrays.asList(new Double[]{Double.valueOf(3.09191371068437E-9d), Double.valueOf(8.983055096812155E-6d), Double.valueOf(6.995724062E-5d), Double.valueOf(23.10934304144901d), Double.valueOf(-2.3663490511E-4d), Double.valueOf(-0.6321817810242d), Double.valueOf(-0.00663494467273d), Double.valueOf(0.03430082397953d), Double.valueOf(-0.00466043876332d), Double.valueOf(2555164.4d)}));
        LLCMC2.add(Arrays.asList(new Double[]{Double.valueOf(2.890871144776878E-9d), Double.valueOf(8.983055095805407E-6d), Double.valueOf(-3.068298E-8d), Double.valueOf(7.47137025468032d), Double.valueOf(-3.53937994E-6d), Double.valueOf(-0.02145144861037d), Double.valueOf(-1.234426596E-5d), Double.valueOf(1.0322952773E-4d), Double.valueOf(-3.23890364E-6d), Double.valueOf(826088.5d)}));
        // Signed values are passed on, so the sign step in applyPolynomialCorrection restores the
        // hemisphere of each output.
        double[] latlng = {x, y};
        List<Double> tmp_MC2LL = null;
        // 按纬度所在区间选取系数表
        for (int i2 = 0; i2 < 6; i2++) {
            // The first match wins because the bounds descend. For y = -4000000, |y| is below the
            // first three bounds and at least 3481989.83, so row 3 is used.
            if (Math.abs(latlng[1]) >= arrayOfMCBAND2.get(i2)) {
                tmp_MC2LL = LLCMC2.get(i2);
                break;
            }
        }
        return applyPolynomialCorrection(latlng, tmp_MC2LL);
    }
}
