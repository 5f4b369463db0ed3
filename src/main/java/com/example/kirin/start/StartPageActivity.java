/*
 * Launch screen that waits one second on a background thread, then asks RetrofitUtil for the
 * "advertis" focus pictures. It opens AdvertisingActivity with the first picture's URL, or
 * JGLoginActivity when the result is null, has no entries or has an empty URL. Either way this
 * activity finishes, so it is not left under the next screen.
 */
package com.example.kirin.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.example.kirin.bean.ListFocusPictureResultBean;
import com.example.kirin.login.JGLoginActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;

import java.util.List;

public class StartPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        PublicUtils.setCorlor(this,getResources().getColor(R.color.white));
        // When the launcher sends ACTION_MAIN with CATEGORY_LAUNCHER while the app's task already
        // exists, this activity is not the task root. Finishing here keeps the existing task
        // instead of running the startup flow again.
        if (!this.isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null && Intent.ACTION_MAIN.equals(mainIntent.getAction())
                    && mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                finish();
                return;
            }
        }
        init();
    }

    protected void init() {
        // The sleep runs on its own thread, so the one-second pause does not block the UI thread.
        Thread myThread = new Thread() {//创建子线程
            @Override
            public void run() {
                try {
                    sleep(1000);//使程序休眠一秒
                    advertising();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        myThread.start();//启动线程
    }

    private void advertising() {
        new RetrofitUtil().listFocusPicture("advertis", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ListFocusPictureResultBean bean = (ListFocusPictureResultBean) o;
                if(bean == null){
                    startActivity();
                    return;
                }
                List<ListFocusPictureResultBean.DataBean> data = bean.getData();
                // Only the first entry of data is used. For example, two pictures with URLs "a"
                // and "b" lead to AdvertisingActivity with pic_url "a".
                if (data == null || data.size() == 0) {
                    startActivity();
                } else {
                    String picUrl = data.get(0).getPic_url();
                    if (TextUtils.isEmpty(picUrl)) {
                        startActivity();
                    } else {
                        // The extra key "pic_url" must match the key AdvertisingActivity reads
                        // with getStringExtra.
                        startActivity(new Intent(StartPageActivity.this, AdvertisingActivity.class)
                                .putExtra("pic_url", picUrl));
                        finish();
                    }
                }
            }
        });
    }

    private void startActivity() {
        startActivity(new Intent(this, JGLoginActivity.class));
        finish();
    }
}
