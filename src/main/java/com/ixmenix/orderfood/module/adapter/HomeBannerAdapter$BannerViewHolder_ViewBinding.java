/*
 * Connects a BannerViewHolder to its layout. The constructor looks up the ivImage view in the
 * source view and stores it in the holder, and unbind clears that field and the target.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class HomeBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {

    private HomeBannerAdapter.BannerViewHolder target;


    @UiThread
    public HomeBannerAdapter$BannerViewHolder_ViewBinding(HomeBannerAdapter.BannerViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBannerAdapter.BannerViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
