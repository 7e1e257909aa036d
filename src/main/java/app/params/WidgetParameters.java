package app.params;

import data.SerializableData;

/** The decoded parameters of one widget kind. */
public interface WidgetParameters<T> extends SerializableData<T> {
    ParametersCompanion Companion = new ParametersCompanion();

    /** Names the parameters in decoding errors. */
    final class ParametersCompanion {
    }
}
