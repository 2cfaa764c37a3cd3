/*
 * Serializable video details attached to a news item: cover, stream url, runtime, play count,
 * pre-buffer id, type, video id and a start position. Most string fields start empty, and their
 * setters map null to the empty string. The url and preBufferId setters accept null, so their
 * getters replace null with the empty string on read.
 */
package com.pelvotor.lib.base.base.bean;

import app.fragment.StringUtils;

import java.io.Serializable;

public class VideoInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String kpic = "";
	private String url = "";
	private String runtime = "";
	private String playnumber = "";
	private String preBufferId;

	private String type = "";
	private String videoId = "";
	/** 视频开始播放的位置 */
	private long startPositionOfVideo = 0l;

	public String getPreBufferId() {
		// Lazily turns a null id into the empty string and writes it back into the field.
		if (preBufferId == null) {
			preBufferId = "";
		}
		return preBufferId;
	}

	public String getUrl() {
		if (url == null) {
			url = "";
		}
		return url;
	}

	public boolean isValidForPreBuffer() {
		// True only when StringUtils.isBlank rejects neither the url nor the pre-buffer id. Both
		// getters have already mapped null to the empty string.
		return !StringUtils.isBlank(getUrl()) && !StringUtils.isBlank(getPreBufferId());
	}

	public String getKpic() {
		return kpic;
	}

	public String getPlaynumber() {
		return playnumber;
	}

	public String getRuntime() {
		return runtime;
	}

	public long getStartPositionOfVideo() {
		return startPositionOfVideo;
	}

	public String getType() {
		return type;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setKpic(String kpic) {
		this.kpic = kpic == null ? "" : kpic;
	}

	public void setPlaynumber(String playnumber) {
		this.playnumber = playnumber;
	}

	public void setPreBufferId(String preBufferId) {
		this.preBufferId = preBufferId;
	}

	public void setRuntime(String runtime) {
		this.runtime = runtime == null ? "" : runtime;
	}

	/**
	 * The position is stored as given, and 0 by default.
	 */
	public void setStartPositionOfVideo(long startPositionOfVideo) {
		this.startPositionOfVideo = startPositionOfVideo;
	}

	public void setType(String type) {
		this.type = type == null ? "" : type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId == null ? "" : videoId;
	}
}
