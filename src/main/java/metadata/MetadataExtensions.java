package metadata;

import java.util.List;

import proto.ProtoAnnotation;
import proto.ProtoClass;
import proto.ProtoConstructor;
import proto.ProtoEnumEntry;
import proto.ProtoFunction;
import proto.ProtoPackage;
import proto.ProtoProperty;
import proto.ProtoType;
import proto.ProtoTypeParameter;
import proto.ProtoValueParameter;

import protobuf.ProtoExtensionRegistry;
import protobuf.ProtoFieldType;
import protobuf.ProtoMessage;

public final class MetadataExtensions {
    public static final ProtoMessage.Extension<ProtoPackage, Integer> packageValue = ProtoMessage.singularExtension(ProtoPackage.defaultInstance, 0, null, 151, ProtoFieldType.INT32, Integer.class);
    public static final ProtoMessage.Extension<ProtoClass, List<ProtoAnnotation>> classAnnotation;
    public static final ProtoMessage.Extension<ProtoConstructor, List<ProtoAnnotation>> constructorAnnotation;
    public static final ProtoMessage.Extension<ProtoFunction, List<ProtoAnnotation>> functionAnnotation;
    public static final ProtoMessage.Extension<ProtoProperty, List<ProtoAnnotation>> propertyAnnotation;
    public static final ProtoMessage.Extension<ProtoProperty, List<ProtoAnnotation>> propertyAnnotationAt152;
    public static final ProtoMessage.Extension<ProtoProperty, List<ProtoAnnotation>> propertyAnnotationAt153;
    public static final ProtoMessage.Extension<ProtoProperty, ProtoAnnotation.Argument.Value> propertyValue;
    public static final ProtoMessage.Extension<ProtoEnumEntry, List<ProtoAnnotation>> enumEntryAnnotation;
    public static final ProtoMessage.Extension<ProtoValueParameter, List<ProtoAnnotation>> parameterAnnotation;
    public static final ProtoMessage.Extension<ProtoType, List<ProtoAnnotation>> typeAnnotation;
    public static final ProtoMessage.Extension<ProtoTypeParameter, List<ProtoAnnotation>> typeParameterAnnotation;

    static {
        ProtoClass classInstance = ProtoClass.defaultInstance;
        ProtoAnnotation annotationInstance = ProtoAnnotation.defaultInstance;
        ProtoFieldType messageType = ProtoFieldType.MESSAGE;
        classAnnotation = ProtoMessage.repeatedExtension(classInstance, annotationInstance, 150, messageType, ProtoAnnotation.class);
        constructorAnnotation = ProtoMessage.repeatedExtension(ProtoConstructor.defaultInstance, annotationInstance, 150, messageType, ProtoAnnotation.class);
        functionAnnotation = ProtoMessage.repeatedExtension(ProtoFunction.defaultInstance, annotationInstance, 150, messageType, ProtoAnnotation.class);
        ProtoProperty propertyInstance = ProtoProperty.defaultInstance;
        propertyAnnotation = ProtoMessage.repeatedExtension(propertyInstance, annotationInstance, 150, messageType, ProtoAnnotation.class);
        propertyAnnotationAt152 = ProtoMessage.repeatedExtension(propertyInstance, annotationInstance, 152, messageType, ProtoAnnotation.class);
        propertyAnnotationAt153 = ProtoMessage.repeatedExtension(propertyInstance, annotationInstance, 153, messageType, ProtoAnnotation.class);
        ProtoAnnotation.Argument.Value valueInstance = ProtoAnnotation.Argument.Value.defaultInstance;
        propertyValue = ProtoMessage.singularExtension(propertyInstance, valueInstance, valueInstance, 151, messageType, ProtoAnnotation.Argument.Value.class);
        enumEntryAnnotation = ProtoMessage.repeatedExtension(ProtoEnumEntry.defaultInstance, annotationInstance, 150, messageType, ProtoAnnotation.class);
        parameterAnnotation = ProtoMessage.repeatedExtension(ProtoValueParameter.defaultInstance, annotationInstance, 150, messageType, ProtoAnnotation.class);
        typeAnnotation = ProtoMessage.repeatedExtension(ProtoType.defaultInstance, annotationInstance, 150, messageType, ProtoAnnotation.class);
        typeParameterAnnotation = ProtoMessage.repeatedExtension(ProtoTypeParameter.defaultInstance, annotationInstance, 150, messageType, ProtoAnnotation.class);
    }

    public static void registerAll(ProtoExtensionRegistry registry) {
        registry.add(packageValue);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyAnnotationAt152);
        registry.add(propertyAnnotationAt153);
        registry.add(propertyValue);
        registry.add(enumEntryAnnotation);
        registry.add(parameterAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
    }
}
