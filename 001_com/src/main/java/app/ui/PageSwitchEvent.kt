package app.ui

/** Posted on EventBus when the home pager shows another channel page. */
class PageSwitchEvent
