/*
 * Glide wrappers for plain and rounded-corner image loading.
 */
package com.ixmenix.baselib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 居中裁剪后加圆角
     *
     * @param radius 圆角，单位 dp
     */
    public static void loadRoundedCircleDefault(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first, so corners are cut on the cropped bitmap that fills the view. The
        // radius is converted from dp, and the margin is 0.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                new RoundedCornersTransformation(DensityUtil.dip2px(context, radius), 0));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
