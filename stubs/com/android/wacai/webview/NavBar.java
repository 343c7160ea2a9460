/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a page's nav bar: back, title and the action button, which closes the page.
 */
package com.android.wacai.webview;

import android.view.View;
import android.widget.TextView;

import com.lanrovan.android.afuchaapp.R;

public class NavBar {
    private final View bar;
    private final TextView back;
    private final TextView title;
    private final TextView action;

    NavBar(View bar) {
        this.bar = bar;
        back = bar.findViewById(R.id.webv_back);
        title = bar.findViewById(R.id.webv_title);
        action = bar.findViewById(R.id.webv_action);
    }

    public void update(WacWebViewContext context, NavBarOption option) {
        if (option.actionBtn != null) {
            action.setVisibility(option.actionBtn.visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public Helper getHelper() {
        return new Helper();
    }

    void setTitle(String text) {
        title.setText(text);
    }

    public class Helper {
        public void setStyle(NavBarOption.Style style) {
            bar.setBackgroundColor(style.background);
            back.setTextColor(style.text);
            title.setTextColor(style.text);
            action.setTextColor(style.text);
        }
    }
}
