/*
 * Province–city–area picker kept as a single instance. attach calls loadData, which either builds
 * the three-column linked picker from lists already held or requests them with loadAppConfig. The
 * response is serialized to JSON and parsed by DataTreeLoader, whose lists and index maps are kept
 * for later pickers and for selectByCode. On confirm, the picked indices resolve to the deepest
 * level not labelled "不限". One optional listener gets that single label, code and level; the other
 * gets a map of every picked level.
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

public class CityChooseUtils extends BaseChooser {

    /**
     * Linked columns: cities.get(i) holds the cities of provinces.get(i), and areas.get(i).get(j)
     * holds the areas of that province's j-th city. All three lists are replaced together when a
     * load succeeds.
     */
    private List<DataBean> provinces = new ArrayList<>();
    private List<ArrayList<DataBean.ChildrenBeanX>> cities = new ArrayList<>();
    private List<ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>>> areas = new ArrayList<>();
    /**
     * These level numbers are the values passed as levelResult and also the keys of the result
     * map.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CityChooseLevel {
        int LEVEL_AREA      = 2;
        int LEVEL_PROVINCE  = 0;
        int LEVEL_CITY      = 1;
    }
    private OnCitySelectListener selectListener;
    /**
     * Set only by a successful load; selectByCode needs its index maps and returns early while
     * this is null.
     */
    private DataTreeLoader cityData;
    private OnCityResultListener resultListener;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    private static class InstanceHolder {
        private static CityChooseUtils instance = new CityChooseUtils();
    }

    public static CityChooseUtils getInstance() {
        return CityChooseUtils.InstanceHolder.instance;
    }

    private void createPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Map<Integer, Map<String,String>> map = new HashMap<>();
                // A "全国" province ends here with code "0", level LEVEL_PROVINCE and only key 0, so the
                // city and area lists are never indexed for it.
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
                // Level choice, for example: a real city with area "不限" gives level 1 and the
                // city's label and code. City and area both "不限" fall back to the province at
                // level 0. A real area gives level 2 whatever the city label is.
                if (areas.get(options1).get(options2).get(options3).getLabel().equals("不限")) {
                    if (cities.get(options1).get(options2).getLabel().equals("不限")) {
                        levelResult = 0;
                        result = "" + provinces.get(options1).getLabel();
                        resultCode = provinces.get(options1).getValue();
                        Map<String, String> map0 = new HashMap<>();
                        map0.put("selectCity", result);
                        map0.put("selectCityCode", resultCode);
                        // This key-0 entry is later overwritten by an identical province entry, so
                        // it does not change the final map.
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


                // Key 0 is always the province; keys 1 and 2 appear only when the city or area is
                // not "不限". For example, city "不限" with a real area yields keys 0 and 2.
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
        // getColor reads from the activity, so the picker can only be built while one is attached;
        // loadData's success path checks this before calling here.
        builder.setSubmitColor(ContextCompat.getColor(activity, R.color.bg_titlebar));
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);

        pickerView = builder.build();
        // The current list objects are handed to the picker, so later reassigning the fields does
        // not reach an existing picker.
        pickerView.setPicker(provinces, cities, areas);
    }

    @Override
    protected void loadData() {
        // An existing picker is reused; cached lists build one without a request, and only an
        // empty province list leads to the network call.
        if (pickerView != null) return;
        if (provinces != null && provinces.size() > 0) {
            createPicker();
            return;
        }
        ApiRequester.getInstance().loadAppConfig(new CallbackObserver(new ResponseCallback<OptionsBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(int code, OptionsBean resp) {
                Log.e("getOptionsSuccess", resp.toString());
                String jsonData = com.alibaba.fastjson.JSON.toJSONString(resp.getDatas());
                cityData = DataTreeLoader.create(MyApplication.baseContext, jsonData);

                // The lists are stored before the activity check, so a response arriving after
                // detach still fills the cache, and the next attach builds the picker without
                // reloading.
                provinces = cityData.getDataList();
                cities = cityData.getChildLists();
                areas = cityData.getGrandChildLists();
                if (activity == null) return;
                createPicker();
            }

            // A failed load leaves pickerView null, so the next show2 calls loadData and requests
            // again.
            @Override
            public void onFailure(int code, int reason, Throwable throwable) {

            }
        }, 1));
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        selectListener = listener;
    }
    public interface OnCitySelectListener {
        void onCitySelected(String value, String code, View vView, @CityChooseLevel int level);
    }

    /**
     * 显示选择器，并按地区编码定位到对应选项
     */
    public void selectByCode(View view, String code) {
        show2(view);
        if (pickerView == null) return;
        if (cityData == null) return;

        int index0 = -1;
        int index1 = -1;
        int index2 = -1;
        // Maps are checked in order: province, city, then area. Province codes map to one index,
        // city codes to "i-j" and area codes to "i-j-k"; for example, "3-1-4" selects province 3,
        // city 1, area 4. An unknown code, or an entry with too few parts, leaves every index at
        // -1 and keeps the current selection.
        if (cityData.getValueIndexMap().containsKey(code)) {
            index0 = Integer.parseInt(cityData.getValueIndexMap().get(code));
        } else if (cityData.getChildIndexMap().containsKey(code)) {
            String indexs = cityData.getChildIndexMap().get(code);
            if (indexs.contains("-") && indexs.split("-").length >= 2) {
                index0 = Integer.parseInt(indexs.split("-")[0]);
                index1 = Integer.parseInt(indexs.split("-")[1]);
            }
        } else if (cityData.getGrandChildIndexMap().containsKey(code)) {
            String indexs = cityData.getGrandChildIndexMap().get(code);
            if (indexs.contains("-") && indexs.split("-").length >= 3) {
                index0 = Integer.parseInt(indexs.split("-")[0]);
                index1 = Integer.parseInt(indexs.split("-")[1]);
                index2 = Integer.parseInt(indexs.split("-")[2]);
            }
        }

        // The deepest index found decides how many columns are set.
        if (index2 != -1) {
            pickerView.setSelectOptions(index0, index1, index2);
        } else if (index1 != -1) {
            pickerView.setSelectOptions(index0, index1);
        } else if (index0 != -1) {
            pickerView.setSelectOptions(index0);
        }
    }
    /**
     * Keys of values are level numbers 0 to 2, each mapping to selectCity and selectCityCode
     * strings.
     */
    public interface OnCityResultListener {
        void onResult(Map<Integer, Map<String, String>> values, View view);
    }
}
