package com.example.myself.jingangshi.utils;

/**
 * 支付相关工具类
 */

public class PayUtil {
}
