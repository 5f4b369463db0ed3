// Stand-in for QRCodeView of BGAQRCode-Android (cn.bingoogolapple.qrcode.core), the camera scanner
// view; the library is not served by Maven Central and there is no camera here. The "camera" is a
// picture file named by the system property kirin.scan.image: each startSpot/startSpotAndShowRect
// decodes it with zxing core on a worker thread and hands the text to the Delegate on the main
// thread, unless recognition was stopped meanwhile. Each picture (path and modification time) is
// handed on once per view, as a camera reads a code once while it is held still; a new picture
// (another file, or the same file written again) is read by the next start. Camera and flashlight
// calls only keep their state.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Map;

public class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public static final String SCAN_IMAGE_PROPERTY = "kirin.scan.image";

    private final Handler main = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private volatile boolean spotting;
    private boolean cameraOpen;
    private boolean flashlightOn;
    private String lastPicture;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
        final String path = System.getProperty(SCAN_IMAGE_PROPERTY);
        if (path == null) {
            return;
        }
        final File file = new File(path);
        final String picture = file.getAbsolutePath() + "@" + file.lastModified();
        if (!file.isFile() || picture.equals(lastPicture)) {
            return;
        }
        lastPicture = picture;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(file);
                if (text == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (spotting && delegate != null) {
                            delegate.onScanQRCodeSuccess(text);
                        }
                    }
                });
            }
        }, "qr-scan").start();
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private static String decode(File file) {
        Bitmap bitmap;
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            try {
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result.getText();
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
