/*
 * Channel entry with an id, a name, and either a network cover url or a local cover resource. It
 * is built by chained constructors or from a Parcel.
 */
package com.pelvotor.lib.base.base.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class ChannelBean implements BaseHDBean {
    /**
     * lcolumn映射,为了兼容现有接口下的Json对应
     */
    @SerializedName(value = "id", alternate = {"column"})
    private String id;
    /**
     * 名称
     */
    private String name;
    /**
     * 网络封面图标
     */
    private String cover;

    /**
     * 本地封面图标
     */
    private int coverRes;
    /**
     * Every other constructor delegates here. cover stays null and coverRes stays 0 unless a
     * specific overload sets them.
     */
    public ChannelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ChannelBean(String id, String name, String cover) {
        this(id, name);
        this.cover = cover;
    }

    public ChannelBean(String id, String name, int coverRes) {
        this(id, name);
        this.coverRes = coverRes;
    }

    /**
     * Reads id, name and cover in that order, so the parcel must hold these three strings in that
     * same order. coverRes is not read and stays 0.
     */
    protected ChannelBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        cover = in.readString();
    }

    public String getCover() {
        return cover;
    }

    public int getCoverRes() {
        return coverRes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverRes(int coverRes) {
        this.coverRes = coverRes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
