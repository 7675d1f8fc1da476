/*
 * Holds the replaceable items found in a template, with per-kind counts kept as public fields.
 * Nothing here updates the counts when repItems changes, so whoever fills the list must set them
 * to match.
 */
package com.valsavia.xmb_ae.bean.ae;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: AE模板中可替换项的列表及各类数量
 */
public class AEReplaceVO implements Serializable {
    private List<AEReplaceItemVO> repItems;
    public int textNums;
    public int imgOrVideoNums;
    public int videoNums;
    public int imgNums;
    public int total;

    @Override
    public String toString() {
        return "AEReplaceVO{" +
                "repItems=" + repItems +
                ", imgNums=" + imgNums +
                ", videoNums=" + videoNums +
                ", textNums=" + textNums +
                ", imgOrVideoNums=" + imgOrVideoNums +
                ", total=" + total +
                '}';
    }

    /**
     * Gives an empty, non-null list so items can be added straight away.
     */
    public AEReplaceVO() {
        this.repItems = new ArrayList<>();
        textNums = 0;
        imgOrVideoNums = 0;
        videoNums = 0;
        imgNums = 0;
        total = 0;
    }

    /**
     * Takes counts in the order img, video, text, imgOrVideo, total, which differs from the field
     * order, and keeps the caller's list reference, so later changes to that list show here.
     */
    public AEReplaceVO(List<AEReplaceItemVO> repItems, int imgNums, int videoNums, int textNums, int imgOrVideoNums, int total) {
        this.repItems = repItems;
        this.imgNums = imgNums;
        this.videoNums = videoNums;
        this.textNums = textNums;
        this.imgOrVideoNums = imgOrVideoNums;
        this.total = total;
    }

    public List<AEReplaceItemVO> getRepItems() {
        return repItems;
    }

    public void setRepItems(List<AEReplaceItemVO> repItems) {
        this.repItems = repItems;
    }
}
