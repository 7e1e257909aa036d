package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import registration.Parameters
import resolution.DependencyResolver

/** Makes a screen's view model: the ViewModel bound under the view model's class (in the program's container by default). */
class ViewModelFactory(private val resolver: DependencyResolver = di.resolver()) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = resolver.resolve(ViewModel::class, modelClass, Parameters()) as T
}
