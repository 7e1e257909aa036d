package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import registration.Parameters
import resolution.DependencyResolver

/**
 * Makes a screen's view model: the ViewModel bound under the view model's class, given the parameters the
 * factory was resolved with (a list's filtering, for one).
 */
class ViewModelFactory(
    private val resolver: DependencyResolver = di.resolver(),
    private val parameters: Parameters = Parameters(),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = resolver.resolve(ViewModel::class, modelClass, parameters) as T
}
