// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker), a support-library build
// that Maven Central does not serve. Wheels for year, month and (in the default mode) day within the
// set range; "确定" reports them as strings, month and day padded to two digits ("2020", "01", "05").
// Mode 1 shows year and month only and reports through OnYearMonthPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.util.DateUtils;

public class DatePicker extends WheelPicker {

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    /**
     * Only mode 1 is treated differently here; any other mode value, including AndroidPicker's
     * month-and-day mode 2, gets year, month and day wheels, whereas the library's mode 2 shows
     * month and day only.
     */
    private static final int YEAR_MONTH = 1;

    private final int mode;
    private int startYear = 2000, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear = -1, selectedMonth = 1, selectedDay = 1;
    private boolean resetWhileWheel = true;
    private OnDatePickListener listener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        this(activity, 0);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    /** true: turning a wheel moves the wheels after it back to their first item. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    private List<String> years() {
        List<String> list = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            list.add(String.valueOf(y));
        }
        return list;
    }

    private List<String> months(int year) {
        List<String> list = new ArrayList<>();
        int from = year == startYear ? startMonth : 1;
        int to = year == endYear ? endMonth : 12;
        for (int m = from; m <= to; m++) {
            list.add(DateUtils.fillZero(m));
        }
        return list;
    }

    private List<String> days(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int from = year == startYear && month == startMonth ? startDay : 1;
        int to = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            to = Math.min(to, endDay);
        }
        List<String> list = new ArrayList<>();
        for (int d = from; d <= to; d++) {
            list.add(DateUtils.fillZero(d));
        }
        return list;
    }

    private int year() {
        return startYear + yearWheel.getValue();
    }

    private int month() {
        return Integer.parseInt(itemAt(months(year()), monthWheel.getValue()));
    }

    @Override
    protected void makeColumns(LinearLayout row) {
        int year = selectedYear < startYear || selectedYear > endYear ? startYear : selectedYear;
        List<String> months = months(year);
        int monthIndex = Math.max(0, months.indexOf(DateUtils.fillZero(selectedMonth)));
        yearWheel = addColumn(row, years(), year - startYear, "年");
        monthWheel = addColumn(row, months, monthIndex, "月");
        if (mode != YEAR_MONTH) {
            List<String> days = days(year, Integer.parseInt(months.get(monthIndex)));
            dayWheel = addColumn(row, days, Math.max(0, days.indexOf(DateUtils.fillZero(selectedDay))), "日");
        }
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setItems(monthWheel, months(year()), resetWhileWheel ? 0 : monthWheel.getValue());
                refreshDays();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshDays();
            }
        });
    }

    private void refreshDays() {
        if (dayWheel != null) {
            setItems(dayWheel, days(year(), month()), resetWhileWheel ? 0 : dayWheel.getValue());
        }
    }

    @Override
    protected void onSubmit() {
        // Items are read again for the wheels' current values, so a wheel set from code (without a
        // change event) still gives a date inside the range.
        String year = String.valueOf(year());
        String month = DateUtils.fillZero(month());
        if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        } else if (listener instanceof OnYearMonthDayPickListener) {
            String day = itemAt(days(year(), month()), dayWheel == null ? 0 : dayWheel.getValue());
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, day);
        }
    }
}
