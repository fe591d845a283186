/*
 * Parses a JSON array string into a three-level DataBean tree and indexes it. It builds per-node
 * child and grandchild lists and three maps from each node's value to its position path. Each
 * create call builds a new loader and stores it in the static field, replacing the previous one.
 * The getters return the internal collections themselves, so caller changes show up in the loader.
 */
package com.prinelia.df.datav.model.util;

import android.content.Context;

import com.google.gson.Gson;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.model.entity.DataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * description:树形结构数据加载
 */
public class DataTreeLoader {

    private static DataTreeLoader instance;
    private List<DataBean> dataList = new ArrayList<>();
    /**
     * childLists.get(i) holds the children of top-level node i.
     */
    private List<ArrayList<DataBean.ChildrenBeanX>> childLists = new ArrayList<>();

    /**
     * grandChildLists.get(i).get(c) is the children list of child c of top node i.
     */
    private List<ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>>> grandChildLists = new ArrayList<>();

    /**
     * Top-level value to "i"; a repeated value keeps the last position.
     */
    private Map<String, String> valueIndexMap = new HashMap<>();
    /**
     * Second-level value to "i-c".
     */
    private Map<String, String> childIndexMap = new HashMap<>();
    /**
     * Third-level value to "i-c-d".
     */
    private Map<String, String> grandChildIndexMap = new HashMap<>();

    private DataTreeLoader(Context context, String json) {
        if (MyApplication.baseContext==null){
            Context context1=context.getApplicationContext();
        }


        loadData(json);
    }

    /**
     * Loaders obtained from earlier calls keep their old data.
     */
    public static DataTreeLoader create(Context context, String json) {
        instance = new DataTreeLoader(context, json);
        return instance;
    }

    private void loadData(String json) {
        dataList = parseDataBeans(json);
        for (int i=0; i<dataList.size(); i++){
            ArrayList<DataBean.ChildrenBeanX> childList = new ArrayList<>();//第二级
            ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>> grandChildList = new ArrayList<>();//第三极
            // Example: a second top-level node with value "x" maps "x" to "1".
            valueIndexMap.put(dataList.get(i).getValue(), i + "");
            for (int c=0; c<dataList.get(i).getChildren().size(); c++){
                childList.add(dataList.get(i).getChildren().get(c));
                childIndexMap.put(dataList.get(i).getChildren().get(c).getValue(), i + "-" + c);
                grandChildList.add(dataList.get(i).getChildren().get(c).getChildren());
                for (int d=0; d<dataList.get(i).getChildren().get(c).getChildren().size(); d++){
                    // Example: the third grandchild of the first child of node 1 maps to "1-0-2".
                    grandChildIndexMap.put(dataList.get(i).getChildren().get(c).getChildren().get(d).getValue(), i + "-" + c + "-" + d);
                }
            }
            childLists.add(childList);
            grandChildLists.add(grandChildList);
        }
    }

    /**
     * A parse error, including a non-object element, ends the loop and returns the nodes parsed
     * before it.
     */
    private ArrayList<DataBean> parseDataBeans(String result) {//Gson 解析
        ArrayList<DataBean> detail = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                DataBean entity = gson.fromJson(data.optJSONObject(i).toString(), DataBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public Map<String, String> getValueIndexMap() {
        return valueIndexMap;
    }

    public List<DataBean> getDataList(){
        return dataList;
    }

    public List<ArrayList<DataBean.ChildrenBeanX>> getChildLists(){
        return childLists;
    }

    public List<ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>>> getGrandChildLists() {
        return grandChildLists;
    }

    public Map<String, String> getChildIndexMap() {
        return childIndexMap;
    }

    public Map<String, String> getGrandChildIndexMap() {
        return grandChildIndexMap;
    }
}
