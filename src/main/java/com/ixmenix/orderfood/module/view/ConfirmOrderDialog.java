/*
 * Shows the order confirmation layout and wires its cancel and confirm buttons when the dialog is
 * created, so both only respond after the dialog has been shown.
 */
package com.ixmenix.orderfood.module.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.ixmenix.orderfood.R;

/**
 * 确认订单对话框：确认时回调 OnConfirmClick 并关闭，取消时关闭
 */
public class ConfirmOrderDialog extends AppCompatDialog {

    AppCompatImageView ivLight;
    AppCompatTextView tvCancel;
    AppCompatTextView tvConfirm;

    private OnConfirmClick onConfirmClick;

    public ConfirmOrderDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_order);
        ButterKnife.bind(this);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, confirm behaves like cancel and just
                // closes the dialog.
                if (onConfirmClick != null) {
                    onConfirmClick.onConfirmClick();
                }
                // The dialog is dismissed after the callback returns, so the callback runs while
                // the dialog is still showing.
                dismiss();
            }
        });
    }

    /**
     * The field is read at click time, so setting it after the dialog is shown still takes effect.
     */
    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    public interface OnConfirmClick {
        void onConfirmClick();
    }
}
