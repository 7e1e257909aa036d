package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filtering.FilterData
import app.metrics.MetricsLifecycle
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.essence.fest.R
import di.resolver
import filtering2.FilteringState
import filtering2.StateFilteringHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import registration.Parameters

/**
 * The filter selector, opened from a list's filter bar: the title and options of the filters named by ids, as the
 * list's filtering handler holds them. A tap on an option toggles it at once (the list narrows with it); Reset
 * unchecks the options of these filters; Done closes the selector.
 */
class FilterSelector() : DialogFragment() {
    private var handler: StateFilteringHandler? = null

    lateinit var ids: List<String>

    @JvmField
    val adapter = FilterAdapter()

    /** The predicate the options chosen give (set with each update of the rows). */
    @JvmField
    var selection: FilteringPredicate? = null

    private var updates: Job? = null

    constructor(handler: StateFilteringHandler, ids: List<String>) : this() {
        this.handler = handler
        this.ids = ids
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, without the list's handler: there is nothing to select.
        if (handler == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.filter_selector, container, false)
        view.requireViewById<RecyclerView>(R.id.filter_selector_list).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        view.requireViewById<View>(R.id.filter_selector_reset).setOnClickListener {
            ids.forEach { id ->
                handler?.update(FilteringState.FilterUpdate(id, FilteringState.FilterUpdate.UpdateAction.ResetAction.INSTANCE))
            }
        }
        view.requireViewById<View>(R.id.filter_selector_done).setOnClickListener { dismiss() }
        return view
    }

    override fun onStart() {
        super.onStart()
        val handler = handler ?: return
        val metrics = resolver().resolve(MetricsLifecycle::class, Unit, Parameters()) as MetricsLifecycle
        updates = lifecycleScope.launch {
            handler.stateFlow().collect { state ->
                @Suppress("UNCHECKED_CAST")
                launch(block = FilterSelectorUpdate(this@FilterSelector, FilterData.from(state, handler, metrics), null)
                    as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    override fun onStop() {
        updates?.cancel()
        super.onStop()
    }

    companion object {
        /** Opens the selector of the filters with these ids over the list whose filtering the handler holds. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, handler: StateFilteringHandler, ids: List<String>) {
            FilterSelector(handler, ids).show(fragmentManager, "FilterSelector")
        }
    }
}
