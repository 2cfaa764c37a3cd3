package app.user.state

/** Posted when the user logs out; the views and homes that show the user follow it. */
class UserLogoutEvent
