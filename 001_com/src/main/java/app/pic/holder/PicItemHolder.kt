/*
 * Declares a list holder that adds nothing to NewsListAdapter.NewsViewHolder.
 */
package app.pic.holder

import android.view.View

class PicItemHolder(itemView: View) : NewsListAdapter.NewsViewHolder(itemView)
