/*
 * Models an area node whose child list nests further nodes, and flattens a three-level tree of
 * them into an address bean. The static method walks the input three times: top-level nodes become
 * province items, their children become city items, and their grandchildren become district items.
 * Each item carries the node's id, name and parent id, with both ids turned into strings.
 */
package com.selteza.biglion.bean;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ProvinceBean {

    private int areaId;
    private String areaName;
    private int areaParentId;
    /**
     * Has no access modifier, yet Lombok still generates getChild and setChild. getAddrMark calls
     * getChild().size() on every first- and second-level node, so a null list there throws
     * NullPointerException.
     */
    List<ProvinceBean> child;

    /**
     * Flattens the province / city / district tree into the three lists of an address bean.
     */
    public static YwpAddressBean getAddrMark(List<ProvinceBean> bean) {

        YwpAddressBean addressBean = new YwpAddressBean();
        List<YwpAddressBean.AddressItemBean> province = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            YwpAddressBean.AddressItemBean item = new YwpAddressBean.AddressItemBean();
            item.setI(String.valueOf(bean.get(i).getAreaId()));
            item.setN(bean.get(i).getAreaName());
            item.setP(String.valueOf(bean.get(i).getAreaParentId()));
            province.add(item);
        }
        addressBean.setProvince(province);
        // Writes the whole input tree as JSON to the Android log under the tag "info".
        Log.i("info", JSON.toJSONString(bean));
        List<YwpAddressBean.AddressItemBean> city = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            // Example: two provinces with three and two children give five city items, ordered by
            // province and then by child position.
            for (int j = 0; j < bean.get(i).getChild().size(); j++) {
                YwpAddressBean.AddressItemBean item = new YwpAddressBean.AddressItemBean();
                item.setI(String.valueOf(bean.get(i).getChild().get(j).getAreaId()));
                item.setN(bean.get(i).getChild().get(j).getAreaName());
                item.setP(String.valueOf(bean.get(i).getChild().get(j).getAreaParentId()));
                city.add(item);
            }
        }
        addressBean.setCity(city);
        List<YwpAddressBean.AddressItemBean> qu = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            for (int j = 0; j < bean.get(i).getChild().size(); j++) {
                // Only the third level's own child lists are never read, so leaf nodes may leave
                // child null.
                for (int k = 0; k < bean.get(i).getChild().get(j).getChild().size(); k++) {
                    YwpAddressBean.AddressItemBean item = new YwpAddressBean.AddressItemBean();
                    item.setI(String.valueOf(bean.get(i).getChild().get(j).getChild().get(k).getAreaId()));
                    item.setN(bean.get(i).getChild().get(j).getChild().get(k).getAreaName());
                    item.setP(String.valueOf(bean.get(i).getChild().get(j).getChild().get(k).getAreaParentId()));
                    qu.add(item);
                }
            }
        }
        addressBean.setDistrict(qu);

        return addressBean;
    }
}
