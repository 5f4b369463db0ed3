/*
 * Tests CashierInputFilter through a real EditText. amount installs the filter before setting the
 * start text, so the filter also sees that text. A digit typed over a selection replaces only the
 * selected digits, and pasted text that would add a second decimal point is refused whole.
 */
package com.example.kirin.util;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    private EditText amount(String text) {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new CashierInputFilter()});
        et.setText(text);
        return et;
    }

    @Test
    public void aTypedDigitReplacesTheSelectedDigits() {
        EditText et = amount("128");
        // Replacing "12" of "128" with "5" must give "58".
        et.getText().replace(0, 2, "5");
        assertEquals("58", et.getText().toString());
    }

    @Test
    public void pastedTextWithASecondPointIsRefused() {
        EditText et = amount("1.5");
        et.getText().insert(3, "2.3");
        // Inserting "2.3" after "1.5" would add a second point, so the text stays "1.5".
        assertEquals("1.5", et.getText().toString());

        et = amount("");
        // A point inside the pasted text also counts: "1.2.3" into an empty field leaves it empty.
        et.getText().insert(0, "1.2.3");
        assertEquals("", et.getText().toString());
    }
}
