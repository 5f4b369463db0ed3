/*
 * Checks the in-app update flow. With a stored login, opening LaunchActivity against the stub
 * server leads to a version check and an update dialog. The first tap on the update button only
 * asks for storage permission. After the permission is granted, a second tap starts the download,
 * closes the dialog and writes update.apk. Dialogs are found through the fragment manager by the
 * update button's id.
 */
package com.example.kirin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpAPKDialogTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        // A minimal login with uid and token, stored as a one-element list because
        // getLoginResultBean reads a list.
        LoginResultBean login = new Gson().fromJson("{\"success\":true,\"data\":{\"uid\":1001,\"access_token\":\"t\"}}", LoginResultBean.class);
        SharedPreferencesUtil.putLoginResultBean(app, new ArrayList<>(Collections.singletonList(login)));
        SharedPreferencesUtil.putLogin(app, true);
    }

    @Test
    public void newerVersionShowsTheDialogAndDownloadsOnceStorageIsAllowed() throws Exception {
        // The workbench checks the version when the main tabs open.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Backend.await idles the main looper until the dialog fragment exists and fails after 10
        // s.
        Backend.await(() -> updateDialog(activity) != null);
        // device_type is read from the query of the last checkVersion request.
        assertEquals("2", Backend.last("common/common/checkVersion").query.get("device_type"));
        View dialog = updateDialog(activity);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString().startsWith("1. 修复已知问题"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());

        // Without storage permission the update asks for it and downloads nothing.
        TextView commit = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
        commit.performClick();
        // The permission request carries code 3 and the button label stays unchanged, showing that
        // no download began.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("立即更新", commit.getText().toString());

        // Granting in the shadow application lets the next permission check pass without a system
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Thread.sleep(1100); // the commit button ignores a second tap within a second
        commit.performClick();
        Backend.await(() -> updateDialog(activity) == null);
        assertNotEquals("立即更新", commit.getText().toString());
        // The file is looked for in the external files dir, or in the internal one when the
        // external dir is null.
        File dir = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        assertTrue(new File(dir, "update.apk").length() > 0);
    }

    /**
     * Only an added, not-removing dialog whose view holds the update button counts, so a dismissed
     * dialog still listed by the manager gives null.
     */
    private static View updateDialog(LaunchActivity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving() && f.getView() != null
                    && f.getView().findViewById(R.id.versionchecklib_version_dialog_commit) != null) {
                return f.getView();
            }
        }
        return null;
    }
}
