package pe

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** R8 name of androidx.core.widget.NestedScrollView, the vertical scroller. */
open class ScrollViewBase(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : NestedScrollView(context, attrs, defStyleAttr)
