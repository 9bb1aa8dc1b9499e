/*
 * A centred vertical panel with an image, a message and a retry button, which GlobalAdapter
 * updates for each Gloading status. setStatus picks the message, image and retry button for the
 * status and hides the whole panel on success. setMsgViewVisibility hides or shows only the
 * message.
 */
package com.ixmenix.baselib.view.global;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.android.loading.Gloading;
import com.google.android.material.button.MaterialButton;
import com.ixmenix.baselib.R;

public class GlobalLoadingStatusView extends LinearLayout {
    private MaterialButton btnReTry;
    private ImageView image;
    private TextView mTextView;
    private Runnable mRetryTask;

    public GlobalLoadingStatusView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and finds the child views that every other method
     * here relies on.
     */
    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        mTextView = findViewById(R.id.text);
        btnReTry = findViewById(R.id.btnReTry);
        image = findViewById(R.id.image);
        mRetryTask = retryTask;
        setBackgroundColor(0xfff0f0f0);
    }

    public void setMsgViewVisibility(boolean visible) {
        mTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setStatus(int status) {
        // Loading and unlisted statuses do not touch the image or the button, so both keep
        // whatever an earlier status set on a reused view; unlisted statuses also keep this no_net
        // text with the panel visible.
        int textResId = R.string.no_net;
        boolean visible = true;
        switch (status) {
            case Gloading.STATUS_LOADING:
                textResId = R.string.global_loading;
                break;
            case Gloading.STATUS_LOAD_SUCCESS:
                // On success the panel is hidden; the no_net text is still written but cannot be
                // seen.
                visible = false;
                break;
            case Gloading.STATUS_LOAD_FAILED:
                textResId = R.string.no_net;
                image.setImageResource(R.mipmap.ic_no_network);
                btnReTry.setVisibility(View.VISIBLE);
                btnReTry.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry runs the task passed to the constructor.
                        mRetryTask.run();
                    }
                });
                break;
            case Gloading.STATUS_EMPTY_DATA:
                textResId = R.string.global_no_data;
                image.setImageResource(R.mipmap.ic_no_data);
                btnReTry.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        mTextView.setText(textResId);
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Works on the given view rather than on this one: it hides that view's retry button and sets
     * that view's text to the no-data message.
     */
    public void setViewShow(View convertView) {
        ImageView img = convertView.findViewById(R.id.image);
        TextView textView = convertView.findViewById(R.id.text);
        View btn = convertView.findViewById(R.id.btnReTry);
        btn.setVisibility(View.GONE);
        String msg = getResources().getString(R.string.global_no_data);
        textView.setText(msg);
    }
}
