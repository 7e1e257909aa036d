package app.lorvovia;

import androidx.lifecycle.ViewModel;

import cg.d0_2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MainViewModel extends ViewModel {
    public final MutableSharedFlow events = d0_2.a(1, 0, 6);
    public final MutableStateFlow routeState = c8.d_2.b(null);
}
