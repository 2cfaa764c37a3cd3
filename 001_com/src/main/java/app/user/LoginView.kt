/*
 * Card-pool view contract that adds callbacks for a successful login and for logout.
 */
package app.user

import cardpool.CardPoolView

interface LoginView : CardPoolView {
    fun onLoginSuccess()
    fun onLogout()
}
