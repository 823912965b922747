/*
 * Binds the WebViewActivity's layoutAgentWeb field to the LinearLayout found in a given view tree,
 * and clears it on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.qualelin.study.ui.activity.html;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
        this.target=target;
        target.layoutAgentWeb= Utils.findRequiredViewAsType(view,R.id.layout_agentweb,"field 'layoutAgentWeb'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        WebViewActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before the field, so a second unbind call throws instead of silently
        // running again.
        this.target=null;
        target.layoutAgentWeb=null;
    }
}
