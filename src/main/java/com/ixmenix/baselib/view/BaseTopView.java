/*
 * Builds a reusable top bar from XML attributes. The constructor copies the TopView styleable
 * values into fields. initView then inflates the bar layout into this frame, binds its child
 * views, and fills in each part only when its attribute supplied a value. A start image, when
 * given, acts as a back button. The bound views are public and also returned by getters, so
 * screens can change them after construction, and setCenterText replaces the centre title at run
 * time.
 */
package com.ixmenix.baselib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenix.baselib.R;
import com.ixmenix.baselib.R2;
import com.ixmenix.baselib.utils.StackManager;
import com.ixmenix.baselib.utils.TextTools;

public class BaseTopView extends FrameLayout {
    @BindView(R2.id.base_start_iv)
    public AppCompatImageView ivStart;
    @BindView(R2.id.base_start_tv)
    public AppCompatTextView tvStart;
    @BindView(R2.id.base_center_tv)
    public AppCompatTextView tvCenter;
    @BindView(R2.id.base_end_tv)
    public AppCompatTextView tvEnd;
    @BindView(R2.id.base_end_first_iv)
    public AppCompatImageView ivFirstEnd;
    @BindView(R2.id.base_end_second_iv)
    public AppCompatImageView ivSecondEnd;

    /**
     * Resource id of the start icon; 0 stands for an unset startImg attribute, and initView then
     * leaves the icon untouched, as it does for the two end image ids.
     */
    private int startImage;
    private String startTitleStr;
    private int startTitleColor;
    private boolean startTitleBold;
    private String centerTitle;
    private int centerTitleColor;
    private String endTitle;
    private int endTitleColor;
    private int endFirstImg;
    private int endSecondImg;

    public BaseTopView(Context context) {
        this(context, null);
    }

    public BaseTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No default style is passed. Every value is copied into a field before recycle, because
        // the TypedArray must not be read once it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopView);
        startImage = typedArray.getResourceId(R.styleable.TopView_startImg, 0);
        startTitleStr = typedArray.getString(R.styleable.TopView_startTitle);
        // Colours are read with getInteger, and all three titles fall back to the same parsed hex
        // default when their attribute is absent.
        startTitleColor = typedArray.getInteger(R.styleable.TopView_startTitleColor, Color.parseColor("#223047"));
        startTitleBold = typedArray.getBoolean(R.styleable.TopView_startTitleBold, false);
        centerTitle = typedArray.getString(R.styleable.TopView_centerTitle);
        centerTitleColor = typedArray.getInteger(R.styleable.TopView_centerTitleColor, Color.parseColor("#223047"));
        endTitle = typedArray.getString(R.styleable.TopView_endTitle);
        endTitleColor = typedArray.getInteger(R.styleable.TopView_endTitleColor, Color.parseColor("#223047"));
        endFirstImg = typedArray.getResourceId(R.styleable.TopView_endFirstImg, 0);
        endSecondImg = typedArray.getResourceId(R.styleable.TopView_endSecondImg, 0);
        typedArray.recycle();
        initView();
    }

    private void initView(){
        // Passing this as root attaches the inflated layout to this frame, so the returned
        // rootView is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_top, this);
        // Binding fills the six @BindView fields and must follow inflation, because the ids are
        // looked up among the inflated children.
        ButterKnife.bind(this, rootView);

        if (startImage!=0){
            ivStart.setVisibility(View.VISIBLE);
            ivStart.setImageResource(startImage);
            // A tap finishes the activity that StackManager.currentActivity returns, and does
            // nothing when that is null.
            ivStart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity finishActivity = StackManager.currentActivity();
                    if (null != finishActivity) {
                        finishActivity.finish();
                    }
                }
            });
        }
        if (!TextTools.checkIsEmpty(startTitleStr)){
            tvStart.setVisibility(View.VISIBLE);
            tvStart.setText(startTitleStr);
            tvStart.setTextColor(startTitleColor);
        }
        // The centre title only gets its text and colour here, never a visibility change, unlike
        // the start and end titles.
        if (!TextTools.checkIsEmpty(centerTitle)){
            tvCenter.setText(centerTitle);
            tvCenter.setTextColor(centerTitleColor);
        }
        if (!TextTools.checkIsEmpty(endTitle)){
            tvEnd.setVisibility(View.VISIBLE);
            tvEnd.setText(endTitle);
            tvEnd.setTextColor(endTitleColor);
        }
        if (endFirstImg!=0){
            ivFirstEnd.setVisibility(View.VISIBLE);
            ivFirstEnd.setImageResource(endFirstImg);
        }
        if (endSecondImg!=0){
            ivSecondEnd.setVisibility(View.VISIBLE);
            ivSecondEnd.setImageResource(endSecondImg);
        }
        // Bold goes through the paint's fake bold flag and is set even when no start title was
        // given, so it also affects text later set on tvStart.
        if (startTitleBold){
            tvStart.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Input that TextTools.checkIsEmpty reports as empty is ignored, so this cannot clear the
     * centre title; the colour from the attributes is kept.
     */
    public void setCenterText(String centerText) {
        if (!TextTools.checkIsEmpty(centerText)){
            tvCenter.setText(centerText);
        }
    }

    public AppCompatTextView getTvCenter() {
        return tvCenter;
    }

    public AppCompatTextView getTvStart() {
        return tvStart;
    }

    public AppCompatImageView getIvFirstEnd() {
        return ivFirstEnd;
    }
}
