/*
 * Performs BigDecimal arithmetic on numeric strings, truncating results toward zero to the
 * requested decimal places. Inputs must be valid decimal text, or the BigDecimal constructor
 * throws NumberFormatException.
 */
package com.prinelia.df.datav.model.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class DecimalUtils {

    public static int compare(String param1, String param2) {
        BigDecimal big1 = new BigDecimal(param1);
        BigDecimal big2 = new BigDecimal(param2);
        int result = big1.compareTo(big2);//比较大小，当big>bi2时，返回1；相当big<big2时，返回-1；相等时，返回0
        return result;
    }

    /**
     * The exact quotient is computed before scaling, so "1"/"4" gives 0.25, which becomes "0.2" at
     * precision 1. "1"/"3" throws ArithmeticException because the expansion doesn't terminate, and
     * a zero divisor also throws.
     */
    public static String divide2(String param1, String param2, int precision) {
        BigDecimal big1 = new BigDecimal(param1);
        BigDecimal big2 = new BigDecimal(param2);
        //先指定不丢失的精度，再指定商的精度
        return big1.divide(big2).setScale(precision,BigDecimal.ROUND_DOWN).toString();
    }

    public static String multiply2(String param1, String param2, int precision){
        BigDecimal big1 = new BigDecimal(param1);
        BigDecimal big2 = new BigDecimal(param2);
        // Example: "1.25" × "3" = 3.75, which becomes "3.7" at precision 1.
        return big1.multiply(big2).setScale(precision,BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 格式化小数位数
     * @param param
     * @return String
     */
    public static String formatDecimal(String param, int precision) {
        // Null, empty or zero input returns "0.00" whatever the precision. Otherwise "-1.239" at
        // precision 2 gives "-1.23".
        if (TextUtils.isEmpty(param) || new BigDecimal(param).compareTo(new BigDecimal("0")) == 0) return "0.00";
        BigDecimal big = new BigDecimal(param);
        big = big.setScale(precision, BigDecimal.ROUND_DOWN);
        return big.toPlainString();
    }
}
