package app.lorvovia;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MainViewModel extends ViewModel {
    public final MutableStateFlow pendingRoute = c8.d_2.b(null);
    public final MutableStateFlow routeState = c8.d_2.b(null);
}
