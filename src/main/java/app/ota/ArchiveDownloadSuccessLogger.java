/*
 * Success hook for the archive download: each run logs an info line naming the OTA content and
 * returns UnitValue without suspending. It carries the repository, for its logger, and the content
 * across create, which builds a fresh copy per call.
 */
package app.ota;

import com.allevan.core.content.ota.OTAContent;

import common.CommonExtensions;

import container.AppContainer;

import continuations.ContinuationWithType;

import functions.TwoArgFunction;

import java.io.File;

import lambdas.KotlinMetadata;
import lambdas.SuspendBlock;

import runtime.UnitValue;

import suspension.CoroutineState;

@KotlinMetadata(
   c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$4",
   f = "RemoteOTARepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ArchiveDownloadSuccessLogger extends SuspendBlock implements TwoArgFunction {

    public final RemoteOTARepository repository;

    public final OTAContent content;

    public ArchiveDownloadSuccessLogger(RemoteOTARepository repository, OTAContent content, ContinuationWithType<? super ArchiveDownloadSuccessLogger> completion){
        super(2, (ContinuationWithType) completion);
        this.repository = repository;
        this.content = content;
    }

    @Override
    public final ContinuationWithType<UnitValue> create(Object p1, ContinuationWithType<?> completion){
        // p1, the downloaded File, is dropped here, so the log line names the content rather than
        // the file.
        ArchiveDownloadSuccessLogger it = new ArchiveDownloadSuccessLogger(repository, content, (ContinuationWithType) completion);
        return (ContinuationWithType<UnitValue>) (ContinuationWithType) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2){
        // p1 must be a File, or the cast throws before anything is logged.
        return ((ArchiveDownloadSuccessLogger) (Object) create((File) p1, (ContinuationWithType) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result){
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        AppContainer.checkResult(result);
        // The content is rendered through its toString; the empty array means no format arguments.
        CommonExtensions.logInfo(this.repository.logger, "Success download OTA Content: " + this.content, new Object[0]);
        return UnitValue.INSTANCE;
    }
}
