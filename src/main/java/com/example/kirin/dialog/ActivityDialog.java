/*
 * Shows a centered promotional dialog whose image comes from a string and whose tap reports code 1
 * to the caller's listener before closing; getDialog builds it and listener() binds the views once
 * they exist. Separately, scaleImage fits a drawable resource to the screen width and, on the
 * view's next pre-draw, crops it to the view's height around the vertical center and sets it as
 * the background.
 */
package com.example.kirin.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.BindImageUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class ActivityDialog {

    /**
     * A new dialog is made on every call and hosted by the activity's support fragment manager;
     * touches outside it don't close it.
     */
    public void getDialog(AppCompatActivity mActivity, String img_content, setOnItemClickListener mListener){
        NiceDialog dialog = NiceDialog.init();
        dialog
                .setLayoutId(R.layout.dialog_activity)
                .setConvertListener(listener(mListener,img_content))
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(mActivity.getSupportFragmentManager());
    }



    private ViewConvertListener listener(setOnItemClickListener mListener,String img_content){
        return  new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                // A null or empty string leaves whatever image the layout sets.
                if(!TextUtils.isEmpty(img_content)){
                    BindImageUtils.activityImage((ImageView)holder.getView(R.id.img_activity),img_content);
                }

                holder.getView(R.id.rl_activity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null){
                            mListener.OnItemClickListener(1);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };
    }

    public static void scaleImage(final Activity activity, final View v, int rawid) {
        Point screensize = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(screensize);
        // 获取 图片的 宽 和 高
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), rawid);
        if(bitmap == null) {
            return;
        }
        // The height keeps the image ratio at screen width: a 540x960 image on a 1080-wide screen
        // scales to round(1080 * 960 / 540) = 1920, giving 1080x1920.
        int height = Math.round(screensize.x * (float) bitmap.getHeight() / (float) bitmap.getWidth());
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, screensize.x, height, false);
        // Cropping waits for pre-draw because the measured height is known only after layout;
        // returning true lets the frame draw.
        v.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(scaledBitmap.isRecycled()) {
                    return true;
                }
                int viewheight = v.getMeasuredHeight();
                // 视图比图片高时不裁剪
                int cutY = Math.max(0, (scaledBitmap.getHeight() - viewheight) / 2);
                //创建一张新的位图，这行代码绘制结束后，返回的 newBitmap 就是裁剪后的图像，即竖直居中的一部分
                Bitmap newBitmap = Bitmap.createBitmap(scaledBitmap, 0, cutY, scaledBitmap.getWidth(), scaledBitmap.getHeight() - cutY*2);
                // The source is recycled only when createBitmap returned a distinct cropped copy.
                // After that, later pre-draws stop at the isRecycled check.
                if(!newBitmap.equals(scaledBitmap)) {
                    //释放原始的位图占用的资源，newbitmap和它所占的资源不会被释放
                    scaledBitmap.recycle();
                    System.gc();
                }
                v.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), newBitmap));
                return true;
            }
        });
    }
}
