/*
 * RecyclerView adapter that shows a user header at position 0 and menu item rows below it, all
 * drawn from a list of MineMenu entries. setMenus replaces the whole list and updateMenu swaps one
 * entry by id. onBindViewHolder fills the item rows and passes row clicks to the listener given to
 * setItemClickListener. Each row view is added as an observer of the given Lifecycle when its
 * holder is created, and the header wires its dialogs to the given FragmentManager.
 */
package com.pelvotor.module.mine.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.account2.UserManager
import app.dialog.CommonDialogFragment
import app.resource2.StringIds
import app.resources6.LayoutIds
import app.resources6.ViewIds
import com.pelvotor.module.mine.bean.ID_PERSON
import com.pelvotor.module.mine.bean.ID_USER
import com.pelvotor.module.mine.bean.MineItem
import com.pelvotor.module.mine.bean.MineMenu
import com.pelvotor.module.mine.ui.widget.MineItemView
import com.pelvotor.module.mine.ui.widget.MineUserView
import com.news.hd.user_lib.dialog.LoginDialog
import session.LoginCancelEvent

class MineAdapter(
    private val lifecycle: Lifecycle,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The index equals the adapter position, so the entry at index 0 is drawn as the user header
     * whatever its type.
     */
    private val menus = mutableListOf<MineMenu>()

    private var itemClickListener: ((MineMenu) -> Unit)? = null

    fun updateMenu(id: Int, menu: MineMenu) {
        // indexOfFirst returns -1 when no entry has the id, so the range check makes a missing id
        // a no-op. With duplicate ids, only the first match is replaced.
        val position = menus.indexOfFirst { it.id == id }
        if (position in 0 until menus.size) {
            menus[position] = menu
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMenus(menus: List<MineMenu>) {
        this.menus.clear()
        this.menus.addAll(menus)
        notifyDataSetChanged()
    }

    // The first row is the user header, all others are menu items
    override fun getItemViewType(position: Int): Int {
        // The type depends only on position. For example, position 0 gives ID_USER and position 3
        // gives ID_PERSON, whatever entries the list holds.
        return if (position == 0) ID_USER else ID_PERSON
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemViewHolder) {
            // The header holder is not bound here because it binds its user in its own init. An
            // entry that is not a MineItem reaches bind as null and leaves the row unchanged.
            holder.bind(getMenu(position) as? MineItem)
        }
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val holder: RecyclerView.ViewHolder
        if (viewType == ID_USER) {
            val view = inflater.inflate(LayoutIds.item_mine_user, parent, false)
            holder = UserViewHolder(view, lifecycle, fragmentManager)
        } else {
            val view = inflater.inflate(LayoutIds.item_mine_item, parent, false)
            holder = ItemViewHolder(view, lifecycle)
        }
        return holder
    }

    class ItemViewHolder(root: View, lifecycle: Lifecycle) : RecyclerView.ViewHolder(root) {
        private val menuItemView: MineItemView = root.findViewById(ViewIds.miv)

        init {
            // Registering in init observes the lifecycle once per holder rather than once per
            // bind.
            lifecycle.addObserver(menuItemView)
        }

        fun bind(item: MineItem?) {
            if (item == null) {
                return
            }
            menuItemView.setTitle(
                item.title
            )
            menuItemView.setDesc(
                item.desc()
            )
            menuItemView.setIcon(
                item.icon
            )
        }
    }

    class UserViewHolder(root: View, lifecycle: Lifecycle, private val fragmentManager: FragmentManager) :
        RecyclerView.ViewHolder(root) {
        private val loginHelper by lazy {
            LoginCancelEvent()
        }

        private val userView = root.findViewById<MineUserView>(ViewIds.ll_user_info)

        init {
            lifecycle.addObserver(userView)
            // The showLogin callback opens the confirm_to_logout dialog. Its positive button calls
            // notifyCancelled on loginHelper before dismissing, and the negative button only
            // dismisses.
            userView.showLogin = {
                CommonDialogFragment.DialogBuilder("LogoutDialog")
                    .setTitle(root.context.getString(StringIds.confirm_to_logout))
                    .setPositiveButton(root.context.getString(StringIds.ok)) { dialog ->
                        loginHelper.notifyCancelled()
                        dialog.dismiss()
                    }
                    .setNegativeButton(root.context.getString(StringIds.cancel)) { dialog ->
                        dialog.dismiss()
                    }
                    .show(fragmentManager)
            }
            userView.showLogout = {
                LoginDialog().show(fragmentManager, "LoginDialog")
            }
            // The user is read once, when the holder is created, so rebinding this row does not
            // refresh it.
            userView.bindUser(
                UserManager.getUser()
            )
        }

    }

    override fun getItemCount(): Int {
        return menus.size
    }

    private fun getMenu(position: Int) = menus.getOrNull(position)

    private fun onItemClick(position: Int, view: View) {
        // A click on a position past the end of the list returns before the listener is called.
        getMenu(position) ?: return
        itemClickListener?.invoke(menus[position])
    }

    fun setItemClickListener(itemClickListener: ((MineMenu) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }
}
