package typecapture;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class CapturedProjections {

    public final TypeParameterDescriptor typeParameter;

    public final KotlinType inProjection;
    public final KotlinType outProjection;

    public CapturedProjections(TypeParameterDescriptor typeParameter, KotlinType inProjection, KotlinType outProjection) {
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
