/*
 * Collects car and customer details for an outbound of the bar codes passed in the "stringList"
 * extra, then submits them. The plate can be typed, picked from the provinces and letter arrays,
 * or filled from a camera photo that carNumCardDistinguish uploads for recognition; that upload
 * also supplies car_photo, which submit requires. Customer name and phone can be copied from
 * CustomerActivity. scannerSubmit validates, sends the request with the StatusUtil.timeOut600
 * timeout, and on success opens OutOrderDetailActivity with the returned batch number and closes;
 * canClick blocks repeat submits until an event-bus message restores it.
 */
package com.example.kirin.page.scanPage.outStorePage;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.CustomerResultBean;
import com.example.kirin.bean.IDCardDistinguishResultBean;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.bean.OutBoundRequestBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.customerPage.CustomerActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.CashierInputFilter;
import com.example.kirin.util.ChineseInFilter;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PickUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Description 出库-填写客户信息
 */
public class OutStoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_provinces)
    TextView tvProvinces;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.et_suser_car_code)
    EditText etSuserCarCode;
    @BindView(R.id.et_suser_name)
    EditText etSuserName;
    @BindView(R.id.et_suser_phone)
    EditText etSuserPhone;
    @BindView(R.id.et_total_money)
    EditText etTotalMoney;

    /**
     * Bar codes handed over by the caller; null when the extra is absent, and sent unchanged as
     * bar_codes.
     */
    private List<String> stringList;
    /**
     * Image URL returned by plate recognition; it stays empty until a photo is uploaded, and an
     * empty value blocks submit.
     */
    private String car_photo = "";
    private PermissUtil permissUtil;
    /**
     * Cleared just before the submit request and set again only by the can_click event in
     * messageEventBus; a tap on tv_push while it is false does nothing.
     */
    private boolean canClick = true;

    /**
     * select lists these entries and writes the chosen one, by index, into tvProvinces; plate
     * recognition writes the plate's first character there instead.
     */
    private String[] provinces = {"京", "津", "沪", "渝", "冀", "晋", "豫", "辽", "吉", "黑", "蒙", "苏",
            "鲁", "皖", "浙", "闽", "鄂", "湘", "粤", "桂", "赣", "川", "贵", "云", "藏", "琼", "陕",
            "甘", "宁", "青", "新", "台", "港", "澳"};
    /**
     * Used the same way for tvLetter, which holds the plate's second character.
     */
    private String[] letter = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    protected void init() {
        super.init();
        titleSetting();
        getData();
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_out_store;
    }

    private void titleSetting() {
        setTitle("填写客户信息");

        findViewById(R.id.tv_address).setOnClickListener(this);

        setLeft("", R.mipmap.nav_button_back_black);

        InputFilter[] inputFilters = {new CashierInputFilter()};
        // Amount input goes through CashierInputFilter, and its text is sent as total_price with
        // no further check.
        etTotalMoney.setFilters(inputFilters);

        // Name input passes ChineseInFilter and is capped at 5 characters; scannerSubmit still
        // checks for a length of 2 to 5.
        etSuserName.setFilters(new InputFilter[]{new ChineseInFilter(), new InputFilter.LengthFilter(5)});
    }

    private void getData() {
        stringList = getIntent().getStringArrayListExtra("stringList");
        if (stringList != null) {
            if (stringList.size() == 0) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @OnClick(value = {R.id.tv_select_customer, R.id.tv_provinces, R.id.tv_letter, R.id.tv_camera, R.id.tv_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_customer:
                // Request code 100 is matched in onActivityResult to copy the chosen customer's
                // name and phone.
                startActivityForResult(new Intent(OutStoreActivity.this, CustomerActivity.class).putExtra(StatusUtil.TITLE, "选择客户").putExtra(StatusUtil.TYPE, 1), 100);
                break;
            case R.id.tv_provinces:
                select(provinces, tvProvinces);
                break;
            case R.id.tv_letter:
                select(letter, tvLetter);
                break;
            case R.id.tv_camera:
                getPermiss();
                break;
            case R.id.tv_push:
                if (canClick) {
                    scannerSubmit();
                }
                break;
        }
    }

    /**
     * 选择省份或字母
     */
    private void select(String[] strings, TextView textView) {
        PickUtil pickUtil = new PickUtil(this);

        pickUtil.onOptionPicker(strings, new PickUtil.onListener() {
            @Override
            public void OnListener(String s) {
                // The picker reports the selected position as text; it is parsed back into an
                // index into the same array that was shown.
                Integer position = Integer.valueOf(s);
                textView.setText(strings[position]);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                CustomerResultBean.DataBean dataBean = (CustomerResultBean.DataBean) data.getSerializableExtra("dataBean");
                if (dataBean == null) {
                    return;
                }
                etSuserName.setText(dataBean.getSuser_name());
                etSuserPhone.setText(dataBean.getSuser_phone());
            } else if (requestCode == 0) {
                // Request code 0 comes from camera(0); only the first item's compressed path is
                // used, and an empty list or empty path ends here.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (localMedia.size() == 0) {
                    return;
                }
                if (localMedia.get(0).getCompressPath().length() == 0) {
                    return;
                }
                carNumCardDistinguish(localMedia.get(0).getCompressPath());
            }
        }
    }

    /**
     * 车牌照识别
     */
    private void carNumCardDistinguish(String path) {
        UpImageRequestBean requestBean = new UpImageRequestBean();
        requestBean.setFile(new File(path));
        // The callback stores the returned URL in car_photo and shows the image before any plate
        // check, so a photo without a readable plate still satisfies submit's photo rule.
        requestBean.setScene(StatusUtil.OTHER);
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.carNumCardDistinguish(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                IDCardDistinguishResultBean resultBean = (IDCardDistinguishResultBean) o;
                IDCardDistinguishResultBean.DataBean dataBean = resultBean.getData();
                if (dataBean == null) {
                    return;
                }
                car_photo = dataBean.getUrl();
                BindImageUtils.displayImage(imgCar, dataBean.getUrl());

                String carNum = dataBean.getCarNum();
                if (TextUtils.isEmpty(carNum)) {
                    return;
                }
                // A plate must be longer than 3 characters to be split: for "京A12345" the province
                // is "京", the letter is "A" and the code field gets "12345".
                if (carNum.length() <= 3) {
                    return;
                }
                CharSequence province = carNum.subSequence(0, 1);
                tvProvinces.setText(province);

                CharSequence plateLetter = carNum.subSequence(1, 2);
                tvLetter.setText(plateLetter);

                CharSequence carCode = carNum.subSequence(2, carNum.length());
                etSuserCarCode.setText(carCode);

            }
        });
    }

    /**
     * 提交出库
     */
    private void scannerSubmit() {
        // Photo URL, province, letter and plate code are all required; name and phone below are
        // checked only when filled in.
        if (TextUtils.isEmpty(car_photo) ||
                TextUtils.isEmpty(tvProvinces.getText().toString()) ||
                TextUtils.isEmpty(tvLetter.getText().toString()) ||
                TextUtils.isEmpty(etSuserCarCode.getText().toString())) {
            ToastUtil.toast("请完善车辆信息");
            return;
        }
        if (!TextUtils.isEmpty(etSuserName.getText().toString())) {
            // Length counts characters, so names of 2 to 5 pass and a single character fails.
            if (etSuserName.getText().toString().length() > 5 ||
                    etSuserName.getText().toString().length() < 2) {
                ToastUtil.toast("客户姓名必须为2至5位中文");
                return;
            }
        }
        if (!TextUtils.isEmpty(etSuserPhone.getText().toString())) {
            if (!PublicUtils.isMobile(etSuserPhone.getText().toString())) {
                ToastUtil.toast("请输入正确手机号");
                return;
            }
        }

        String wifiMac = SharedPreferencesUtil.getWifiMac(OutStoreActivity.this);
        if (TextUtils.isEmpty(wifiMac)) {
            // When no MAC is stored, this fixed 12-digit string is sent as phone_mac.
            wifiMac = "012345678901";
        }

        OutBoundRequestBean requestBean = new OutBoundRequestBean();
        requestBean.setBar_codes(stringList);
        requestBean.setPhone_mac(wifiMac);//本机mac
        requestBean.setScan_type(4);//出库
        // Position is sent as "longitude,latitude" from the static LocationBean values as they
        // stand at submit time.
        requestBean.setPosition(LocationBean.longitude + "," + LocationBean.latitude);//经纬度

        // The plate is rebuilt by joining its three parts, for example "京" + "A" + "12345".
        requestBean.setCar_number(tvProvinces.getText().toString() + tvLetter.getText().toString() + etSuserCarCode.getText().toString());//车牌信息
        requestBean.setCar_photo(car_photo);
        requestBean.setCustomer_name(etSuserName.getText().toString());
        requestBean.setCustomer_phone(etSuserPhone.getText().toString());
        requestBean.setTotal_price(etTotalMoney.getText().toString());

        // Set false before the request; the callback below never sets it back, so re-enabling
        // depends on the can_click event.
        canClick = false;
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager(), StatusUtil.timeOut600);
        retrofitUtil.scannerSubmit(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ScannerSubmitResultBean resultBean = (ScannerSubmitResultBean) o;
                if (resultBean == null) {
                    return;
                }
                if (!resultBean.isSuccess()) {
                    ToastUtil.toast(resultBean.getMsg());
                    return;
                }
                ScannerSubmitResultBean.DataBean dataBean = resultBean.getData();
                if (dataBean == null) {
                    return;
                }
                // The detail screen loads its record from "batch_no"; this screen then finishes,
                // so it is no longer on the back stack.
                startActivity(new Intent(OutStoreActivity.this, OutOrderDetailActivity.class).putExtra("batch_no", dataBean.getBatch_no()));
                finish();
            }
        });
    }

    /**
     * 获取拍照权限
     */
    private void getPermiss() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        // When getEstimate reports the camera permission as held, the camera opens at once;
        // otherwise it can open only from onRequestPermissionsResult.
        if (permissUtil.getEstimate(StatusUtil.CAMERA)) {
            camera(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a granted result opens the camera.
        if (requestCode == 1) {
            if (granted) {
                camera(0);
            }
        }
    }

    /**
     * 拍照
     */
    private void camera(int requestCode) {
        // Opens the camera for one image, compressed at quality 60 with a minimum compress size of
        // 100; the result returns to onActivityResult under requestCode.
        PictureSelector
                .create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(100)
                .compressQuality(60)// 图片压缩后输出质量 取值： 0-100
                .forResult(requestCode);
    }

    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        // Only an event whose string equals the can_click resource re-enables submit; any other
        // event is handled by the base class alone.
        if (messageEvent.getString().equals(getResources().getString(R.string.can_click))) {
            canClick = true;
        }
    }

}
