/*
 * Shows the editing tools as a list: the fragment inflates a recycler layout, hands it to
 * HomeDelegate, adds a header view and fills the list with fourteen tool labels. Tapping an item
 * opens PickVideoActivity with that item's label string.
 */
package com.ixlevel.doupai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevel.delegate.HomeDelegate;
import com.ixlevel.doupai.R;
import com.ixlevel.doupai.activity.PickVideoActivity;
import com.ixlevel.viewholder.HeaderViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normedex.sdk.ui.BaseFragmentV4;

import java.util.ArrayList;

public class IndexFragment extends BaseFragmentV4{
    private HomeDelegate mHomeDelegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.layout_recycle_view,container,false);
        mHomeDelegate = new HomeDelegate(view);
        mHomeDelegate.setOnItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's label string is passed to the activity, so that activity receives the
                // displayed text for the tapped entry.
                PickVideoActivity.start(getActivity(),(String) mHomeDelegate.getData().get(position));
            }
        });
        // The header is built from this fragment and added to the delegate's adapter before the
        // list data is loaded.
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(this);
        mHomeDelegate.getAdapter().addHeaderView(headerViewHolder.headerView);
        refresh();
        return view;
    }

    public void refresh(){
        // The order of these additions is the order of list positions used by the click handler.
        ArrayList list = new ArrayList<>();
        list.add(getString(R.string.blur_watermark));
        list.add(getString(R.string.cut_watermark));
        list.add(getString(R.string.add_watermark));
        list.add(getString(R.string.speed));
        list.add(getString(R.string.cut_duration));
        list.add(getString(R.string.add_bgm));
        list.add(getString(R.string.h_flip));
        list.add(getString(R.string.v_flip));
        list.add(getString(R.string.compress));
        list.add(getString(R.string.extract_bgm));
        list.add(getString(R.string.merge));
        list.add(getString(R.string.scale));
        list.add(getString(R.string.rotate));
        list.add(getString(R.string.reverse));
        mHomeDelegate.addData(list);
    }
}
