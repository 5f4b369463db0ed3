/*
 * Walks the vehicle-adaptation flow across three screens by building each activity from the intent
 * the previous one started: the brand list, then the model list, then the result grid, whose
 * again-button leads back to the brand list. Rows are only reachable after a manual measure and
 * layout, which clickRow and the grid code do before clicking.
 */
package com.example.kirin.page.adaptationPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptationActivityTest {

    @Test
    public void brandThenModelLeadsToTheResultAndBack() {
        AdaptationActivity brands = Robolectric.buildActivity(AdaptationActivity.class).setup().get();
        assertEquals(View.VISIBLE, brands.findViewById(R.id.et_search).getVisibility());
        RecyclerView brandList = brands.findViewById(R.id.rv_list);
        // The brand list holds 20 entries, and row 7 is an arbitrary brand that opens the model
        // screen.
        assertEquals(20, brandList.getAdapter().getItemCount());
        Intent model = clickRow(brands, brandList, 7);
        assertEquals(ModelSelectActivity.class.getName(), model.getComponent().getClassName());

        ModelSelectActivity models = Robolectric.buildActivity(ModelSelectActivity.class, model).setup().get();
        assertEquals("选择车型", ((TextView) models.findViewById(R.id.tv_bar_title)).getText().toString());
        RecyclerView modelList = models.findViewById(R.id.rv_list);
        Intent result = clickRow(models, modelList, 0);
        // After the click the first model row hides its car image.
        assertEquals(View.GONE, modelList.getChildAt(0).findViewById(R.id.img_car).getVisibility());
        assertEquals(AdaptationResultActivity.class.getName(), result.getComponent().getClassName());

        AdaptationResultActivity results = Robolectric.buildActivity(AdaptationResultActivity.class, result).setup().get();
        assertEquals("适配结果", ((TextView) results.findViewById(R.id.tv_bar_title)).getText().toString());
        RecyclerView grid = results.findViewById(R.id.rv_list);
        // Without a measure and layout the RecyclerView creates no child views, so getChildAt(0)
        // would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).findViewById(R.id.tv_again).performClick();
        assertEquals(AdaptationActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Lays the list out on a 1080 by 1920 area so the row at position has a view holder, clicks
     * it, and returns the intent it started, which is null if it started nothing.
     */
    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
