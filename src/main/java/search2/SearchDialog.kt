/*
 * Search dialog: a text field and a list of matches from every bound search provider. Each edit
 * writes the field's text to the view model's searchState. The dialog collects results while its
 * view lives and shows them through a simple adapter. Tapping an entry that has a route closes the
 * dialog, then navigates through the SessionHandler.
 */
package search2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allevan.interfacekit.search.logic.SearchEntry
import com.allevan.interfacekit.search.logic.SearchProviderInfo
import com.essence.fest.R
import di.resolver
import fe.SessionHandler
import kotlinx.coroutines.launch
import registration.Parameters
import search.SearchProvider

/**
 * The search, opened from a screen's search button: a field (showing the placeholder while empty) and the entries of
 * every bound search provider ranked for its text; a tap on an entry opens where it leads.
 */
class SearchDialog : DialogFragment() {
    /**
     * Created on first use. ViewModelProvider reuses an existing SearchViewModel, so the factory
     * only runs when none is stored yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // One SearchProviderInfo per binding of type SearchProvider, named by its
                // qualifier. A binding whose qualifier is not a String would throw here.
                val providers = resolver().findAll { it.type == SearchProvider::class }.map { SearchProviderInfo(it.qualifier as String) }
                return SearchViewModel(providers) as T
            }
        })[SearchViewModel::class.java]
    }

    private val adapter = ResultsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.search_dialog, container, false)
        view.requireViewById<EditText>(R.id.search_field).apply {
            // A null placeholder leaves the field without a hint.
            hint = arguments?.getString(PLACEHOLDER)
            // The whole text is sent on each change, and a null editable becomes "".
            doAfterTextChanged { viewModel.searchState.value = it?.toString().orEmpty() }
        }
        view.requireViewById<RecyclerView>(R.id.search_results).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // restarts with a new one.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.results.collect(adapter::show) }
        return view
    }

    private inner class ResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var entries = emptyList<SearchEntry>()

        /**
         * Replaces the whole list and redraws every row.
         */
        fun show(entries: List<SearchEntry>) {
            this.entries = entries
            notifyDataSetChanged()
        }

        override fun getItemCount() = entries.size

        /**
         * Uses the platform two-line row layout, whose text1 and text2 take the title and
         * subtitle.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            holder.itemView.requireViewById<TextView>(android.R.id.text1).text = entry.viewData.title
            holder.itemView.requireViewById<TextView>(android.R.id.text2).text = entry.viewData.subtitle
            holder.itemView.setOnClickListener {
                // Taps on entries without a route do nothing, and the dialog stays open.
                val route = entry.route ?: return@setOnClickListener
                dismiss()
                // Navigation runs in the parent fragment's scope, because the dialog was just
                // dismissed. requireParentFragment throws unless the dialog was shown by a
                // fragment's child fragment manager.
                requireParentFragment().lifecycleScope.launch {
                    (resolver().resolve(SessionHandler::class, Unit, Parameters()) as SessionHandler).navigate(route)
                }
            }
        }
    }

    companion object {
        private const val PLACEHOLDER = "placeholder"

        /** Opens the search over the screen of [fragmentManager], its field showing [placeholder]. */
        fun show(fragmentManager: FragmentManager, placeholder: String?) {
            // The arguments keep the placeholder even when it is null, so the field then shows no
            // hint.
            SearchDialog().apply { arguments = bundleOf(PLACEHOLDER to placeholder) }.show(fragmentManager, "SearchDialog")
        }
    }
}
