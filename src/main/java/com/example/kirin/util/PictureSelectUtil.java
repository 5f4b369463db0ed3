/*
 * Manages a three-column RecyclerView of up to three uploaded voucher images, always followed by
 * an empty placeholder bean that acts as the add cell. Tapping a filled cell opens the image
 * watcher on all uploaded URLs. Tapping the placeholder checks camera and storage permissions,
 * then opens the picture selector with the cell position as its request code. The host then passes
 * the picked file path and that code to uploaders, which inserts the upload result at that
 * position. setActivity and setTvVoucherNum must be called before settingRV, and settingRV before
 * any click, delete or upload, because those use the adapter, activity and counter.
 */
package com.example.kirin.util;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import byc.imagewatcher.ImageWatcherHelper;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.interfac.setOnDeleteListener;
import com.example.kirin.page.pointsPage.afterSalePage.AfterSaleAdapter;
import com.example.kirin.url.Url;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectUtil implements setOnDeleteListener, BaseRecyclerAdapter.OnItemClickListener {

    private AfterSaleAdapter adapter;

    private TextView tvVoucherNum;

    /**
     * This list is handed to the adapter as its data and starts with just the placeholder.
     */
    private List<UpImageResultBean> list = new ArrayList<>();

    private AppCompatActivity activity;

    private ImageWatcherHelper iwHelper;

    private List<Uri> pictureUriList = new ArrayList<>();
    PermissUtil permissUtil;

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setTvVoucherNum(TextView tvVoucherNum) {
        this.tvVoucherNum = tvVoucherNum;
    }

    public void settingRV(RecyclerView mRvNewPhoto) {

        // The watcher and the placeholder must exist before the adapter receives the list.
        settingImgWatcher();

        settingPhoto();

        mRvNewPhoto.setLayoutManager(new GridLayoutManager(activity, 3));

        adapter = new AfterSaleAdapter();
        mRvNewPhoto.setAdapter(adapter);
        adapter.setOnDeleteListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setmDatas(list);
    }

    private void settingImgWatcher() {
        iwHelper = ImageWatcherHelper.with(activity, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture);
    }

    private void settingPhoto() {

        // 正常显示默认图的数量
        int number = 1;
        for (int i = 0; i < number; ++i) {
            // An empty bean stands for the add cell and stays last as images are inserted in front
            // of it.
            UpImageResultBean bean = new UpImageResultBean();
            list.add(bean);
        }
    }

    @Override
    public void OnDeleteListener(int position) {
        List<UpImageResultBean> list = adapter.getmDatas();

        // Out-of-range positions are ignored.
        if (position < list.size()) {
            list.remove(position);
            adapter.notifyDataSetChanged();
            // The count excludes the placeholder; two images plus the placeholder show "2/3".
            tvVoucherNum.setText((list.size() - 1) + "/3");
        }

    }

    @Override
    public void onItemClick(int position, Object item) {

        List<UpImageResultBean> datas = adapter.getmDatas();

        // Any tap except on the last cell opens the viewer. With only the placeholder present, or
        // on the placeholder itself, the flow falls through to picking.
        if (datas.size() > 1) {
            if (position != datas.size() - 1) {
                pictureUriList.clear();
                for (UpImageResultBean bean : datas) {
                    // Beans without a URL, such as the placeholder, are skipped. Because the
                    // placeholder is last, viewer indexes line up with adapter positions.
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        pictureUriList.add(Uri.parse(bean.getUrl()));
                    }
                }

                iwHelper.show(pictureUriList, position);
                return;
            }
        }

        // When permissions are missing this starts a request and returns false, so the user must
        // tap again after granting.
        boolean camera = getCamera();

        if (!camera) {
            ToastUtil.toast("请开启相机及内存读写权限");
            return;
        }

        // The position becomes the request code, so the picked image can later be inserted back at
        // this slot.
        chooePic(position);
    }

    private boolean getCamera() {

        if (permissUtil == null) {
            permissUtil = new PermissUtil(activity);
        }

        return permissUtil.getEstimate(StatusUtil.CAMERA);
    }

    public void chooePic(int requestCode) {
        // Exactly one image is chosen from the gallery or camera, compressed, and GIFs are hidden.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .compress(true) //是否压缩
                .isCamera(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minimumCompressSize(100) //压缩图片大小
                .isGif(false)//是否显示gif图片
                .forResult(requestCode);
    }


    /**
     * requestCode is the slot index from onItemClick. Inserting there pushes the placeholder back.
     * For example, [placeholder] with a tap at 0 becomes [image, placeholder], and the counter
     * shows "1/3".
     */
    public void uploaders(int requestCode, String localMedia) {

        UpImageRequestBean bean = new UpImageRequestBean();
        File file = new File(localMedia);
        bean.setFile(file);
        bean.setScene(StatusUtil.FIGURE);

        RetrofitUtil retrofitUtil = new RetrofitUtil(activity.getSupportFragmentManager(), Url.BaseWhiteUrl);
        retrofitUtil.uploaders(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object response) {

                UpImageResultBean upImageResultBean = (UpImageResultBean) response;
                // A null upload result leaves the list unchanged.
                if (upImageResultBean == null) return;

                List<UpImageResultBean> datas = adapter.getmDatas();

                datas.add(requestCode, upImageResultBean);
                adapter.notifyDataSetChanged();

                tvVoucherNum.setText((datas.size() - 1) + "/3");

            }
        });

    }

    /**
     * Returns the list given to the adapter, with the placeholder as its last entry.
     */
    public List<UpImageResultBean> getList() {
        return this.list;
    }


}
