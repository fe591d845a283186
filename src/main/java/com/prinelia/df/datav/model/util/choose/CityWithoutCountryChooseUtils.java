/*
 * Province–city–area picker kept as a single instance, which loads its tree with loadAppSettings
 * and keeps no DataTreeLoader. loadData builds the three-column linked picker from cached lists or
 * requests them. On confirm, the picked indices resolve to the deepest level not labelled "不限",
 * which goes to an optional single-result listener. A map of all picked levels goes to the
 * listener set by setOnResultListener.
 */
package com.prinelia.df.datav.model.util.choose;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.DataBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.util.DataTreeLoader;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWithoutCountryChooseUtils extends BaseChooser {

    /**
     * Linked columns: cities.get(i) belongs to provinces.get(i), and areas.get(i).get(j) belongs
     * to that province's j-th city.
     */
    private List<DataBean> provinces = new ArrayList<>();
    private List<ArrayList<DataBean.ChildrenBeanX>> cities = new ArrayList<>();
    private List<ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>>> areas = new ArrayList<>();

    /**
     * These numbers match the levelResult values and the result-map keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CityChooseLevel {
        int LEVEL_AREA      = 2;
        int LEVEL_PROVINCE  = 0;
        int LEVEL_CITY      = 1;
    }
    private OnCitySelectListener selectListener;
    private OnCityResultListener resultListener;

    /**
     * Holder idiom: the instance is created on the first getInstance call.
     */
    private static class InstanceHolder {
        private static CityWithoutCountryChooseUtils instance = new CityWithoutCountryChooseUtils();
    }

    public static CityWithoutCountryChooseUtils getInstance() {
        return InstanceHolder.instance;
    }

    private void createPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Map<Integer, Map<String,String>> map = new HashMap<>();
                // A "全国" province ends here with code "0", level LEVEL_PROVINCE and only key 0 in the
                // result map.
                if (provinces.get(options1).getLabel().equals("全国")) {
                    if (selectListener != null) {
                        selectListener.onCitySelected("全国", "0",v,CityChooseLevel.LEVEL_PROVINCE);
                    }
                    Map<String, String> map0 = new HashMap<>();
                    map0.put("selectCity", "全国");
                    map0.put("selectCityCode", "0");
                    map.put(0, map0);
                    if (resultListener != null) {
                        resultListener.onResult(map, v);
                    }
                    return;
                }
                String result;
                String resultCode;
                int levelResult;
                // For example, a real area gives level 2. An area "不限" under a real city gives
                // level 1. Both "不限" give level 0 with the province's label and code.
                if (areas.get(options1).get(options2).get(options3).getLabel().equals("不限")) {
                    if (cities.get(options1).get(options2).getLabel().equals("不限")) {
                        levelResult = 0;
                        result = "" + provinces.get(options1).getLabel();
                        resultCode = provinces.get(options1).getValue();
                        Map<String, String> map0 = new HashMap<>();
                        map0.put("selectCity", result);
                        map0.put("selectCityCode", resultCode);
                        // Overwritten below by an identical province entry under the same key.
                        map.put(0, map0);
                    } else {
                        levelResult = 1;
                        result = "" + cities.get(options1).get(options2).getLabel();
                        resultCode = cities.get(options1).get(options2).getValue();
                    }
                } else {
                    levelResult = 2;
                    result = "" + areas.get(options1).get(options2).get(options3).getLabel();
                    resultCode = areas.get(options1).get(options2).get(options3).getValue();
                }
                if (selectListener != null) {
                    selectListener.onCitySelected(result, resultCode, v,levelResult);
                }


                // Province is always key 0. City (key 1) and area (key 2) are added only when not
                // "不限", so city "不限" plus a real area gives keys 0 and 2.
                Map<String, String> map1 = new HashMap<>();
                map1.put("selectCity", "" + provinces.get(options1).getLabel());
                map1.put("selectCityCode", provinces.get(options1).getValue());
                map.put(0, map1);
                if (!areas.get(options1).get(options2).get(options3).getLabel().equals("不限")) {
                    Map<String, String> map3 = new HashMap<>();
                    map3.put("selectCity", "" + areas.get(options1).get(options2).get(options3).getLabel());
                    map3.put("selectCityCode", areas.get(options1).get(options2).get(options3).getValue());
                    map.put(2, map3);
                }
                if (!cities.get(options1).get(options2).getLabel().equals("不限")) {
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("selectCity", "" + cities.get(options1).get(options2).getLabel());
                    map2.put("selectCityCode", cities.get(options1).get(options2).getValue());
                    map.put(1, map2);
                }
                if (resultListener != null) {
                    resultListener.onResult(map, v);
                }
            }
        });

        builder.setSubmitText("确定");
        builder.setCancelText("取消");
        builder.setSubCalSize(16);
        builder.setTitleSize(18);
        builder.setTitleColor(Color.BLACK);
        // The colour lookup needs the attached activity, which is why the success path returns
        // before this while detached.
        builder.setSubmitColor(ContextCompat.getColor(activity, R.color.bg_titlebar));
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);

        pickerView = builder.build();
        pickerView.setPicker(provinces, cities, areas);
    }

    /**
     * 加载地区数据
     */
    @Override
    protected void loadData() {
        // An existing picker is reused; cached lists build one with no request; only an empty
        // province list triggers loading.
        if (pickerView != null) return;
        if (provinces != null && provinces.size() > 0) {
            createPicker();
            return;
        }
        ApiRequester.getInstance().loadAppSettings(new CallbackObserver(new ResponseCallback<OptionsBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(int code, OptionsBean resp) {
                Log.e("getOptionsSuccess", resp.toString());
                String jsonData = com.alibaba.fastjson.JSON.toJSONString(resp.getDatas());
                // Each line builds a separate DataTreeLoader from the same JSON and keeps one list
                // from it, so the three lists come from three parses of identical input.
                provinces = DataTreeLoader.create(MyApplication.baseContext, jsonData).getDataList();
                cities = DataTreeLoader.create(MyApplication.baseContext, jsonData).getChildLists();
                areas = DataTreeLoader.create(MyApplication.baseContext, jsonData).getGrandChildLists();
                // The lists are cached even when detached, so the next attach builds the picker
                // without a request.
                if (activity == null) return;
                createPicker();
            }

            // Failure leaves pickerView null, so the next show2 retries loadData.
            @Override
            public void onFailure(int code, int reason, Throwable throwable) {

            }
        }, 1));
    }

    public interface OnCitySelectListener {
        void onCitySelected(String value, String code, View vView, @CityChooseLevel int level);
    }
    /**
     * Replaces any earlier listener; null stops the map callback.
     */
    public void setOnResultListener(OnCityResultListener listener) {
        resultListener = listener;
    }
    /**
     * Keys of values are levels 0 to 2, each mapping to selectCity and selectCityCode.
     */
    public interface OnCityResultListener {
        void onResult(Map<Integer, Map<String, String>> values, View view);
    }
}
