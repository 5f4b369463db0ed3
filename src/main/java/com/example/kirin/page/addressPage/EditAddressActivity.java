/*
 * A form for creating or editing a shipping address. init fills the fields from an optional
 * serialized address extra and starts loading the area tree. showRegionPicker turns that tree into
 * three parallel name lists for a province, city and county picker and stores the chosen county
 * code in region. save checks the fields, then calls addAddress or editAddress depending on
 * whether an address was passed, and on success returns RESULT_OK and finishes. The picker, the
 * default toggle and save share their state through region and def_addr.
 */
package com.example.kirin.page.addressPage;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.AddressResultBean;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑收货地址：地区来自 query/area，保存后 RESULT_OK 返回
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName, etMobile, etAddr;
    private TextView tvRegion;
    private ImageView imgDefault;
    //编辑时传入的地址，新增为 null
    private AddressesResultBean.DataBean address;
    /**
     * The province tree from the area request. It stays null until that response arrives, and the
     * picker will not open while it is null or empty.
     */
    private List<AddressResultBean.DataBean> areaList;
    /**
     * The chosen county code. -1 means nothing has been chosen yet, and save rejects the form in
     * that state.
     */
    private long region = -1;
    /**
     * 1 marks this as the default address and 0 does not; rl_default toggles it.
     */
    private int def_addr = 0;

    @Override
    protected int getContentResid() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void init() {
        super.init();
        // The caller may pass a title; without one the page is titled as adding a new address.
        String title = getIntent().getStringExtra(StatusUtil.TITLE);
        setTitle(TextUtils.isEmpty(title) ? "新增地址" : title);
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etAddr = findViewById(R.id.et_addr);
        tvRegion = findViewById(R.id.tv_region);
        imgDefault = findViewById(R.id.img_default);
        tvRegion.setOnClickListener(this);
        findViewById(R.id.rl_default).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);

        // When an address is present, the form is prefilled and save edits that address by its
        // addr_id instead of creating a new one.
        address = (AddressesResultBean.DataBean) getIntent().getSerializableExtra("address");
        if (address != null) {
            etName.setText(address.getName());
            etMobile.setText(address.getMobile());
            etAddr.setText(address.getAddr());
            tvRegion.setText(address.getProvince() + address.getCity() + address.getCounty());
            // Preloading the county id lets an edit that leaves the region unchanged still pass
            // the region check in save.
            region = address.getCounty_id();
            def_addr = address.getDef_addr();
        }
        // Runs after def_addr may have been copied from the address, so the icon matches that
        // value.
        showDefault();
        area();
    }

    private void area() {
        new RetrofitUtil().area(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                AddressResultBean bean = (AddressResultBean) object;
                // A null response leaves areaList null, so the picker later shows a toast instead
                // of opening.
                if (bean == null) {
                    return;
                }
                areaList = bean.getData();
            }
        });
    }

    private void showDefault() {
        imgDefault.setImageResource(def_addr == 1 ? R.mipmap.shopping_trolley_select : R.mipmap.shopping_trolley_unselected);
    }

    //省市区三级选择
    private void showRegionPicker() {
        if (areaList == null || areaList.size() == 0) {
            ToastUtil.toast("地理位置暂时不可选择");
            return;
        }
        // The picker takes three parallel lists: cities.get(i) holds the city names of province i,
        // and counties.get(i).get(j) holds the county names of city j in province i. A province
        // with null city_vos still gets empty entries so the indexes stay aligned; for example,
        // two provinces with 3 and 0 cities give city lists of sizes 3 and 0.
        List<String> provinces = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> counties = new ArrayList<>();
        for (AddressResultBean.DataBean p : areaList) {
            provinces.add(p.getName());
            List<String> c = new ArrayList<>();
            List<List<String>> a = new ArrayList<>();
            if (p.getCity_vos() != null) {
                for (AddressResultBean.DataBean.CityVosBean city : p.getCity_vos()) {
                    c.add(city.getName());
                    List<String> names = new ArrayList<>();
                    if (city.getArea_vo_list() != null) {
                        for (AddressResultBean.DataBean.CityVosBean.AreaVoListBean area : city.getArea_vo_list()) {
                            names.add(area.getName());
                        }
                    }
                    a.add(names);
                }
            }
            cities.add(c);
            counties.add(a);
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker's indexes map straight back into areaList, because the name lists
                // were built in the same order.
                AddressResultBean.DataBean p = areaList.get(options1);
                AddressResultBean.DataBean.CityVosBean city = p.getCity_vos().get(options2);
                AddressResultBean.DataBean.CityVosBean.AreaVoListBean area = city.getArea_vo_list().get(options3);
                // The county's code, not its name, is what save sends as region.
                region = area.getCodeX();
                tvRegion.setText(p.getName() + city.getName() + area.getName());
            }
        }).build();
        pickerView.setPicker(provinces, cities, counties);
        pickerView.show();
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String addr = etAddr.getText().toString().trim();
        // Fields are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(addr) || region == -1) {
            ToastUtil.toast("请填写完整的收货信息");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("addr", addr);
        // region is sent as a long; the text in tvRegion is for display only.
        map.put("region", region);
        map.put("def_addr", def_addr);
        RetrofitUtil.onListener listener = new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean bean = (BaseResultBean) object;
                // A null response is treated as a failed save.
                if (bean == null) {
                    ToastUtil.toast("保存失败");
                    return;
                }
                if (bean.isSuccess()) {
                    // RESULT_OK tells the calling screen that a save went through.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastBaseResult(bean);
                }
            }
        };
        // With no address extra this creates a new address; otherwise the same map is sent against
        // the existing addr_id.
        if (address == null) {
            new RetrofitUtil(getSupportFragmentManager()).addAddress(map, listener);
        } else {
            new RetrofitUtil(getSupportFragmentManager()).editAddress(String.valueOf(address.getAddr_id()), map, listener);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_address acts as the back control and closes the page without saving.
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_region:
                showRegionPicker();
                break;
            case R.id.rl_default:
                // Switches between 1 and 0 and redraws the icon; the server only sees the value
                // when save runs.
                def_addr = def_addr == 1 ? 0 : 1;
                showDefault();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }
}
