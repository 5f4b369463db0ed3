/*
 * Holds an activity and a layout resource id; the private popWindow inflates that layout and, only
 * while no window exists yet, wraps it in a full-screen focusable PopupWindow that responds to
 * touches outside it.
 */
package com.example.kirin.page.shoppingPage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil{
    private int LayouId;
    private Activity activity;
    private PopupWindow popupWindow;
    public PopWindowUtil(Activity activity, int LayouId)
    {
       this.activity=activity;
       this.LayouId=LayouId;
    }

    private void popWindow()
    {
        View view=this.activity.getLayoutInflater().inflate(this.LayouId,null);
        if (popupWindow==null)
        {

            popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setOutsideTouchable(true);
        }
    }

}
