package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The divider between comments on the detail page. */
class CommentDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
