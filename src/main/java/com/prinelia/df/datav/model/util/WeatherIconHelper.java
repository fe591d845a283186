/*
 * Sets the weather icon in an activity's iv_weather view from a Chinese weather description.
 * setWeatherIcon compares the text by exact equality, through contains, against a fixed series of
 * word groups and sets the drawable of the first group that matches. Text that matches no group
 * leaves the view's current image untouched. The lazily created singleton holds no state, so every
 * call works only from its arguments.
 */
package com.prinelia.df.datav.model.util;

import android.app.Activity;
import android.widget.ImageView;

import com.prinelia.df.datav.R;

/**
 * 天气图片，根据天气文字设置天气图标
 */
public class WeatherIconHelper {

    private static WeatherIconHelper instance;

    private WeatherIconHelper() {
    }

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static WeatherIconHelper getInstance() {
        if (instance == null) {
            instance = new WeatherIconHelper();
        }
        return instance;
    }

    /**
     * Uses exact, case-sensitive equals on each item. A null target returns false because
     * item.equals(null) is false, and an empty array returns false. The array must not hold null
     * items.
     */
    public static boolean contains(String[] arrs, String target) {
        for (String item : arrs) {
            if (item.equals(target)) {
                return true;
            }
        }
        return false;
    }

    public void setWeatherIcon(Activity activity, String text) {
        // The activity's layout must contain iv_weather, since the matched icon is set on the view
        // found here.
        ImageView imageView = activity.findViewById(R.id.iv_weather);
        // The groups are rebuilt on each call. Matching is whole-string, so "晴转多云" matches no
        // group even though it contains "晴".
        String[] qingArr = {"晴", "少云", "平静", "微风", "和风", "清风", "有风", "热", "冷"};
        if (contains(qingArr, text)) {
            imageView.setImageResource(R.mipmap.qing);
            return;
        }
        // No text appears in two groups, so the order of the checks changes only how many
        // comparisons run, not which icon is chosen.
        String[] leiyuArr = {"雷阵雨", "强雷阵雨"};
        if (contains(leiyuArr, text)) {
            imageView.setImageResource(R.mipmap.leiyu);
            return;
        }
        String[] daxueArr = {"大雪", "暴雪", "大雪-暴雪"};
        if (contains(daxueArr, text)) {
            imageView.setImageResource(R.mipmap.daxue);
            return;
        }
        String[] yujiaxueArr = {"雨夹雪", "雨雪天气", "阵雨夹雪", "冻雨"};
        if (contains(yujiaxueArr, text)) {
            imageView.setImageResource(R.mipmap.yujiaxue);
            return;
        }
        String[] shuangArr = {"霜"};
        if (contains(shuangArr, text)) {
            imageView.setImageResource(R.mipmap.shuang);
            return;
        }
        String[] yintianArr = {"阴", "阴天"};
        if (contains(yintianArr, text)) {
            imageView.setImageResource(R.mipmap.yintian);
            return;
        }
        String[] zhongxueArr = {"中雪", "中雪-大雪"};
        if (contains(zhongxueArr, text)) {
            imageView.setImageResource(R.mipmap.zhongxue);
            return;
        }
        String[] baoyuArr = {"暴雨", "大暴雨", "特大暴雨", "极端降雨", "暴雨-大暴雨", "大暴雨-特大暴雨"};
        if (contains(baoyuArr, text)) {
            imageView.setImageResource(R.mipmap.baoyu);
            return;
        }
        String[] dayuArr = {"大雨", "强阵雨", "大雨-暴雨"};
        if (contains(dayuArr, text)) {
            imageView.setImageResource(R.mipmap.dayu);
            return;
        }
        String[] zhongyuArr = {"中雨", "阵雨", "中雨-大雨"};
        if (contains(zhongyuArr, text)) {
            imageView.setImageResource(R.mipmap.zhongyu);
            return;
        }
        // A bare "雨" maps to the light-rain icon, as does "小雨-中雨", while "中雨-大雨" goes to the
        // moderate-rain group above.
        String[] xiaoyuArr = {"小雨", "毛毛雨/细雨", "雨", "小雨-中雨"};
        if (contains(xiaoyuArr, text)) {
            imageView.setImageResource(R.mipmap.xiaoyu);
            return;
        }
        String[] xiaoxueArr = {"小雪", "雪", "阵雪", "小雪-中雪"};
        if (contains(xiaoxueArr, text)) {
            imageView.setImageResource(R.mipmap.xiaoxue);
            return;
        }
        String[] xuezhuanqingArr = {"雪转晴"};
        if (contains(xuezhuanqingArr, text)) {
            imageView.setImageResource(R.mipmap.xuezhuanqing);
            return;
        }
        String[] xiaoyuzhuanqingArr = {"小雨转晴"};
        if (contains(xiaoyuzhuanqingArr, text)) {
            imageView.setImageResource(R.mipmap.xiaoyuzhuanqing);
            return;
        }
        String[] wumaiArr = {"霾", "中度霾", "重度霾", "严重霾"};
        if (contains(wumaiArr, text)) {
            imageView.setImageResource(R.mipmap.wumai);
            return;
        }
        String[] duoyunArr = {"多云", "晴间多云"};
        if (contains(duoyunArr, text)) {
            imageView.setImageResource(R.mipmap.duoyun);
            return;
        }
        String[] bingbaoArr = {"冰雹", "雷阵雨并伴有冰雹"};
        if (contains(bingbaoArr, text)) {
            imageView.setImageResource(R.mipmap.bingbao);
            return;
        }
        // "夜多云" and "夜" are separate whole strings, so "夜多云" never gets the plain night icon.
        String[] yeduoyunArr = {"夜多云"};
        if (contains(yeduoyunArr, text)) {
            imageView.setImageResource(R.mipmap.yeduoyun);
            return;
        }
        String[] yeArr = {"夜"};
        if (contains(yeArr, text)) {
            imageView.setImageResource(R.mipmap.ye);
            return;
        }
        String[] qiangfengArr = {"强风/劲风", "疾风", "大风", "烈风"};
        if (contains(qiangfengArr, text)) {
            imageView.setImageResource(R.mipmap.qiangfeng);
            return;
        }
        String[] shachenbaoArr = {"沙尘暴", "浮尘", "扬尘", "扬沙", "强沙尘暴"};
        if (contains(shachenbaoArr, text)) {
            imageView.setImageResource(R.mipmap.shachenbao);
            return;
        }
        String[] fengbaoArr = {"风暴", "狂爆风", "飓风", "热带风暴"};
        if (contains(fengbaoArr, text)) {
            imageView.setImageResource(R.mipmap.fengbao);
            return;
        }
        String[] longjuanfengArr = {"龙卷风"};
        if (contains(longjuanfengArr, text)) {
            imageView.setImageResource(R.mipmap.longjuanfeng);
            return;
        }
        String[] wuArr = {"雾", "轻雾"};
        if (contains(wuArr, text)) {
            imageView.setImageResource(R.mipmap.wu);
            return;
        }
        String[] dawuArr = {"大雾"};
        if (contains(dawuArr, text)) {
            imageView.setImageResource(R.mipmap.dawu);
            return;
        }
        // This is the last group; text that falls through here returns with the image unchanged.
        String[] nongwuArr = {"浓雾", "强浓雾", "特强浓雾"};
        if (contains(nongwuArr, text)) {
            imageView.setImageResource(R.mipmap.nongwu);
            return;
        }
    }
}
