package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import resolution.DependencyResolver
import viewmodel.SurveyViewModel

/** Makes the survey screens' view model in the program's current language. */
class SurveyViewModelFactory(private val resolver: DependencyResolver) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SurveyViewModel(resolver.locale.toLanguageTag()) as T
}
