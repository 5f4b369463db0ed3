/*
 * Shows picker dialogs from the cn.qqtheme picker library and passes the chosen value to a
 * callback as a string. The pickers cover a year-month-day date, a year-month, an hour range and a
 * single option from a list. getTimeNow fills the yearNow, monthNow and dayNow fields, and both
 * date pickers call it first to set their range and initial selection. judgmentTime compares two
 * hyphen-separated values and shows a toast when they are out of order. setTime fills two
 * TextViews with the current month's range.
 */
package com.example.kirin.util;

import android.app.Activity;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PickUtil {

    /**
     * These hold the numbers from the last judgmentTime call.
     */
    private int end, start;
    int yearNow, monthNow, dayNow;
    /**
     * Set through setListener; the picker methods use their own listener parameter instead.
     */
    private onListener listener;
    Activity activity;

    public PickUtil(Activity activity) {

        this.activity = activity;

    }

    /**
     * The range runs from January 1 ten years back up to today, so future dates cannot be picked.
     * The result is year, month and day joined with hyphens.
     */
    public void onYearMonthDayPicker(onListener listener) {

        getTimeNow();

        DatePicker picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setHeight(PublicUtils.getWH(activity) / 2);
        picker.setRangeEnd(yearNow, monthNow, dayNow);
        picker.setRangeStart(yearNow - 10, 1, 1);
        picker.setSelectedItem(yearNow, monthNow, dayNow);
        picker.setResetWhileWheel(false);

        picker.setCancelVisible(false);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (listener != null) {
                    listener.OnListener(year + "-" + month + "-" + day);
                }
            }
        });

        picker.show();

    }

    public void onHourPicker(onListener listener) {

        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                //只显示二级
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                // The first column lists hours 1 to 24, formatted with fillZero.
                for (int i = 1; i <= 24; i++) {
                    firstList.add(DateUtils.fillZero(i));
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                int first;
                // Index i in the first column is hour i+1, so the second column starts at i+2, the
                // hour after it. For example, index 0 ("01") gives 2 to 24. The last index, 23,
                // would start at 25 and give an empty list, so it restarts at hour 1 and offers 1
                // to 24.
                if (firstIndex == 23) {
                    first = 1;
                } else {
                    first = firstIndex + 2;
                }
                for (int i = first; i <= 24; i++) {
                    secondList.add(DateUtils.fillZero(i));
                }
                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                // No third column is built, because isOnlyTwo returns true.
                return null;
            }
        };

        LinkagePicker picker = new LinkagePicker(activity, provider);
        picker.setCycleDisable(true);

        picker.setUseWeight(true);
        picker.setCancelVisible(false);
        picker.setLabel("点到", "点");
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {

            @Override
            public void onPicked(String first, String second, String third) {
                if (listener != null) {
                    // The result is the two hours joined by a hyphen, such as "08-12".
                    listener.OnListener(first + "-" + second);
                }

                // The dialog is closed explicitly once the choice has been delivered.
                picker.dismiss();
            }
        });
        picker.show();
    }

    public void onYearMonthPicker(onListener listener) {

        getTimeNow();

        // Mode argument 1 is paired below with the year-month listener. The range spans ten years
        // on either side of the current year.
        DatePicker picker = new DatePicker(activity, 1);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setCancelVisible(false);
        picker.setHeight(PublicUtils.getWH(activity) / 2);
        picker.setRangeStart(yearNow - 10, 1, 1);
        picker.setRangeEnd(yearNow + 10, 12, 31);
        picker.setSelectedItem(yearNow, monthNow);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {

                if (listener != null) {
                    // The result uses the Chinese year and month characters, as in year + "年" +
                    // month + "月".
                    listener.OnListener(year + "年" + month + "月");
                }
            }
        });
        picker.show();
    }

    public void onOptionPicker(String[] stringList, onListener listener) {

        OptionPicker picker = new OptionPicker(activity, stringList);
        picker.setCanceledOnTouchOutside(false);
        picker.setHeight(PublicUtils.getWH(activity) / 2);
        picker.setCycleDisable(true);
        picker.setCancelVisible(false);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (listener != null) {
                    // The callback receives the position in stringList as a string, not the item
                    // text.
                    listener.OnListener(String.valueOf(index));
                }
            }
        });

        picker.show();
    }

    /**
     * Removes the hyphens and compares the remaining digits as integers. For example, "05-09"
     * becomes 509 and "05-07" becomes 507, so an end of "05-07" after a start of "05-09" shows the
     * toast and returns false. Equal values return true. The comparison only orders correctly when
     * both inputs use the same field widths.
     */
    public boolean judgmentTime(String startTime, String endTime) {

        String startDigits = "";
        for (String startStr : startTime.split("-")) {
            startDigits += startStr;
        }
        // Integer.valueOf throws NumberFormatException if any part is not numeric.
        start = Integer.valueOf(startDigits);

        String endDigits = "";
        for (String endStr : endTime.split("-")) {
            endDigits += endStr;
        }
        end = Integer.valueOf(endDigits);

        if (end < start) {
            ToastUtil.toast("开始时间不能大于结束时间");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Formats today as yyyy-MM-dd in the default time zone and splits it into three int fields.
     */
    private void getTimeNow() {

        long now = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date(now));

        String[] dateParts = date.split("-");

        yearNow = Integer.parseInt(dateParts[0]);
        monthNow = Integer.parseInt(dateParts[1]);
        dayNow = Integer.parseInt(dateParts[2]);
    }

    public static void setTime(TextView startTv, TextView endTv) {

        String timeNow = getNowTime();
        String[] timeNows = timeNow.split("-");

        // The start field becomes the first day of the current month, and the end field becomes
        // today.
        startTv.setText(timeNows[0] + "-" + timeNows[1] + "-" + "01");
        endTv.setText(timeNow);
    }

    private static String getNowTime() {
        long now = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(now));
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        void OnListener(String date);
    }

}
