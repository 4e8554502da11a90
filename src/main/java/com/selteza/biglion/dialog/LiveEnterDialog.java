/*
 * Shows a full-width dialog with no title that collects a name and a code. When OK is tapped, it
 * passes both values, trimmed, to the EnterLiveRoom listener. Each field must be non-blank after
 * trimming; otherwise a toast prompt appears and the listener is not called. Cancel dismisses the
 * dialog. OK never dismisses it, so closing it after a valid entry is up to the listener.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomEditText;

public class LiveEnterDialog extends Dialog {
    private Context mContext;
    private CustomEditText name, code;
    private TextView tvOk, tvCancel;
    EnterLiveRoom enterLiveRoom;

    public LiveEnterDialog(final Context mContext, EnterLiveRoom eventListener) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.enterLiveRoom = eventListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_live_enter);
        // The layout is set after setContentView so that the window spans the screen width and
        // only as high as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        name = findViewById(R.id.name);
        code = findViewById(R.id.code);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name is checked before code, so when both are blank only the name prompt is
                // shown.
                if (name.getText().toString().trim().length() == 0) {
                    XToast.toast(mContext, "请输入姓名");
                    return;
                }

                if (code.getText().toString().trim().length() == 0) {
                    XToast.toast(mContext, "请输入参加码");
                    return;
                }
                // With no listener, a valid OK tap does nothing.
                if (enterLiveRoom != null) {
                    enterLiveRoom.enter(name.getText().toString().trim(), code.getText().toString().trim());
                }

            }
        });

    }

    public interface EnterLiveRoom {
        void enter(String name, String code);
    }

}
