/*
 * Contract for a service that supplies a RecyclerView entry: callers first create a view holder
 * under a parent, then bind it.
 */
package com.pelvotor.lib.base.service

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sina.sngrape.service.IService

interface IMainEntryService : IService {
    fun onBindViewHolder(holder: RecyclerView.ViewHolder)
    fun onCreateViewHolder(parent: ViewGroup) :RecyclerView.ViewHolder
}
