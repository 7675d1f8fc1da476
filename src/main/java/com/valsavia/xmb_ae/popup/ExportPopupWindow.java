/*
 * Popup that offers three export sizes. Each button passes a fixed width and height pair to the
 * listener and then closes the popup.
 */
package com.valsavia.xmb_ae.popup;

import android.app.Activity;
import android.view.View;

import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BasePopupWindow;
import com.valsavia.xmb_ae.definterface.AeExportPopupListener;

public class ExportPopupWindow extends BasePopupWindow {

    public ExportPopupWindow(View view, int width, int height, Activity context,
                             AeExportPopupListener listener) {
        super(view, width, height, context);
        // In each click handler the listener is called before dismiss, so it runs while the popup
        // is still showing. The sizes are 544×960, 720×1280 and 1088×1920.
        view.findViewById(R.id.btn_544).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChoose(544, 960);
                dismiss();
            }
        });
        view.findViewById(R.id.btn_720).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChoose(720, 1280);
                dismiss();
            }
        });
        view.findViewById(R.id.btn_1088).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChoose(1088, 1920);
                dismiss();
            }
        });
    }
}
