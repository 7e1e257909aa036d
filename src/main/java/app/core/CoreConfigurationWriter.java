/*
 * Writes a CoreConfiguration to a file as encoded text, through one shared two-argument function
 * instance that names SerializedDataFiles.writeToPath as its target.
 */
package app.core;

import app.data.SerializedData;
import app.data.SerializedDataFiles;
import app.util.Logger;

import com.allevan.core.recipe.CoreConfiguration;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

import xi.p_2;

import yi.j_2;

public final class CoreConfigurationWriter extends FunctionReferenceImpl implements p_2 {
    public static final CoreConfigurationWriter INSTANCE = new CoreConfigurationWriter();

    public CoreConfigurationWriter() {
        super(2, SerializedDataFiles.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        CoreConfiguration coreConfiguration = (CoreConfiguration) obj;
        File file = (File) obj2;
        j_2.e(coreConfiguration, "p0");
        j_2.e(file, "p1");
        // The whole configuration is encoded to one string first, and that string is then written
        // to the given file.
        Logger.writeText(file, SerializedData.Encoder.encode(coreConfiguration));
        return Unit.INSTANCE;
    }
}
