/*
 * Handles each emitted pair of stored byte blobs for an attendee. The second blob is decoded as a
 * map of survey answers and the first as an Attendee, from which the id, indexed answers, alias
 * and access card keys are taken. Results go into the answers map and two ObjectRef holders shared
 * with the caller, so values set by earlier calls survive when parsing stops part way. Whatever
 * was gathered is then saved locally as a PelvaliaState and published as the "pelvalia" remote
 * state entry, in that order.
 */
package attendee;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.pelvalia.localstorage.PelvaliaState;
import com.allevan.pelvalia.models.DispatchedPelvaliaState;
import com.allevan.pelvalia.services.attendee.Attendee;
import com.allevan.pelvalia.services.attendee.VirtualAccessCard;

import app.common.CommonHelpers;
import app.common.ServiceLocator;
import common.ValueAccess;

import di.AppContainer;

import kotlin.coroutines.Continuation;

import decoding.StringDecoder;

import logging.Logger;
import common.SerializerFactory;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.serialization.json.JsonElement;

import app.localstorage.LocalStorage;
import app.localstorage.StoreKey;


import registration.Parameters;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlin.jvm.internal.Ref.ObjectRef;
import runtime.Reflection;

import resolution.DependencyResolver;
import scope.ScopeResolver;

import kotlinx.serialization.SerializationException;

import serializers.MapTypeSerializer;
import kotlinx.serialization.internal.StringSerializer;

import support.SupportUtils;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Collects the two stored Pelvalia blobs, parses them into answers, attendee id and card keys, then
 * saves and publishes the combined state.
 */
public final class AttendeeStateCollector<T> implements FlowCollector {
    /**
     * The answers map and both ObjectRef holders come from the caller and are written in place by
     * emit, so the caller can read the id and card keys afterwards and later calls start from the
     * values left here.
     */
    public final ConcreteAttendeeService service;
    public final Map<String, String> answers;
    public final ObjectRef<String> attendeeId;
    public final LocalStorage locator;
    public final ObjectRef<List<String>> virtualAccessCards;

    public AttendeeStateCollector(ConcreteAttendeeService service, LinkedHashMap answers, ObjectRef attendeeId,
            LocalStorage locator, ObjectRef virtualAccessCards) {
        this.service = service;
        this.answers = answers;
        this.attendeeId = attendeeId;
        this.locator = locator;
        this.virtualAccessCards = virtualAccessCards;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value must be a List whose first two elements are byte arrays; these reads sit
        // outside the try block, so a shorter list or a wrong element type escapes emit instead of
        // being logged.
        List states = (List) value;
        ObjectRef<List<String>> virtualAccessCards = this.virtualAccessCards;
        ObjectRef<String> attendeeId = this.attendeeId;
        ConcreteAttendeeService service = this.service;
        Map<String, String> answers = this.answers;
        // The first state holds the attendee JSON, the second one the survey answers.
        byte[] pelvaliaObjectBytes = (byte[]) states.get(0);
        byte[] pelvaliaSurveysBytes = (byte[]) states.get(1);
        try {
            Json analytics = service.analytics;
            MapTypeSerializer answersSerializer = SerializerFactory.mapSerializer(StringSerializer.INSTANCE);
            Charset charset = Charsets.UTF_8;
            // Survey answers are merged first, so an attendee answer stored below under the same
            // index key, such as "0", overwrites the survey value; if this decode fails, the
            // attendee blob is not parsed at all.
            answers.putAll((Map) analytics.decodeFromString(answersSerializer, new String(pelvaliaSurveysBytes, charset)));
            StringDecoder.Companion decoder = StringDecoder.Companion;
            String pelvaliaObjectString = new String(pelvaliaObjectBytes, charset);
            DependencyResolver scope = AppContainer.get();
            Object[] parameters = new Object[0];
            Unit qualifier = Unit.INSTANCE;
            KClass jsonClass = Reflection.getOrCreateKotlinClass(Json.class);
            Object[] parametersCopy = Arrays.copyOf(parameters, 0);
            // The attendee blob is decoded with a Json instance resolved from AppContainer, not
            // with the service.analytics instance used for the survey map.
            Json json = (Json) ServiceLocator.resolve(
                    scope.resolve(jsonClass, qualifier, new Parameters(parametersCopy)));
            Object decoded;
            try {
                decoded = json.decodeFromString(q7_2.D(json.getSerializersModule(), Reflection.typeOf(Attendee.class)),
                        pelvaliaObjectString);
            } catch (SerializationException e) {
                // The SerializationException is logged here and rethrown, so the outer catch logs
                // the same failure again and the id, answers, alias and card steps are skipped.
                Logger logWriter = AppContainer.get().logger();
                Class decoderClass = decoder.getClass();
                String message = e.getMessage();
                Logger.log(logWriter, "String decoding of " + decoderClass + " went wrong: " + message, null,
                        new Object[0], 6);
                throw e;
            }
            Attendee pelvalia = (Attendee) decoded;
            String id = pelvalia.id;
            // A missing or blank id such as "  " is stored as null, not as an empty string.
            attendeeId.element = id == null || StringsKt.isBlank(id) ? null : id;
            Iterator iterator = ((Iterable) pelvalia.answers).iterator();
            int index = 0;
            // Each non-blank answer is keyed by its position: answers ["a", " ", null, "b"] add
            // key "0" with "a" and key "3" with "b", and skipped entries still advance the index.
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards against the int index wrapping negative after Integer.MAX_VALUE items.
                if (index < 0) {
                    SupportUtils.throwIndexOverflow();
                    throw null;
                }
                String answer = (String) item;
                if (answer != null && !StringsKt.isBlank(answer)) {
                    answers.put(String.valueOf(index), answer);
                }
                index = nextIndex;
            }
            // The alias reaches preferences under StoreKey.PELVALIA only when parsing gets this
            // far.
            ValueAccess.preferences(locator.backend).putString(StoreKey.PELVALIA, pelvalia.alias);
            Iterable<VirtualAccessCard> cards = (Iterable) pelvalia.virtualAccessCards;
            // The list is presized to the card count when cards is a Collection, and to 10
            // otherwise.
            int capacity = CollectionsKt.collectionSizeOrDefault(cards, 10);
            ArrayList<String> cardKeys = new ArrayList<>(capacity);
            for (VirtualAccessCard card : cards) {
                cardKeys.add(card.key);
            }
            virtualAccessCards.element = cardKeys;
        } catch (Exception e) {
            Logger.log(AppContainer.get().logger(), "Failed to parse pelvalia data.", e, new Object[0], 2);
        }
        String currentAttendeeId = attendeeId.element;
        List<String> currentCards = virtualAccessCards.element;
        com.allevan.pelvalia.localstorage.Attendee storedAttendee =
                new com.allevan.pelvalia.localstorage.Attendee(currentAttendeeId);
        PelvaliaState state = new PelvaliaState(answers, storedAttendee, currentCards);
        Object[] parameters = new Object[0];
        LocalStorage sessionStorage = (LocalStorage) ScopeResolver.resolve(service.sessionRepository, parameters);
        String dispatchedId = state.attendee.id;
        List<String> stateCards = state.virtualAccessCards;
        // A null card list becomes an empty list only in the dispatched copy; the locally stored
        // PelvaliaState keeps null.
        List dispatchedCards = stateCards == null ? EmptyList.INSTANCE : stateCards;
        Map<String, String> stateAnswers = state.answers;
        DispatchedPelvaliaState dispatchedState = new DispatchedPelvaliaState(stateAnswers, dispatchedId, dispatchedCards);

        // Store the attendee id and virtual access cards in the local storage.
        SupportUtils.storageFactory(sessionStorage.backend).pelvaliaData().store(state);

        RemoteStateEntry.Domain domain = RemoteStateEntry.Domain.PROJECT;
        DependencyResolver scope = AppContainer.get();
        Object[] jsonParameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        KClass jsonClass = Reflection.getOrCreateKotlinClass(Json.class);
        Object[] jsonParametersCopy = Arrays.copyOf(jsonParameters, 0);
        Json json = (Json) ServiceLocator.resolve(
                scope.resolve(jsonClass, qualifier, new Parameters(jsonParametersCopy)));
        KType type = Reflection.typeOf(DispatchedPelvaliaState.class);
        // The dispatched state is encoded to a JsonElement with a second Json instance resolved
        // from AppContainer.
        JsonElement element = json.encodeToJsonElement(q7_2.D(json.getSerializersModule(), type), dispatchedState);

        // Publish the dispatched state as a project remote state entry.
        CommonHelpers.putRemoteState(service.registrationStore, "pelvalia", element, domain, true);
        // The qualifier local holds Unit.INSTANCE, so emit returns Unit when it completes.
        return qualifier;
    }
}
