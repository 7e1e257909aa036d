package app.lorvovia;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import d.q_2;

import mi.n_2;

import kotlin.jvm.internal.Lambda;

public abstract class BaseMainActivity extends AppCompatActivity {
    public final n_2 delegate;

    public BaseMainActivity(int layoutId) {
        super(0);
        // Lazily wraps the superclass delegate together with this activity.
        final class DelegateFactory extends Lambda implements xi.a_2 {
            public DelegateFactory() {
                super(0);
            }

            @Override
            public final Object d() {
                BaseMainActivity baseMainActivity = BaseMainActivity.this;
                AppCompatDelegate baseDelegate = BaseMainActivity.super.getDelegate();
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
    public final AppCompatDelegate getDelegate() {
        return (AppCompatDelegate) this.delegate.getValue();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
