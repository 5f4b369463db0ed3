// Stand-in for AndroidPicker's LinkagePicker (cn.qqtheme.framework.picker), a support-library build
// that Maven Central does not serve. Two or three linked wheels: the DataProvider gives each wheel's
// items for the items picked before it; "确定" reports the picked texts (third is null with two).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class LinkagePicker extends WheelPicker {

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    private final DataProvider provider;
    private String firstLabel = "";
    private String secondLabel = "";
    private OnStringPickListener listener;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeColumns(LinearLayout row) {
        firstWheel = addColumn(row, provider.provideFirstData(), 0, firstLabel);
        secondWheel = addColumn(row, provider.provideSecondData(0), 0, secondLabel);
        if (!provider.isOnlyTwo()) {
            thirdWheel = addColumn(row, provider.provideThirdData(0, 0), 0, null);
        }
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setItems(secondWheel, provider.provideSecondData(newVal), secondWheel.getValue());
                refreshThird();
            }
        });
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshThird();
            }
        });
    }

    private void refreshThird() {
        if (thirdWheel != null) {
            setItems(thirdWheel, provider.provideThirdData(firstWheel.getValue(), secondWheel.getValue()), thirdWheel.getValue());
        }
    }

    @Override
    protected void onSubmit() {
        if (listener == null) {
            return;
        }
        // The lists are read again for the wheels' current values, so a wheel set from code
        // (without a change event) still gives matching items.
        int first = firstWheel.getValue();
        int second = secondWheel.getValue();
        String third = thirdWheel == null ? null : itemAt(provider.provideThirdData(first, second), thirdWheel.getValue());
        listener.onPicked(itemAt(provider.provideFirstData(), first),
                itemAt(provider.provideSecondData(first), second), third);
    }
}
