/*
 * Holds the comment data for one news article: a serializable bean wrapping a NewsDiscussData with
 * hot, newest and vlist comment lists, a count object, title, URL and status, plus channel,
 * comments string and page number. The outer list accessors reach straight into the nested fields,
 * creating the container and any missing list on first access, so callers get the live stored list
 * rather than a copy. addNewestItems appends newest comments while skipping any whose mid is
 * already present, relying on CommentItem equality by mid. Count and indexed-item methods only
 * read, falling back to zero or a blank item when nothing is stored.
 */
package com.sina.news.article.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 新闻评论数据
 */
public class NewsDiscuss extends BaseBean  implements
		Serializable {
	/**
	 * Fixed serialization version; changing it makes previously serialized NewsDiscuss instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 11L;

	private String mChannel;

	private String mComments;

	/**
	 * Null until setData or the first accessor that needs it; the count and item methods treat a
	 * null here as empty rather than creating it.
	 */
	private NewsDiscussData data;

    /**
     * Starts at 0 and only setPage changes it.
     */
    private int mPage = 0;

	/**
	 * 
	 * NewsDiscussData.java
	 * 
	 */
	public static class NewsDiscussData implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * 新闻评论的数量数据
		 */
		private CommentMsgNumData count;

		/**
		 * 热门评论
		 */
		private List<CommentItem> hotlist;

		/**
		 * 新评论
		 */
		private List<CommentItem> cmntlist;

		/**
		 * vlist
		 */
		private List<CommentItem> vlist;

		/**
		 * newsTitle
		 */
		private String news_title;

		/**
		 * newsUrl
		 */
		private String news_url;

		/**
		 * commentstatus
		 */
		private int comment_status;
		
		/**
		 * Each list getter here creates an empty LinkedList when the field is null and stores it,
		 * so the returned list is the one kept in this object; the outer NewsDiscuss accessors
		 * create and return these same fields.
		 */
		public List<CommentItem> getCmntlist() {
			if (cmntlist == null) {
				cmntlist = new LinkedList<CommentItem>();
			}
			return cmntlist;
		}

		public List<CommentItem> getHotlist() {
			if (hotlist == null) {
				hotlist = new LinkedList<CommentItem>();
			}
			return hotlist;
		}

		public List<CommentItem> getVlist() {
			if (vlist == null) {
				vlist = new LinkedList<CommentItem>();
			}
			return vlist;
		}
		
		/**
		 * 获取新闻评论的数量数据
		 * @return 数据实例
		 */
		public CommentMsgNumData getCommentMsgNumData() {
			// Created lazily and stored, so changes made to the returned object stay with this
			// data.
			if (count == null) {
				count = new CommentMsgNumData();
			}

			return count;
		}			

		/**
		 * getNewsUrl
		 * 
		 * @return
		 */
		public String getNewsUrl() {
			return news_url;
		}

		/**
		 * getNewsTitle
		 * 
		 * @return
		 */
		public String getNewsTitle() {
			return news_title;
		}

		/**
		 * getComment_status
		 * 
		 * @return
		 */
		public int getComment_status() {
			return comment_status;
		}

		/**
		 * Stores the caller's list itself, so later changes to that list show through getCmntlist;
		 * passing null makes the next getter create a fresh empty list.
		 */
		public void setCmntlist(List<CommentItem> list) {
			cmntlist = list;
		}

		public void setHotlist(List<CommentItem> list) {
			hotlist = list;
		}

		public void setVlist(List<CommentItem> list) {
			vlist = list;
		}

		public void setCommentMsgNumData(CommentMsgNumData msgNum) {
			this.count = msgNum;
		}

		public void setNewsTitle(String newsTitle) {
			this.news_title = newsTitle;
		}

		public void setNewsUrl(String newsUrl) {
			this.news_url = newsUrl;
		}

		public void setComment_status(int comment_status) {
			this.comment_status = comment_status;
		}
		
	}

	/**
	 * 
	 * CommentItem.java
	 * 
	 */
	public static class CommentItem implements Serializable {

		private static final long serialVersionUID = 12L;
		private String jsTime;
		private String area;
		private int agree;
		private String nick;
		private String parent;
		private String wb_profile_img;
		private String usertype;
		private String content;
		private String newsid;
		private String level;
		private String local_wb_profile_img;
		private String url;
		private String title;
		private String mid;
		private int time;
		private List<CommentItem> replylist;
		private int currentExpandNum;// 展开回复个数
        private String wb_user_id;
        private String wb_description;
        private String wb_verified;
        private String wb_verified_type;

        public CommentItem() {

        }

        /**
         * copy the object without reply list
         * @return
         */
        public CommentItem copyWithoutReplyList() {
            // Only mid, time, nick, content and level are copied, read from the raw fields so a
            // null stays null; every other field, including replylist, agree and the weibo fields,
            // keeps its default, so the copy has no replies and zero agree.
            CommentItem ret = new CommentItem();
            ret.mid = this.mid;
            ret.time = this.time;
            ret.nick = this.nick;
            ret.content = this.content;
            ret.level = this.level;
            return ret;
        }

		/**
		 * 获取评论的区域
		 * @return 评论的区域
		 */
		public String getArea() {
			// A null area is reported as an empty string without touching the field, unlike
			// getNick, getContent, getLevel and getMid, which write the empty string back.
			return (area ==  null? "" : area);
		}

		/**
		 * 获取评论的点赞数目
		 * @return agree点赞数目
		 */
		public int getAgree() {
			return agree;
		}

		/**
		 * 获取评论发送人的昵称
		 * @return 评论发送人的昵称
		 */
		public String getNick() {
			// Writes the empty string back into the field, so after the first call the item no
			// longer holds null here.
			if (nick == null) {
				nick = "";
			}

			return nick;
		}

		/**
		 * 获取评论的文本内容
		 * @return 评论的文本内容
		 */
		public String getContent() {

			if (content == null) {
				content = "";
			}

			return content;
		}

		/**
		 * 
		 * @return 评论的等级
		 */
		public String getLevel() {

			if (level == null) {
				level = "";
			}

			return level;
		}

		/**
		 * 获取评论的微博图片
		 * @return 微博图片的url地址
		 */
		public String getWbProfileImg() {
			return wb_profile_img;
		}

		/**
		 * 获取微博的图片的本地路径
		 * @return 微博图片的本地路径
		 */
		public String getLocal_wb_profile_img() {
			return local_wb_profile_img;
		}
		
		/**
		 * 评论时间展示的数据
		 * @return
		 */
		public String getJsTime() {
			return jsTime;
		}
		
		/**
		 * 获取评论的ID
		 * @return ID
		 */
		public String getMid() {
			// mid is the identity used by equals and hashCode; since null becomes an empty string,
			// all items without an id are equal to one another.
			if (mid == null) {
				mid = "";
			}
			return mid;
		}
		
		/**
		 * 设置评论的ID
		 * @param mid ID
		 */
		public void setMid(String mid) {
			this.mid = mid;
		}

		/**
		 * 
		 * @return 新闻的ID
		 */
		public String getNewsid() {
			return newsid;
		}

		/**
		 * 获取用户类型
		 * @return
		 */
		public String getUsertype() {
			return usertype;
		}

		/**
		 * 获取当前评论内容的链接
		 * @return 评论内容的链接
		 */
		public String getUrl() {
			return url;
		}

		/**
		 * 获取当前评论内容的标题
		 * @return 评论内容的标题
		 */
		public String getTitle() {
			return title;
		}

		/**
		 * 当前评论的时间
		 * @return 时间
		 */
		public int getTime() {
			return time;
		}

		/**
		 * 当前评论的回复列表
		 * @return 评论回复列表
		 */
		public List<CommentItem> getReplylist() {
			// Uses ArrayList, unlike the LinkedList defaults in NewsDiscussData; the created list
			// is stored, so replies added to it stay with this item.
			if (replylist == null) {
				replylist = new ArrayList<CommentItem>();
			}

			return replylist;
		}
				
		/**
		 * get parent
		 * @return 
		 */
		public String getParent() {
			return parent;
		}
		
		/**
		 * getCurrentExpandNum
		 * @return 
		 */
		public int getCurrentExpandNum() {
			return this.currentExpandNum;
		}

		/**
		 * setNick
		 * @param nick 
		 */
		public void setNick(String nick) {
			this.nick = nick;
		}

		/**
		 * setContent
		 * @param content 
		 */
		public void setContent(String content) {
			this.content = content;
		}

		/**
		 * setLevel
		 * @param level 
		 */
		public void setLevel(String level) {
			this.level = level;
		}

		/**
		 * setWbProfileImg
		 * @param wbProfileImg 
		 */
		public void setWbProfileImg(String wbProfileImg) {
			wb_profile_img = wbProfileImg;
		}

		/**
		 * setLocal_wb_profile_img
		 * @param localWbProfileImg 
		 */
		public void setLocal_wb_profile_img(String localWbProfileImg) {
			this.local_wb_profile_img = localWbProfileImg;
		}

		/**
		 * setJsTime
		 * @param jsTime 
		 */
		public void setJsTime(String jsTime) {
			this.jsTime = jsTime;
		}

		/**
		 * setNewsid
		 * @param newsid 
		 */
		public void setNewsid(String newsid) {
			this.newsid = newsid;
		}

		/**
		 * setUsertype
		 * @param usertype 
		 */
		public void setUsertype(String usertype) {
			this.usertype = usertype;
		}

		/**
		 * setUrl
		 * @param url 
		 */
		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * setTitle
		 * @param title 
		 */
		public void setTitle(String title) {
			this.title = title;
		}

		/**
		 * setTime
		 * @param time 
		 */
		public void setTime(int time) {
			this.time = time;
		}

		/**
		 * setReplylist
		 * @param replylist 
		 */
		public void setReplylist(List<CommentItem> replylist) {
			this.replylist = replylist;
		}

		/**
		 * setAgree
		 * @param agree 
		 */
		public void setAgree(int agree) {
			this.agree = agree;
		}

		/**
		 * setArea
		 * @param area 
		 */
		public void setArea(String area) {
			this.area = area;
		}

		/**
		 * setParent
		 * @param parent 
		 */
		public void setParent(String parent) {
			this.parent = parent;
		}

		/**
		 * setCurrentExpandNum
		 * @param currentExpandNum 
		 */
		public void setCurrentExpandNum(int currentExpandNum) {
			this.currentExpandNum = currentExpandNum;
		}

        /**
         * getWbUserId
         * @return
         */
        public String getWbUserId() {
            return wb_user_id;
        }

        /**
         * setWbUserId
         * @param wbUserId
         */
        public void setWbUserId(String wbUserId) {
            this.wb_user_id = wbUserId;
        }

        /**
         * getWb_description
         * @return
         */
        public String getWb_description() {
            return wb_description == null ? "" : wb_description;
        }

        /**
         * setWb_description
         * @param wb_description
         */
        public void setWb_description(String wb_description) {
            this.wb_description = wb_description;
        }

        /**
         * getWb_verified
         * @return
         */
        public String getWb_verified() {
            // A missing verified flag reads as "0" rather than null; the stored field is left
            // unchanged.
            return wb_verified == null ? "0" : wb_verified;
        }

        /**
         * setWb_verified
         * @param wb_verified
         */
        public void setWb_verified(String wb_verified) {
            this.wb_verified = wb_verified;
        }

        /**
         * getWb_verified_type
         * @return
         */
        public String getWb_verified_type() {
            // Same "0" fallback as getWb_verified, also without changing the field.
            return wb_verified_type == null ? "0" : wb_verified_type;
        }

        /**
         * setWb_verified_type
         * @param wb_verified_type
         */
        public void setWb_verified_type(String wb_verified_type) {
            this.wb_verified_type = wb_verified_type;
        }

        /**
		 * 清除reply列表
		 */
		public void clear() {
			// Empties the reply list in place, so any list already taken from getReplylist becomes
			// empty too; a null list stays null.
			if (replylist != null) {
				replylist.clear();
			}
		}

		/**
		 * hashCode
		 */
		public int hashCode() {
			// The hash comes only from mid, with null hashed as the empty string, matching equals
			// so equal items always share a hash.
			int midHachCode = getMid().hashCode();
			return midHachCode;
		}

		/**
		 * equals
		 */
		public boolean equals(Object other) {
			if (other == null) {
				return false;
			}
			if (this == other) {
				return true;
			}

			// Equality is decided by mid alone, so two items with the same mid but different
			// content are equal; addNewestItems relies on this to drop repeats.
			CommentItem otherComment = (CommentItem) other;
			String otherId = otherComment.getMid();
			return getMid().equals(otherId);
		}
	}

	public NewsDiscuss() {
	}

	/**
	 * setChannel
	 * 
	 * @param channel
	 */
	public void setChannel(String channel) {
		mChannel = channel;
	}

	/**
	 * setComments
	 * 
	 * @param comments
	 */
	public void setComments(String comments) {
		mComments = comments;
	}

	/**
	 * setData
	 * 
	 * @param data
	 */
	public void setData(NewsDiscussData data) {
		this.data = data;
	}

	/**
	 * setPage
	 * 
	 * @param page
	 */
	public void setPage(int page) {
		mPage = page;
	}

	/**
	 * getChannel
	 * 
	 * @return
	 */
	public String getChannel() {
		return mChannel;
	}

	/**
	 * getComments
	 * 
	 * @return
	 */
	public String getComments() {
		return mComments;
	}

	/**
	 * getData
	 * 
	 * @return
	 */
	public NewsDiscussData getData() {
		// Creates and stores an empty data object when none is set, so getData never returns null.
		if (data == null) {
			data = new NewsDiscussData();
		}

		return data;
	}

	/**
	 * getHotDiscussList
	 * 
	 * @return
	 */
	public List<CommentItem> getHotDiscussList() {
		// Reads data.hotlist directly rather than through getHotlist but creates it the same way;
		// the returned list is the stored one.
		if (data == null) {
			data = new NewsDiscussData();
		}
		if (data.hotlist == null) {
			data.hotlist = new LinkedList<CommentItem>();
		}

		return data.hotlist;
	}

	/**
	 * getNewestDiscussList
	 * 
	 * @return
	 */
	public List<CommentItem> getNewestDiscussList() {
		if (data == null) {
			data = new NewsDiscussData();
		}
		if (data.cmntlist == null) {
			data.cmntlist = new LinkedList<CommentItem>();
		}

		return data.cmntlist;
	}

	public List<CommentItem> getVDiscussList() {
		if (data == null) {
			data = new NewsDiscussData();
		}
		if (data.vlist == null) {
			data.vlist = new LinkedList<CommentItem>();
		}
		return data.vlist;
	}

	public int getPage() {
		return mPage;
	}
	
	/**
	 * addNewestItems: 追加尚未包含的新评论
	 * 
	 * @param list
	 */
	public void addNewestItems(List<CommentItem> list) {
		// A null argument returns at once without creating data or a list.
		if (list == null) {
			return;
		}

		if (data == null) {
			data = new NewsDiscussData();
		}

		if (data.cmntlist == null) {
			data.cmntlist = new LinkedList<CommentItem>();
		}

		// Each incoming item is checked against the list as it grows, so repeats inside the
		// incoming list are dropped as well: stored mids [a, b] plus incoming [b, c, c] leaves [a,
		// b, c]. Each contains call walks the whole stored list, so the cost grows with stored
		// size times incoming size.
		for (int i = 0; i < list.size(); i++) {
			if (data.cmntlist.contains(list.get(i))) {
				continue;
			} else {
				data.cmntlist.add(list.get(i));
			}
		}

	}
    
	/**
	 * getCurrentHotDiscussCount
	 * 
	 * @return
	 */
	public int getCurrentHotDiscussCount() {
		int hotDiscussCount = 0;
		// Counting never allocates: a missing data object or list counts as 0.
		if ((data != null) && (data.hotlist != null)) {
			hotDiscussCount = data.hotlist.size();
		}

		return hotDiscussCount;
	}

	/**
	 * getCurrentNewestDiscussCount
	 * 
	 * @return
	 */
	public int getCurrentNewestDiscussCount() {
		int newestDiscussCount = 0;
		if ((data != null) && (data.cmntlist != null)) {
			newestDiscussCount = data.cmntlist.size();
		}

		return newestDiscussCount;
	}
	
	public int getCurrentVDiscussCount() {
		int vdiscussCount = 0;
		if ((data != null) && (data.vlist != null)) {
			vdiscussCount = data.vlist.size();
		}
		return vdiscussCount;
	}

	public int getCurrentAllCount() {
		// Sum of the three list sizes, e.g. 2 hot, 5 newest and 0 in vlist gives 7; missing lists
		// count as 0 and are not created.
		return getCurrentNewestDiscussCount() + getCurrentHotDiscussCount()+getCurrentVDiscussCount();
	}

	/**
	 * 获取指定位置的热门评论，越界时返回空评论
	 */
	public CommentItem getHotDicussItem(int index) {
		// Valid indexes run from 0 to size - 1; anything else, or no list, yields a fresh blank
		// CommentItem that is not stored, e.g. index 3 on a three-item list returns a new item
		// whose getMid is empty.
		if ((data != null) && (data.hotlist != null) && (index >= 0)
				&& (index < data.hotlist.size())) {
			return data.hotlist.get(index);
		}

		return new CommentItem();
	}

	/**
	 * 获取指定位置的新评论，越界时返回空评论
	 */
	public CommentItem getNewestDicussItem(int index) {
		// Same bounds rule and blank fallback as getHotDicussItem, applied to the newest list.
		if ((data != null) && (data.cmntlist != null) && (index >= 0)
				&& (index < data.cmntlist.size())) {
			return data.cmntlist.get(index);
		}

		return new CommentItem();
	}

	/**
	 * clearNewestDiscussItems
	 */
	public void clearNewestDiscussItems() {
		// Clears the stored list in place instead of replacing it, so lists already handed out by
		// getNewestDiscussList also become empty.
		if ((data != null) && (data.cmntlist != null)) {
			data.cmntlist.clear();
		}
	}

	/**
	 * clearHotDiscussItems
	 */
	public void clearHotDiscussItems() {
		if ((data != null) && (data.hotlist != null)) {
			data.hotlist.clear();
		}
	}

}
