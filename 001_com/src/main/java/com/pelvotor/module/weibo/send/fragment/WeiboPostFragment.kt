/*
 * Builds a post from text and images, hands it to a background work queue, and shows the work's
 * progress. Route arguments fill the text and image list. The editor adapter passes its EditText
 * through a callback, which attaches the text watcher, the selection lockout and any injected
 * text. The text watcher and the image-adapter observer both call updateSendButton, which reads
 * the shared publishing flag, so that flag must be set before the button is refreshed. A send tap
 * enqueues work whose WorkManager LiveData then drives showStatus and setInputsEnabled, while a
 * report-state LiveData swaps the editor for a driving-mode overlay.
 */
package com.pelvotor.module.weibo.send.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.ObjectsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.fragment.BaseSizeFragment
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.weibo.R
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.pelvotor.module.weibo.send.presenter.WeiboSendPresenter

import app.dialog.CommonDialogFragment
import apm.ReportStateManager
import app.monitor.ApmReporter
import app.util2.ClickDebounce
import app.weibo.adapter2.ImageListAdapter
import app.weibo.post.WeiboPostScheduler
import post.editor.PostEditorAdapter
import recycler.binding.GridSpacingItemDecoration
import mvp.BaseView
import navigation.BackNavigable

/**
 * 微博发布页（UI）
 */
@Route(path = "/weibo/weibo_post.pg")
class WeiboPostFragment : BaseSizeFragment<WeiboSendPresenter>() {

    /**
     * Text from the route arguments under arg_content. It is null when absent and is applied again
     * when the editor first binds.
     */
    @Autowired(name = "arg_content")
    @JvmField
    var injectedContent: String? = null

    /**
     * Image addresses from the route. Each one becomes a bean whose large and middle URLs are the
     * same string.
     */
    @Autowired(name = "arg_image_urls")
    @JvmField
    var injectedImageUrls: ArrayList<String>? = null

    /**
     * Null until the editor adapter passes its EditText through the callback in initView, the only
     * place it is set, so every reader must allow for null.
     */
    private var contentInput: EditText? = null
    private var imageRecycler: RecyclerView? = null
    private var sendButton: TextView? = null
    private var backButton: View? = null
    private var statusBar: View? = null
    private var statusText: TextView? = null
    private var statusIcon: ImageView? = null
    private var statusLoading: View? = null
    private var drivingModeOverlay: View? = null
    private var contentContainer: View? = null
    /**
     * True from the send tap until the work reaches FAILED, CANCELLED or SUCCEEDED. While true,
     * updateSendButton keeps send disabled and the report-state observer does not enable it.
     */
    private var publishing = false

    override fun newPresenter(): WeiboSendPresenter = WeiboSendPresenter()
    override fun getLayoutId(): Int = R.layout.fragment_weibo_post
    override fun newView(): BaseView = this

    /**
     * If the editor has not bound yet, contentInput is null and setText is skipped; the editor
     * callback applies the same text again once it binds.
     */
    override fun initData(intent: Intent?) {
        contentInput?.setText(injectedContent)
        injectedImageUrls?.let { urls ->
            val items = urls.map { WeiboCardImageBean().apply {
                largeUrl = it
                bMiddleUrl = it
                // The id is the URL's hash written as text, so two equal URLs get the same id.
                imageId = ObjectsCompat.hashCode(it).toString()
            } }
            imageManager.setImages(items)
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        imageRecycler = rootView.findViewById(R.id.rv_compose)
        sendButton = rootView.findViewById(R.id.btn_send)
        backButton = rootView.findViewById(R.id.back_button)
        statusBar = rootView.findViewById(R.id.status_bar)
        statusText = rootView.findViewById(R.id.status_text)
        statusIcon = rootView.findViewById(R.id.status_icon)
        statusLoading = rootView.findViewById(R.id.status_loading)
        drivingModeOverlay = rootView.findViewById(R.id.driving_mode_overlay)
        contentContainer = rootView.findViewById(R.id.content_container)
        // The RecyclerView gets the editor adapter, which is built around the image adapter. Items
        // are spaced by 20dp converted to pixels.
        imageRecycler?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(GridSpacingItemDecoration(dpToPx(20).toInt()))
            it.adapter = adapter
        }
        // Runs when the editor adapter hands over its EditText. The watcher refreshes send after
        // every edit, so send is enabled only while the text is not blank or an image exists.
        adapter.setEditorCallback { editText ->
            contentInput = editText
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    updateSendButton()
                }
            })
            bindEditText(editText)
            // 首次绑定后，如果流程中已收到内容，补齐一次文本填充
            if (!injectedContent.isNullOrEmpty()) {
                editText.setText(injectedContent)
            }
        }
        // The observer is on the image adapter, not the editor adapter, so adding, removing or
        // resetting images re-evaluates send. Range-changed and moved notifications are not
        // handled.
        imageManager.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = updateSendButton()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateSendButton()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateSendButton()
        })
        // Sets the starting state. With nothing entered, send is disabled and dimmed to half
        // alpha.
        updateSendButton()

        imageManager.setAddAction {
            // The add tile's adapter already drops fast taps; a second check here could drop the tap itself.
            // Same 18-image cap as the picker result; a full list never opens the picker.
            val remain = 18 - imageManager.getImages().size
            if (remain <= 0) return@setAddAction
            val intent = Intent(Intent.ACTION_PICK).apply {
                // Uses ACTION_PICK over external images. The result is handled in
                // pickImageLauncher, which clamps again to the remaining slots.
                setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            pickImageLauncher.launch(intent)
        }

        backButton?.setOnClickListener {
            // When the Active report state is off, the observer below has hidden the editor behind
            // the overlay, so back leaves without asking.
            if (!ReportStateManager.getInstance().isEnabled(ApmReporter.ReportState.Active)) {
                (activity as? BackNavigable)?.goBack()
                return@setOnClickListener
            }
            val hasContent = contentInput?.text?.toString()?.isNotBlank() == true
            val hasImages = imageManager.getImages().isNotEmpty()
            // Blank text with no images means there is nothing to lose, so back leaves at once.
            // Otherwise a dialog warns that the draft is not saved, and only its positive button
            // navigates back.
            if (!hasContent && !hasImages) {
                (activity as? BackNavigable)?.goBack()
                return@setOnClickListener
            }
            CommonDialogFragment.DialogBuilder(CONFIRM_DIALOG_TAG)
                    .setMessage("退出后草稿将不会保存")
                    .setNegativeButton("取消") { dialog ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确认") { dialog ->
                        dialog.dismiss()
                        (activity as? BackNavigable)?.goBack()
                    }
                    .build().showDialog(parentFragmentManager)
        }
        sendButton?.setOnClickListener {
            // ClickDebounce drops rapid repeat taps, so a quick second tap does not enqueue a
            // second post.
            if (ClickDebounce.isFastClick()) return@setOnClickListener
            val content = contentInput?.text?.toString().orEmpty()
            // The middle URL is what gets sent. For both injected and picked images it equals the
            // large URL, so picked images go out as content URI strings.
            val imageUrls = imageManager.getImages().map { it.bMiddleUrl }
            // Set before enqueuing so the button is already disabled before the first WorkInfo
            // arrives.
            publishing = true
            updateSendButton()
            val scheduler = WeiboPostScheduler
            // 发起微博页的发布任务
            val id = scheduler.enqueuePost(requireContext(), content, imageUrls)
            // The id from enqueuePost is used as a unique work name, so the LiveData lists every
            // WorkInfo under that name.
            val operation = WorkManager.getInstance(requireContext()).getWorkInfosForUniqueWorkLiveData(id)
            operation.observe(viewLifecycleOwner, object : Observer<List<WorkInfo>> {
                override fun onChanged(infos: List<WorkInfo>) {
                    // Branches are checked in order: any pending work, then any failure or
                    // cancellation, then all succeeded. Example: states SUCCEEDED and FAILED show
                    // the error; SUCCEEDED plus BLOCKED match no state branch and only refresh the
                    // button.
                    if (infos.isEmpty()) return
                    if (infos.any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }) {
                        showStatus(StatusType.LOADING, "微博发布中… 请勿退出当前页面")
                        setInputsEnabled(false)
                        publishing = true
                    } else if (infos.any { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }) {
                        showStatus(StatusType.ERROR, "微博发布失败… 请稍后重试")
                        setInputsEnabled(true)
                        publishing = false
                    } else if (infos.all { it.state == WorkInfo.State.SUCCEEDED }) {
                        showStatus(StatusType.SUCCESS, "微博发布成功")
                        setInputsEnabled(true)
                        publishing = false
                    } else if (infos.all { it.state.isFinished }) {
                        operation.removeObserver(this)
                    }
                    updateSendButton()
                }
            })
        }
        // A null LiveData leaves the views as laid out. True shows the editor, hides the overlay
        // and enables input; false does the reverse. Send also stays off while publishing.
        ReportStateManager.getInstance().getEnabledLiveData(ApmReporter.ReportState.Active)?.observe(viewLifecycleOwner, Observer<Boolean> { enabled ->
            contentContainer?.visibility = if (enabled) View.VISIBLE else View.GONE
            drivingModeOverlay?.visibility = if (enabled) View.GONE else View.VISIBLE
            contentInput?.isEnabled = enabled
            imageRecycler?.isEnabled = enabled
            sendButton?.isEnabled = enabled && !publishing
        })
        (mPresenter as WeiboSendPresenter).state.observe(this, Observer<Int> { spanCount ->
            adapter.setMaxImageCount(spanCount)
        })
    }

    /**
     * Lazy, so whichever of initData, initView or the picker callback runs first creates it. The
     * editor adapter then wraps this same instance.
     */
    private val imageManager by lazy {
        ImageListAdapter()
    }
    private val adapter by lazy { PostEditorAdapter(imageManager) }
    /**
     * Registered during construction, as the Activity Result API requires. Multi-select results
     * arrive as ClipData and single picks as data, so ClipData is checked first.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val intent = result.data ?: return@registerForActivityResult
        val uris = mutableListOf<Uri>()
        val clip = intent.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) {
                clip.getItemAt(i)?.uri?.let { uris.add(it) }
            }
        } else {
            intent.data?.let { uris.add(it) }
        }
        if (uris.isEmpty()) return@registerForActivityResult
        // Example: 16 existing images and 5 picked gives remain 2, so only the first 2 URIs are
        // kept. A negative remain becomes 0 and adds nothing.
        val remain = 18 - imageManager.getImages().size
        val toAdd = uris.take(remain.coerceAtLeast(0))
        val paths = toAdd.map { it.toString() }
        val beans = paths.map { path ->
            WeiboCardImageBean().apply {
                bMiddleUrl = path
                largeUrl = path
                // Uses the same id scheme as injected images, so picking the same URI twice gives
                // duplicate ids.
                imageId = ObjectsCompat.hashCode(path).toString()
            }
        }
        if (beans.isNotEmpty()) {
            imageManager.appendImages(beans)
        }
    }

    /**
     * Only the work observer calls this. It locks editing and back while work is pending and
     * unlocks them after failure or success. updateSendButton runs right after and may disable
     * send again.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        contentInput?.isEnabled = enabled
        imageRecycler?.isEnabled = enabled
        sendButton?.isEnabled = enabled
        backButton?.isEnabled = enabled
    }

    /**
     * If any of the four status views is missing, nothing changes, not even the message.
     */
    private fun showStatus(type: StatusType, message: String) {
        statusBar ?: return
        statusText ?: return
        statusIcon ?: return
        statusLoading ?: return
        statusText?.text = message
        when (type) {
            StatusType.LOADING -> {
                statusBar?.visibility = View.VISIBLE
                statusLoading?.visibility = View.VISIBLE
                statusIcon?.visibility = View.GONE
            }
            StatusType.SUCCESS -> {
                statusBar?.visibility = View.VISIBLE
                statusLoading?.visibility = View.GONE
                statusIcon?.visibility = View.VISIBLE
                statusIcon?.setImageResource(R.drawable.ic_success_round_16dp)
                // On success the bar shows for 3000 ms, then hides and the screen navigates back.
                // The loading and error states stay until the next status replaces them.
                statusBar?.postDelayed({
                    statusBar?.visibility = View.GONE
                    (activity as? BackNavigable)?.goBack()
                }, 3000)
            }
            StatusType.ERROR -> {
                statusBar?.visibility = View.VISIBLE
                statusLoading?.visibility = View.GONE
                statusIcon?.visibility = View.VISIBLE
                statusIcon?.setImageResource(R.drawable.ic_error_round_16dp)
            }
        }
    }

    private enum class StatusType {
        LOADING, SUCCESS, ERROR
    }

    companion object {
        private const val CONFIRM_DIALOG_TAG = "weibo_post_exit_confirm"
    }

    /**
     * The send button's enabled state and its 50% dimming both come from here. Publishing always
     * disables it; otherwise any non-blank text or at least one image enables it. Example: only
     * spaces and no images means disabled.
     */
    private fun updateSendButton() {
        val text = contentInput?.text
        val hasText = text?.toString()?.isNotBlank() == true
        val hasImages = imageManager.getImages().isNotEmpty()
        val enabled = !publishing && (hasText || hasImages)
        sendButton?.isEnabled = enabled
        sendButton?.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Blocks long-press, text selection and the insertion-handle menu. Returning false from
     * onCreateActionMode cancels the action mode, so copy, cut and paste menus never appear.
     */
    private fun bindEditText(editText: EditText) {
        editText.isLongClickable = false
        editText.setTextIsSelectable(false)
        editText.setOnLongClickListener { true }
        editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
            override fun onDestroyActionMode(mode: ActionMode) = Unit
        }
        editText.customInsertionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
            override fun onDestroyActionMode(mode: ActionMode) = Unit
        }
    }
}
