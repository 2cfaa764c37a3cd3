package app.user.state

/**
 * Posted after the user signed out.
 */
class UserLogoutEvent
