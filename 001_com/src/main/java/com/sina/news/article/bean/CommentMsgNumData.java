package com.sina.news.article.bean;

import java.io.Serializable;

/**
 * The comment counts of a news item ("count" of NewsDiscuss.NewsDiscussData). No file reads a
 * member of it, so it holds none.
 */
public class CommentMsgNumData implements Serializable {

	private static final long serialVersionUID = 1L;
}
