/*
 * Callback that receives the row holder whose item should start being dragged.
 */
package com.valsavia.xmb_ae.definterface;

import com.chad.library.adapter.base.BaseViewHolder;

public interface ReplaceDelegateCallBack {
    void onItemDrag(BaseViewHolder vh);
}
