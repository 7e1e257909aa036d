package app.lorvovia;

import androidx.lifecycle.s0_2;

import cg.d0_2;

import kotlinx.coroutines.flow.q0_2;
import kotlinx.coroutines.flow.u0_2;

public final class MainViewModel extends s0_2 {
    public final q0_2 events = d0_2.a(1, 0, 6);
    public final u0_2 routeState = c8.d_2.b(null);
}
