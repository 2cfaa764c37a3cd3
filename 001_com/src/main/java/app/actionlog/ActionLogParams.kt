package app.actionlog

/** 给埋点参数添加页面编码。 */
fun ActionLogBuilder.withPageCode(pageCode: String?): ActionLogBuilder =
	addParam("pagecode", pageCode)
