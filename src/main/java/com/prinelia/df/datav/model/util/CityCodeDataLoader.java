/*
 * Loads the city20.json asset once into a three-level province, city and area tree, and builds
 * lookup maps keyed by code. getJson reads the asset into one string, parseCityBeans turns each
 * array element into a CityJsonCodeBean with Gson, and loadData walks the tree to fill parallel
 * lists and maps. The work runs in the constructor on the first getInstance call. Each map value
 * is a small map whose "index" holds the dash-joined position path and whose "mame" holds the
 * concatenated names down to that level.
 */
package com.prinelia.df.datav.model.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.prinelia.df.datav.model.entity.CityJsonCodeBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * description:城市数据加载
 */
public class CityCodeDataLoader {

    private Context context;
    private static CityCodeDataLoader instance;
    private List<CityJsonCodeBean> provinces = new ArrayList<>();
    private List<ArrayList<CityJsonCodeBean.ChildrenBeanX>> cityLists = new ArrayList<>();
    private List<ArrayList<List<CityJsonCodeBean.ChildrenBeanX.ChildrenBean>>> areaLists = new ArrayList<>();


    /**
     * Province code to {"index": "i", "mame": province name}; a repeated code overwrites the
     * earlier entry.
     */
    private Map<String, Map<String, String>> provinceIndexByCode =new HashMap<>();
    /**
     * City code to {"index": "i-c", "mame": province name + city name}.
     */
    private Map<String, Map<String, String>> cityIndexByCode =new HashMap<>();
    private Map<String, Map<String, String>> areaIndexByCode =new HashMap<>();


    private CityCodeDataLoader(Context context) {
        this.context = context;
        loadData();
    }

    /**
     * The context is used only by the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static CityCodeDataLoader getInstance(Context context) {
        if (instance == null) {
            instance = new CityCodeDataLoader(context);
        }
        return instance;
    }

    /**
     * Lines are appended without separators. On an IOException the stack trace is printed and
     * whatever was read so far is returned, possibly nothing.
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

    private void loadData() {
        String JsonData = getJson(context,"city20.json");//获取assets目录下的json文件数据
        // If the text can't be parsed, this gets back only the beans parsed before the failure,
        // and the loops build correspondingly less.
        provinces = parseCityBeans(JsonData);
        for (int i=0; i<provinces.size(); i++){
            ArrayList<CityJsonCodeBean.ChildrenBeanX> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<List<CityJsonCodeBean.ChildrenBeanX.ChildrenBean>> provinceArea = new ArrayList<>();//该省的所有地区列表（第三极）
            // The anonymous HashMap initializer can only capture effectively final locals, so the
            // loop counter is copied first; the same holds for p, t, p1, t1 and d1.
            int index = i;
            provinceIndexByCode.put(provinces.get(i).getCode(), new HashMap<String, String>(){{
                put("index", index + "");
                put("mame", provinces.get(index).getName() );
            }});
            for (int c=0; c<provinces.get(i).getChildren().size(); c++){//遍历该省份的所有城市
                cityList.add(provinces.get(i).getChildren().get(c));
                int p = i; int t = c;
                cityIndexByCode.put(provinces.get(i).getChildren().get(c).getCode(), new HashMap<String, String>(){{
                    put("index", p + "-" + t);
                    put("mame", provinces.get(index).getName() + provinces.get(index).getChildren().get(t).getName() );
                }});
                // Adds the city's own area list object rather than a copy, so
                // areaLists.get(i).get(c) is the city's children list.
                provinceArea.add(provinces.get(i).getChildren().get(c).getChildren());
                for (int d=0; d<provinces.get(i).getChildren().get(c).getChildren().size(); d++){
                    int p1 = i; int t1 = c;int d1 = d;
                    areaIndexByCode.put(provinces.get(i).getChildren().get(c).getChildren().get(d).getCode(), new HashMap<String, String>(){{
                        put("index", p1 + "-" + t1 + "-" + d1);
                        // Example: first province "A", its second city "B" and that city's third
                        // area "C" give index "0-1-2" and name "ABC".
                        put("mame", provinces.get(index).getName() + provinces.get(index).getChildren().get(t1).getName()+
                                provinces.get(index).getChildren().get(t1).getChildren().get(d1).getName());
                    }});
                }
            }
            cityLists.add(cityList);
            areaLists.add(provinceArea);
        }
    }

    /**
     * Each element goes through optJSONObject, toString and Gson. Any exception, including a
     * non-object element, ends the loop, and the beans collected before it are returned.
     */
    private ArrayList<CityJsonCodeBean> parseCityBeans(String result) {//Gson 解析
        ArrayList<CityJsonCodeBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonCodeBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonCodeBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public List<CityJsonCodeBean> getProvinces(){
        return provinces;
    }

    /**
     * Element i holds the cities of province i, so it lines up with getProvinces by index.
     */
    public List<ArrayList<CityJsonCodeBean.ChildrenBeanX>> getCities(){
        return cityLists;
    }

}
