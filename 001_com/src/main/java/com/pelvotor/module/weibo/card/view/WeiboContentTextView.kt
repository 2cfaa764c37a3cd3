/*
 * Shows post text with clickable "@name" mentions. setTextWithMaxLines first sets plain text, a
 * line limit and an end ellipsis, then registers the view as its own layout listener. On the next
 * layout change, onLayoutChange rebuilds the text as a SpannableString: it colors the "…全文"
 * marker, adds a NameClickSpan for each mention found by extractNames, runs EmojiSpanner over the
 * result, sets it and unregisters the listener. onTouchEvent then sends a finger-up over a
 * ClickableSpan to that span's onClick.
 */
package com.pelvotor.module.weibo.card.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import emoji.EmojiSpanner
import app.logcore.Logger
import navigation.ContentNavigator
import app.resources3.ColorRes
import java.util.regex.Pattern

class WeiboContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), View.OnLayoutChangeListener {

    /**
     * Holds the matched mention including its leading '@'. A text of length 1 (a bare "@") does
     * nothing on click.
     */
    private class NameClickSpan(
        private val text: CharSequence,
        private val view: WeiboContentTextView
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (text.length > 1) {
                // Drops only the '@': for "@abc", lastIndex is 3, so the range 1..4 gives "abc".
                val name = text.subSequence(1, text.lastIndex + 1)
                ContentNavigator.openByName(
                    widget,
                    name.toString()
                )
                Logger.debug("${view.tagId} onClickName, name: $name")
            }
        }

        /**
         * Runs each time the span is drawn. It turns off the default link underline and uses the
         * blue resource color instead.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(view.context, ColorRes.blue_2_day_normal)
        }
    }

    init {
        // Clicks on mentions are dispatched manually in onTouchEvent, not through focus or
        // movement methods.
        setFocusable(View.NOT_FOCUSABLE)
    }

    private val tagId: String
        get() = WeiboContentTextView::class.java.simpleName

    /**
     * Spans cover [start, end). A bad range, for example start = -1, makes setSpan throw. The
     * exception is logged and swallowed here, so the remaining mentions still get their spans.
     */
    private fun addNameSpan(spannable: SpannableString, start: Int, end: Int) {
        try {
            val nameText = spannable.subSequence(start, end)
            // The span is created and attached to the text.
            spannable.setSpan(NameClickSpan(nameText, this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("$tagId Set Name Click Span Exception")
        }
    }

    private fun extractNames(text: String): ArrayList<String> {
        val result = ArrayList<String>()
        // Matches '@' followed by any run of characters other than '@', ASCII or full-width colon,
        // space, tab, CR or LF. "@abc: hi @def" yields "@abc" and "@def"; a lone "@" is matched
        // and filtered below.
        val regex = "@[^@:： \t\n\r]*"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            // group(0) is never null after a successful find, so this block runs for every match.
            matcher.group(0)?.run {
                val n = this.trim()
                if (!TextUtils.isEmpty(n) && n != "@") {
                    result.add(n)
                }
            }
        }

        return result
    }

    /**
     * Only plain text is set here; spans are added later in onLayoutChange, once a layout exists.
     * The default maxLines of Int.MAX_VALUE means no line cap.
     */
    fun setTextWithMaxLines(rawText: String, maxLines: Int = Int.MAX_VALUE) {
        setText(rawText)
        setMaxLines(maxLines)
        ellipsize = TextUtils.TruncateAt.END
        isClickable = true
        addOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // If layout is still null, nothing happens and the listener stays registered, so the next
        // layout change tries again.
        layout?.run {
            val text = layout.text
            // Converting to String discards any spans already on the text, so every span below is
            // rebuilt from scratch.
            val originText = this@WeiboContentTextView.text.toString()
            // Scans for the first character where the laid-out text differs from the view text.
            for (i in 0 until text.length) {
                if (text[i] != this@WeiboContentTextView.text[i]) {
                    break
                }
            }
            val spannable = SpannableString(originText)
            // The color span always covers the final two characters. For "abc…全文" (length 6) it
            // covers offsets 4..6, which is "全文".
            if (originText.contains("…全文")) {
                val fullContentColorStart = spannable.length - 2
                val fullContentColorEnd = spannable.length
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.blue_2_day_normal)),
                    fullContentColorStart,
                    fullContentColorEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val names = extractNames(originText)
            if (names.size > 0) {
                // namePlace moves past each match, so repeated names map to successive
                // occurrences. In "@a @a", the first search from 0 finds 0, and the second search
                // from 2 finds 3.
                var namePlace = 0
                for (name in names) {
                    val start = spannable.indexOf(name, namePlace)
                    namePlace = start + name.length
                    addNameSpan(spannable, start, start + name.length)
                }
            }
            // Emoji replacement runs last, on the text that already carries its spans, and is
            // sized to the current textSize.
            val emojiText = EmojiSpanner.replaceEmojis(
                context,
                spannable,
                textSize
            )
            setText(emojiText)
            // Unregistering makes the rebuild one-shot. Otherwise, the layout triggered by setText
            // would rebuild again.
            removeOnLayoutChangeListener(this@WeiboContentTextView)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        val action = event.action
        // Action 1 is MotionEvent.ACTION_UP. Only text that is a SpannedString is hit-tested.
        return if (1 == action && text is SpannedString) {
            var x = event.x
            var y = event.y
            // Converts view coordinates into text-layout coordinates. A touch at x = 50 with
            // totalPaddingLeft 10 and scrollX 0 maps to 40.
            x -= totalPaddingLeft
            y -= totalPaddingTop
            x += scrollX
            y += scrollY
            val layout = layout
            val textOffset = layout.getOffsetForHorizontal(layout.getLineForVertical(y.toInt()), x)
            val ss = text as SpannedString
            // The first span at the touched offset is clicked and the event is consumed. With no
            // span there, the event goes to the default handling.
            val link = ss.getSpans(textOffset, textOffset, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                link[0].onClick(this)
                return true
            }
            super.onTouchEvent(event)
        } else {
            super.onTouchEvent(event)
        }
    }

    companion object

}
