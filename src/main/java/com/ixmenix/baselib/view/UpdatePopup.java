/*
 * Shows an app-update prompt as a centred XPopup dialog with the update text, a cancel button and
 * an update-now button. In forced mode the cancel button is hidden and update-now leaves the
 * dialog open, so neither button closes it. The update work itself is handed to an UpdateInterface
 * set by the caller.
 */
package com.ixmenix.baselib.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixmenix.baselib.R;

public class UpdatePopup extends CenterPopupView {
    private boolean isForce;
    private String updateContent;
    private UpdateInterface updateInterface;
    public UpdatePopup(@NonNull Context context) {
        super(context);
    }

    /**
     * content and isForce are only read in onCreate, so they must be set before the popup is
     * created; the one-argument constructor leaves the content null and the mode non-forced.
     */
    public UpdatePopup(@NonNull Context context,String content,boolean isForce) {
        this(context);
        updateContent=content;
        this.isForce=isForce;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_update;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppCompatTextView tvUpdateContent = findViewById(R.id.tv_update_content);
        AppCompatTextView tvUpdateCancel = findViewById(R.id.tv_update_cancel);
        AppCompatTextView tvUpdateNow = findViewById(R.id.tv_update_now);
        tvUpdateContent.setText(updateContent);
        if(isForce){
            tvUpdateCancel.setVisibility(GONE);
        }
        tvUpdateCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvUpdateNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so setUpdateInterface may be called any time
                // before the tap. Without one, a tap only dismisses the dialog, and in forced mode
                // it does nothing.
                if(updateInterface!=null){
                    updateInterface.update();
                }
                if(!isForce){
                    dismiss();
                }
            }
        });
    }
    public void setUpdateInterface(UpdateInterface updateInterface){
        this.updateInterface=updateInterface;
    }

    public interface UpdateInterface {
        void update();
    }

    public interface OnUpdateConfirmListener {
        void onConfirmUpdate();

        void onCancel();
    }
}
