package com.sina.news.article.bean;

/** Base of the article API's answers: the answer's status, as the request SDK's base bean holds it. */
public class BaseBean extends com.sina.sinaapilib.bean.BaseBean {
}
