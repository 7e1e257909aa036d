package el;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * R8-merged class; carries only its library statics: kotlin.collections.SetsKt.setOf, kotlin.ResultKt.throwOnFailure
 * and kotlinx.coroutines.BuildersKt.launch. (Its project DI root q() is di.AppContainer.get().)
 */
public final class q_2 {
    private q_2() {}

    /** setOf(element) */
    public static <T> Set<T> D(T element) { return SetsKt.setOf(element); }

    /** throwOnFailure */
    public static void F(Object result) { ResultKt.throwOnFailure(result); }

    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }

    /** launch$default form: mask bit 1 = default context, bit 2 = default start. */
    public static Job v(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
