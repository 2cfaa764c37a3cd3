/*
 * Shows module entry tiles and sets a GridLayoutManager to two columns. The init block resolves
 * services by route path through Router and keeps only IMainEntryService results, in path order.
 * Each position hands holder creation and binding to its service, and holders that are
 * LifecycleObserver are registered on the given lifecycle.
 */
package app.channel3

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.AppConfig
import com.pelvotor.lib.base.service.IMainEntryService
import router.Router

class MainEntryAdapter constructor(private val lifecycle: Lifecycle) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val entries = ArrayList<IMainEntryService>()

    init {
        // 通过路由按路径取得各模块的入口服务
        val dynamicList = ArrayList<String>().apply {
            add("/weibo/main_entry.sv")
            if(AppConfig.showVideoEntry) {
                add("/video/main_entry.sv")
            }
            add("/audio/weibo_main_entry.sv");
            add("/audio/news_main_entry.sv");
        }

        for (item in dynamicList){
            val service = Router.instance.build(item).navigation()
            if (service is IMainEntryService){
                entries.add(service)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.apply {
            spanCount = 2
            spanSizeLookup = EntrySpanLookup()
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = entries[viewType].onCreateViewHolder(parent)

        if (holder is LifecycleObserver) {
            lifecycle.addObserver(holder)
        }

        return holder
    }

    override fun getItemCount(): Int = entries.size

    /**
     * Position doubles as view type, so onCreateViewHolder indexes entries by viewType and each
     * service builds its own holder.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        entries[position].onBindViewHolder(holder)
    }

    private class EntrySpanLookup : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // Reads the same flag as init. With video off and all three services resolved,
            // position 0 spans both columns and positions 1 and 2 share the next row. With video
            // on, four tiles fill a 2x2 grid.
            return if (position == 0 && !AppConfig.showVideoEntry) 2 else 1
        }
    }
}
