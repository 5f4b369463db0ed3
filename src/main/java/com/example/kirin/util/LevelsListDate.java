/*
 * Flattens a province, city and area tree into the parallel name lists a three-level picker uses.
 * The caller sets the province list first, and each method then walks it in the same order. So
 * index i in options1, initJsonData2 and initJsonData3 refers to the same province, and index j
 * inside a city list refers to the same city.
 */
package com.example.kirin.util;

import com.example.kirin.bean.AddressResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动数据：按 data / city_vos / area_vo_list 的顺序取名称
 */
public class LevelsListDate {

    /**
     * Starts empty, so every method returns an empty outer list until setOptions1Items is called.
     */
    private List<AddressResultBean.DataBean> options1Items = new ArrayList<>();

    public void setOptions1Items(List<AddressResultBean.DataBean> options1Items) {
        this.options1Items = options1Items;
    }

    /**
     * 省
     */
    public List<String> options1() {
        List<String> list = new ArrayList<>();
        for (AddressResultBean.DataBean dataBean : options1Items) {
            list.add(dataBean.getName());
        }
        return list;
    }

    /**
     * 市
     */
    public List<List<String>> initJsonData2() {
        List<List<String>> list = new ArrayList<>();
        for (AddressResultBean.DataBean dataBean : options1Items) {
            List<String> cityList = new ArrayList<>();
            // A province without cities still gets an empty list, which keeps the indexes aligned
            // with options1.
            if (dataBean.getCity_vos() != null) {
                for (AddressResultBean.DataBean.CityVosBean city : dataBean.getCity_vos()) {
                    cityList.add(city.getName());
                }
            }
            list.add(cityList);
        }
        return list;
    }

    /**
     * 区
     */
    public List<List<List<String>>> initJsonData3() {
        List<List<List<String>>> list = new ArrayList<>();
        for (AddressResultBean.DataBean dataBean : options1Items) {
            List<List<String>> cityList = new ArrayList<>();
            if (dataBean.getCity_vos() != null) {
                for (AddressResultBean.DataBean.CityVosBean city : dataBean.getCity_vos()) {
                    List<String> areaList = new ArrayList<>();
                    // The same holds for a city without areas: province 0 with cities [A, B],
                    // where B has no areas, gives [[[a1, a2], []]].
                    if (city.getArea_vo_list() != null) {
                        for (AddressResultBean.DataBean.CityVosBean.AreaVoListBean area : city.getArea_vo_list()) {
                            areaList.add(area.getName());
                        }
                    }
                    cityList.add(areaList);
                }
            }
            list.add(cityList);
        }
        return list;
    }
}
