/*
 * Reads the province.json asset once and turns it into lists of city names, one list per province.
 * getJson concatenates the asset lines, parseData maps each array element to a CityJsonBean with
 * Gson, and loadCities walks provinces and cities. All of this runs in the constructor on the
 * first getInstance call. Per-city area lists are also assembled during the walk, but only the
 * city names are kept in the cities field.
 */
package com.prinelia.df.datav.model.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.prinelia.df.datav.model.entity.CityJsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class CityPicker {

    private Context context;
    private static CityPicker instance;
    /**
     * cities.get(i) lists the city names of the i-th province in file order.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();

    private CityPicker(Context context) {
        this.context = context;
        loadCities();
    }

    /**
     * Only the first call's context is used to load data.
     */
    public static CityPicker getInstance(Context context) {

        if (instance == null) {
            instance = new CityPicker(context);
        }
        return instance;
    }

    /**
     * Lines are joined without separators. A read failure prints the trace and returns the partial
     * or empty text.
     */
    private String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private void loadCities() {
        String JsonData = getJson(context,"province.json");//获取assets目录下的json文件数据
        ArrayList<CityJsonBean> cityBeans = parseData(JsonData);
        for (int i=0; i<cityBeans.size(); i++){
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c=0; c<cityBeans.get(i).getCity().size(); c++){//遍历该省份的所有城市
                cityList.add(cityBeans.get(i).getCity().get(c).getName());
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Copies the area names into a new list per city.
                city_AreaList.addAll(cityBeans.get(i).getCity().get(c).getArea());
                province_AreaList.add(city_AreaList);
            }
            cities.add(cityList);
        }
    }

    /**
     * An exception, such as a non-object element, stops parsing and returns the beans read before
     * it.
     */
    private ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
