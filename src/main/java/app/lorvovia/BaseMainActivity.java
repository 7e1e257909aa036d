package app.lorvovia;

import d.q_2;

import mi.n_2;

import yi.k_2;

public abstract class BaseMainActivity extends d.b_2 {
    public final n_2 delegate;

    public BaseMainActivity(int layoutId) {
        super(0);
        // Lazily wraps the superclass delegate together with this activity.
        final class DelegateFactory extends k_2 implements xi.a_2 {
            public DelegateFactory() {
                super(0);
            }

            @Override
            public final Object d() {
                BaseMainActivity baseMainActivity = BaseMainActivity.this;
                d.d_2 baseDelegate = BaseMainActivity.super.l();
                return new q_2(baseDelegate, baseMainActivity);
            }
        }
        DelegateFactory delegateFactory = new DelegateFactory();
        this.delegate = new n_2<>(delegateFactory);
    }

    public BaseMainActivity() {
        this(0);
    }

    @Override
    public final d.d_2 l() {
        return (d.d_2) this.delegate.getValue();
    }

    @Override
    public final boolean m() {
        onBackPressed();
        return true;
    }
}
