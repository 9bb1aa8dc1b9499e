/*
 * Connects a HomePackagePageAdapter ViewHolder to its layout. The constructor finds the ivIcon
 * image view and the tvName text view in the source view and writes them into the holder, failing
 * if either id is missing or has another type. unbind nulls both fields.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class HomePackagePageAdapter$ViewHolder_ViewBinding implements Unbinder {

    private HomePackagePageAdapter.ViewHolder target;


    @UiThread
    public HomePackagePageAdapter$ViewHolder_ViewBinding(HomePackagePageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePackagePageAdapter.ViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
