/*
 * Builds a fixed title bar in code as a RelativeLayout with three parts: an icon on the left, a
 * single-line title centred on the whole bar, and a right-aligned horizontal row that holds two
 * text menus. The constructor creates and attaches every child once, so the final fields are set
 * before any setter can run. The public setters only change those children and return the same
 * bar, so calls can be chained in any order. The icon and both menus start GONE: the icon becomes
 * visible on its first set, and each menu's visibility follows whether its latest text is empty.
 * All sizes go through dp, so they scale with screen density.
 */
package com.selnenia.widget.toolbar;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar used from XML: a navigation icon on the left, the title in the middle and up to two
 * text menus on the right. Navigation and menus stay hidden until they are set. The setters
 * return the bar so they can be chained.
 */
public class WidgetBar extends RelativeLayout {
    private final ImageView mNavigation;
    private final TextView mTitle;
    private final TextView mMenu;
    private final TextView mSecondMenu;

    public WidgetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 48dp minimum matches the 48dp icon square and the 48dp menu row, so the bar is never
        // shorter than its tap targets.
        setMinimumHeight(dp(48));

        mNavigation = new ImageView(context);
        mNavigation.setScaleType(ImageView.ScaleType.CENTER);
        mNavigation.setVisibility(GONE);
        LayoutParams navParams = new LayoutParams(dp(48), dp(48));
        navParams.addRule(ALIGN_PARENT_LEFT);
        navParams.addRule(CENTER_VERTICAL);
        addView(mNavigation, navParams);

        mTitle = new TextView(context);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar rather than between icon and menus, so showing or
        // hiding the sides does not move it.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);

        LinearLayout menus = new LinearLayout(context);
        menus.setOrientation(LinearLayout.HORIZONTAL);
        menus.setGravity(Gravity.CENTER_VERTICAL);
        mMenu = menuView(context);
        // Both menus come from menuView, so they share padding, centring and the starting GONE
        // state. Adding mMenu first puts it to the left of mSecondMenu.
        mSecondMenu = menuView(context);
        menus.addView(mMenu);
        menus.addView(mSecondMenu);
        // Each menu's MATCH_PARENT height fills this 48dp row, so a menu's whole height takes
        // taps, not just its text.
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        menuParams.addRule(CENTER_VERTICAL);
        addView(menus, menuParams);
    }

    private TextView menuView(Context context) {
        TextView menu = new TextView(context);
        menu.setGravity(Gravity.CENTER);
        menu.setPadding(dp(12), 0, dp(12), 0);
        menu.setVisibility(GONE);
        // These are LinearLayout params because the menu's parent is the horizontal row, not this
        // RelativeLayout.
        menu.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return menu;
    }

    private int dp(float value) {
        // The value is scaled by screen density and the cast truncates it. At density 1.5, 12
        // becomes 18. At density 1.33, 12 gives 15.96, which becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public WidgetBar setWidgetBarTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * Size in sp.
     */
    public WidgetBar setWidgetBarTitleTextSize(float size) {
        // The size is passed with the sp unit, so 17 means 17sp and also follows the user's font
        // scale.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public WidgetBar setWidgetBarTitleTextColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    public WidgetBar setWidgetBarNavigation(@DrawableRes int iconRes) {
        mNavigation.setImageResource(iconRes);
        // The icon becomes visible on the first call, and no method here hides it again.
        mNavigation.setVisibility(VISIBLE);
        return this;
    }

    public WidgetBar setOnNavigationClickListener(View.OnClickListener listener) {
        mNavigation.setOnClickListener(listener);
        return this;
    }

    /**
     * Shows the text menus; a null or empty text leaves that menu hidden.
     */
    public WidgetBar setMenu(String menu, String secondMenu) {
        showMenu(mMenu, menu);
        showMenu(mSecondMenu, secondMenu);
        return this;
    }

    private void showMenu(TextView view, String text) {
        view.setText(text);
        // TextUtils.isEmpty is true for both null and "", so either one hides the menu. A single
        // space still shows a blank menu.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public WidgetBar setMenuTextColor(int color) {
        mMenu.setTextColor(color);
        mSecondMenu.setTextColor(color);
        return this;
    }

    public WidgetBar setOnMenuClickListener(View.OnClickListener menuListener,
                                            View.OnClickListener secondMenuListener) {
        // Each menu keeps its own listener; passing null for one leaves that menu with no click
        // handler.
        mMenu.setOnClickListener(menuListener);
        mSecondMenu.setOnClickListener(secondMenuListener);
        return this;
    }
}
