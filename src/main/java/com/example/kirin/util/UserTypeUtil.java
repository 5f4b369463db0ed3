/*
 * Gates features on the shop's stored verification state. Each check reads cached values from
 * SharedPreferencesUtil. On failure it shows a PermissionDialog whose type selects the case and
 * returns false so the caller can stop. Choosing item 1 in that dialog opens the authentication
 * screen. getSubMember() reads the cached login result to tell whether the user is a sub-account.
 */
package com.example.kirin.util;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.dialog.PermissionDialog;
import com.example.kirin.interfac.setOnItemClickListener;

import java.util.List;

public class UserTypeUtil {

    /**
     * Status 0 or 2 shows dialog type 0 and status 1 shows type 1; any other status passes and
     * returns true.
     */
    public static boolean getUserType(FragmentManager fragmentManager,Activity activity){
        int ShopCheckStatus = SharedPreferencesUtil.getShopCheckStatus(MyAppLocation.getInstance());
        if (ShopCheckStatus==0||ShopCheckStatus==2){//未提交认证
            getDailog(fragmentManager,activity,0);
            return false;
        }else if (ShopCheckStatus==1){//未通过
            getDailog(fragmentManager,activity,1);
            return false;
        }
        return true;
    }

    public static boolean getUserTypePublic(FragmentManager fragmentManager,Activity activity){
        int approval_type = SharedPreferencesUtil.getApproval_type(MyAppLocation.getInstance());
        int shopCheckStatus = SharedPreferencesUtil.getShopCheckStatus(MyAppLocation.getInstance());
        // Fails with dialog type 2 when status is 3 and the brand flag is 0, or when approval_type
        // is 1 whatever the status.
        if ((shopCheckStatus==3&&SharedPreferencesUtil.getBrand(MyAppLocation.getInstance())==0)||(approval_type==1)){
            getDailog(fragmentManager,activity,2);
            return false;
        }
        return true;
    }

    public static void getDailog(FragmentManager fragmentManager, Activity activity, int type){
        new PermissionDialog().getDialog(fragmentManager, activity, type, new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only position 1 reacts; other positions do nothing here.
                if (position==1){
                    PublicUtils.goToAuthentication(activity);
                }
            }
        });
    }

    //是否是子账号，若是子账号则返回true
    public static boolean getSubMember(){
        boolean submember = false;
        List<LoginResultBean> loginResultBeanList = SharedPreferencesUtil.getLoginResultBean(MyAppLocation.getInstance());
        if (loginResultBeanList != null) {
            // Only the first cached login result is consulted; a null list, entry or data leaves
            // the result false.
            LoginResultBean loginResultBean = loginResultBeanList.get(0);
            if (loginResultBean != null) {
                LoginResultBean.DataBean data = loginResultBean.getData();
                if (data!=null){
                    submember = data.isSub_member();
                }
            }
        }
        return submember;
    }
}
