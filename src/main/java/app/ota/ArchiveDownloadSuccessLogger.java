/*
 * Success hook for the archive download: each run logs an info line naming the OTA content and
 * returns UnitValue without suspending. It carries the repository, for its logger, and the content
 * across create, which builds a fresh copy per call.
 */
package app.ota;

import com.allevan.core.content.ota.OTAContent;

import common.CommonExtensions;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
   c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$4",
   f = "RemoteOTARepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ArchiveDownloadSuccessLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RemoteOTARepository repository;

    public final OTAContent content;

    public ArchiveDownloadSuccessLogger(RemoteOTARepository repository, OTAContent content, Continuation<? super ArchiveDownloadSuccessLogger> completion){
        super(2, (Continuation) completion);
        this.repository = repository;
        this.content = content;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> completion){
        // p1, the downloaded File, is dropped here, so the log line names the content rather than
        // the file.
        ArchiveDownloadSuccessLogger it = new ArchiveDownloadSuccessLogger(repository, content, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2){
        // p1 must be a File, or the cast throws before anything is logged.
        return ((ArchiveDownloadSuccessLogger) (Object) create((File) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result){
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The content is rendered through its toString; the empty array means no format arguments.
        CommonExtensions.logInfo(this.repository.logger, "Success download OTA Content: " + this.content, new Object[0]);
        return Unit.INSTANCE;
    }
}
