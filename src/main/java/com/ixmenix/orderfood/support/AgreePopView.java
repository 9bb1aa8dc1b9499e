/*
 * Shows a centered consent popup whose text opens AgreeActivity; agreeing saves the flag in
 * UserManager, notifies the optional listener and closes the popup, while declining finishes the
 * host activity.
 */
package com.ixmenix.orderfood.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.agree.AgreeActivity;

public class AgreePopView extends CenterPopupView {

    private OnAgreeListener onAgreeListener;

    public AgreePopView(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        AppCompatTextView tvContent = findViewById(R.id.tv_content);
        AppCompatTextView tvNo = findViewById(R.id.tv_no);
        AppCompatTextView tvYes = findViewById(R.id.tv_yes);

        // highlight the agreement part of the text
        SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.pop_agree));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_639CF8));
        // Characters 43 to 54 get the color, since the end index is exclusive; the string must be
        // at least 55 characters long or setSpan throws, and EXCLUSIVE_INCLUSIVE also colors text
        // later inserted at index 55.
        builder.setSpan(foregroundColorSpan, 43, 55, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(builder);

        // Declining needs the popup to be built with an Activity context, because the context is
        // cast to close it.
        tvNo.setOnClickListener(v -> ((Activity) getContext()).finish());

        tvYes.setOnClickListener(v -> {
            // The flag is stored before the listener runs, so the next launch reads it as agreed.
            UserManager.getInstance().saveAgree("true");
            if (onAgreeListener != null)
                onAgreeListener.agree();
            dismiss();
        });

        tvContent.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), AgreeActivity.class)));
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_agree;
    }

    public interface OnAgreeListener {
        void agree();
    }
}
