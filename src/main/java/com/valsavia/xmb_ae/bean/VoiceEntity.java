/*
 * Wraps either a section title or a VoiceBean as one row of a multi-type list, with getItemType
 * returning the type fixed at construction.
 */
package com.valsavia.xmb_ae.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VoiceEntity implements MultiItemEntity, Serializable {

    @Override
    public int getItemType() {
        return type;
    }

    int type;
    String title;
    VoiceBean voiceBean;

    /**
     * A title row leaves voiceBean null and the other constructor leaves title null; type has no
     * setter, so a row never changes kind.
     */
    public VoiceEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public VoiceEntity(int type, VoiceBean voiceBean) {
        this.type = type;
        this.voiceBean = voiceBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VoiceBean getVoiceBean() {
        return voiceBean;
    }

    public void setVoiceBean(VoiceBean voiceBean) {
        this.voiceBean = voiceBean;
    }

    @Override
    public String toString() {
        // Labels the title field as name in the output.
        return "VoiceEntity{" +
                "type=" + type +
                ", name='" + title + '\'' +
                ", voiceBean=" + voiceBean +
                '}';
    }
}
