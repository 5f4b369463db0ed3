// Stand-in for EasyNavigationBar 1.x (com.next.easynavigation.view), which Maven Central does not
// serve for androidx. It is the main screen's bottom tab bar: a container for the pages above a row
// of tabs (icon over text). build() adds every page with the given FragmentManager and shows the
// first; a tap calls the OnTabClickListener and, unless it returns true, shows that tab's page.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which pages its fragments in a ViewPager, this bar stacks every fragment in
 * one FrameLayout and switches pages by hiding the current one and showing the tapped one in a
 * fragment transaction committed allowing state loss, so there is no page swiping.
 */
public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Return true to keep the current page. */
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private boolean canScroll;
    private int tabTextSize = 12;
    private int iconSize = 22;
    private int tabTextTop = 2;
    private int selectTextColor = 0xFF333333;
    private int normalTextColor = 0xFF666666;
    private OnTabClickListener onTabClickListener;

    private final FrameLayout container;
    private final LinearLayout tabRow;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private int current = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(0xFFFFFFFF);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Swiping between pages; this bar has no swiping, so only the value is kept. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** In sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Gap between icon and text, in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public void build() {
        float density = getResources().getDisplayMetrics().density;
        tabRow.removeAllViews();
        icons.clear();
        texts.clear();
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (6 * density);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            int size = (int) (iconSize * density);
            tab.addView(icon, new LayoutParams(size, size));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (tabTextTop * density);
            tab.addView(text, textParams);
            final View tabView = tab;
            OnClickListener onClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(tabView, position)) {
                        return;
                    }
                    select(position);
                }
            };
            // The icon and text take the tap too, for the whole tab.
            tab.setOnClickListener(onClick);
            icon.setOnClickListener(onClick);
            text.setOnClickListener(onClick);
            icons.add(icon);
            texts.add(text);
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // All pages are added at once (all but the first hidden), so each page exists, with its
        // views, before its tab is first tapped.
        if (fragmentManager != null && !fragmentList.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                transaction.add(container.getId(), fragmentList.get(i));
                if (i != 0) {
                    transaction.hide(fragmentList.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
        current = 0;
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == position;
            int[] iconItems = selected ? selectIconItems : normalIconItems;
            if (i < iconItems.length) {
                icons.get(i).setImageResource(iconItems[i]);
            }
            texts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
        if (position == current || fragmentManager == null || position >= fragmentList.size()) {
            return;
        }
        fragmentManager.beginTransaction()
                .hide(fragmentList.get(current))
                .show(fragmentList.get(position))
                .commitAllowingStateLoss();
        current = position;
    }
}
