/*
 * Data model for one news feed item, carrying article fields, comment counts, an image set and
 * optional video details. Nested CommentCountInfoBean and Pics hold the grouped values, and Pics
 * nests one PicProperty per image. Several IFeedItemBean overrides map onto differently named
 * fields: the card title is longTitle, the cover image is kpic and the total time is the video
 * runtime.
 */
package com.pelvotor.lib.base.base.bean;

import com.common.lib.cardpool.bean.anno.ReadState;
import com.pelvotor.lib.base.bean.IFeedItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsItemBean extends ExposureBean implements IFeedItemBean {
	/**
	 * Comment counters for the item. Every count defaults to 0, and commentCountInfo itself stays
	 * null until set.
	 */
	public static class CommentCountInfoBean {

		private int all; // 总评论数量
		private int commentStatus;
		private int dispraise;
		private int praise; // 点赞数
		private int qreply; // 专家评论数
		private int show; // 可显示的评论

		public int getAll() {
			return all;
		}

		public int getCommentStatus() {
			return commentStatus;
		}

		public int getDispraise() {
			return dispraise;
		}

		public int getPraise() {
			return praise;
		}

		public int getQreply() {
			return qreply;
		}

		public int getShow() {
			return show;
		}

		public void setAll(int all) {
			this.all = all;
		}

		public void setCommentStatus(int commentStatus) {
			this.commentStatus = commentStatus;
		}

		public void setDispraise(int dispraise) {
			this.dispraise = dispraise;
		}

		public void setPraise(int praise) {
			this.praise = praise; // 点赞数
		}

		public void setQreply(int qreply) {
			this.qreply = qreply; // 专家评论数
		}

		public void setShow(int show) {
			this.show = show; // 可显示的评论
		}
	}

	/**
	 * Image set of the item: a total, a template code and a list of image entries.
	 */
	public static class Pics implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Marks picTemplate as not yet assigned; every new Pics starts with this value.
		 */
		public static final int PIC_TEMPLATE_UNINIT = -1;

		public static class PicProperty implements Serializable {
			private static final long serialVersionUID = 1L;
			/**
			 * Both strings start empty, and the setters turn null into the empty string.
			 */
			private String kpic = "";
			private String alt = "";

			public String getAlt() {
				return alt;
			}

			public String getKpic() {
				return kpic;
			}

			public void setAlt(String alt) {
				this.alt = alt == null ? "" : alt;
			}

			public void setKpic(String kpic) {
				this.kpic = kpic == null ? "" : kpic;
			}
		}

		private int total = 0;
		private int picTemplate = PIC_TEMPLATE_UNINIT;
		/**
		 * Starts as an empty list, so getList returns a list on a new instance.
		 */
		private List<PicProperty> list = new ArrayList<>();

		public void setList(List<PicProperty> list) {
			// A non-null list is adopted by reference, not copied. Null empties the current list
			// in place, so anyone holding that list sees it cleared.
			if (null != list) {
				this.list = list;
			} else {
				this.list.clear();
			}
		}

		public List<PicProperty> getList() {
			return list;
		}

		public int getPicTemplate() {
			return picTemplate;
		}

		public int getTotal() {
			return total;
		}

		public void setPicTemplate(int picTemplate) {
			this.picTemplate = picTemplate;
		}

		public void setTotal(int total) {
			this.total = total;
		}
	}

	private String category;
	private int articlePubDate;
	private String channelId;
	private int comment;
	private CommentCountInfoBean commentCountInfo;
	private String commentId;
	private String feedShowStyle;
	private String intro; // 摘要
	private int isTop;
	private String kpic;
	private String link;
	private String longTitle;
	private String pic;
	private int pubDate;
	private String recommendInfo;
	private String title;
	private boolean hasRead;
	private String source;
	/**
	 * 一份新的图集
	 */
	private Pics pics = new Pics();

	/**
	 * Null until set; getTotalTime expects it to be present.
	 */
	private VideoInfo videoInfo;
	private String subChannelId;
	/**
	 * 上报：来源id
	 */
	private String fromId = "";
	private String showTimeStr; //评论列表，喜欢列表等显示的时间戳
	@ReadState
	private int readState;
	private String schemeType;
	/**
	 * 位置
	 */
	private int position;


	public int getArticlePubDate() {
		return articlePubDate;
	}

	@Override
	public String getCardTitle() {
		// Returns longTitle, not title, as the card title.
		return longTitle;
	}

	public String getCategory() {
		return category;
	}

	public String getChannelId() {
		return channelId;
	}

	public int getComment() {
		return comment;
	}

	public CommentCountInfoBean getCommentCountInfo() {
		return commentCountInfo;
	}

	public String getCommentId() {
		return commentId;
	}

	@Override
	public String getCoverImg() {
		// kpic doubles as the cover image.
		return kpic;
	}

	public String getFeedShowStyle() {
		return feedShowStyle;
	}

	public String getFromId() {
		return fromId;
	}

	public String getIntro() {
		return intro;
	}

	public int getIsTop() {
		return isTop;
	}

	public String getKpic() {
		return kpic;
	}

	public String getLink() {
		return link;
	}

	public String getLongTitle() {
		return longTitle;
	}

	public String getPic() {
		return pic;
	}

	public Pics getPics() {
		return pics;
	}

	public int getPosition() {
		return position;
	}

	public int getPubDate() {
		return pubDate;
	}

	@Override
	@ReadState
	public int getReadState() {
		return readState;
	}

	public String getRecommendInfo() {
		return recommendInfo;
	}

	public String getSchemeType() {
		return schemeType;
	}

	@Override
	public String getShowTimeStr() {
		return showTimeStr;
	}

	public String getSource() {
		return source;
	}

	public String getSubChannelId() {
		return subChannelId;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String getTotalTime() {
		// Requires videoInfo to be set. The runtime string is returned as stored, and it is empty
		// by default.
		return getVideoInfo().getRuntime();
	}

	public VideoInfo getVideoInfo() {
		return videoInfo;
	}

	public boolean hasRead() {
		return hasRead;
	}

	public void setArticlePubDate(int articlePubDate) {
		this.articlePubDate = articlePubDate;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setChannelId(String channelId) {
		// Null becomes the empty string, so after any call here the channel id is non-null.
		this.channelId = (null == channelId) ? "" : channelId;
	}

	public void setComment(int comment) {
		this.comment = comment;
	}

	public void setCommentCountInfo(CommentCountInfoBean commentCountInfo) {
		this.commentCountInfo = commentCountInfo;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setFeedShowStyle(String feedShowStyle) {
		this.feedShowStyle = feedShowStyle;
	}

	public void setFromId(String fromId) {
		// Unlike setChannelId, this keeps null as passed, replacing the empty-string default.
		this.fromId = fromId;
	}

	/**
	 * hasRead is independent of readState; setting one does not change the other.
	 */
	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public void setKpic(String kpic) {
		this.kpic = kpic;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLongTitle(String longTitle) {
		this.longTitle = longTitle;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPics(Pics pics) {
		// Unlike the initial value, this may store null.
		this.pics = pics;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPubDate(int pubDate) {
		this.pubDate = pubDate;
	}

	@Override
	public void setReadState(@ReadState int readState) {
		this.readState = readState;
	}

	public void setRecommendInfo(String recommendInfo) {
		this.recommendInfo = recommendInfo;
	}

	public void setSchemeType(String schemeType) {
		this.schemeType = schemeType;
	}

	public void setShowTimeStr(String showTimeStr) {
		this.showTimeStr = showTimeStr;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSubChannelId(String subChannelId) {
		this.subChannelId = subChannelId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideoInfo(VideoInfo videoInfo) {
		this.videoInfo = videoInfo;
	}
}
