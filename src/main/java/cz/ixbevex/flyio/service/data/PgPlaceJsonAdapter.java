/*
 * Maps a PgPlace to and from a JSON object with seven keys. fromJson stores each recognised key in
 * a boxed local and marks in a bit mask whether isSelected was supplied. It then builds the object
 * through PgPlace's synthetic defaults constructor, which is looked up by reflection on first use
 * and cached. id, name, country, latitude, longitude and providers are required and must not be
 * null. isSelected may be absent, in which case the property's declared default applies. toJson
 * always writes all seven keys in one fixed order.
 */
package cz.ixbevex.flyio.service.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Generated JsonAdapter for the PgPlace class.
 */
public final class PgPlaceJsonAdapter extends JsonAdapter<PgPlace> {
    private final JsonReader.Options options;
    /**
     * Adapters are shared by type: intAdapter serves id, stringAdapter serves name and country,
     * doubleAdapter serves latitude and longitude, and booleanAdapter serves isSelected.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<List<PgProvider>> listOfPgProviderAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Looked up by reflection on the first parse and then cached.
     */
    private volatile Constructor<PgPlace> constructorRef;

    public PgPlaceJsonAdapter(Moshi moshi) {
        super();
        // The order of these names fixes the indices selectName returns, so the case labels in
        // fromJson must follow it: "id" is 0 and "isSelected" is 6.
        JsonReader.Options jsonOptions = JsonReader.Options.of("id", "name", "country", "latitude", "longitude", "providers", "isSelected");
        this.options = jsonOptions;
        Class<Integer> intClass = int.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // The name given to each lookup only labels it; the returned adapter is reused for every
        // key of that type.
        JsonAdapter idAdapter = moshi.adapter(intClass, emptySet, "id");
        this.intAdapter = idAdapter;
        JsonAdapter nameAdapter = moshi.adapter(String.class, emptySet, "name");
        this.stringAdapter = nameAdapter;
        JsonAdapter latitudeAdapter = moshi.adapter(double.class, emptySet, "latitude");
        this.doubleAdapter = latitudeAdapter;
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, PgProvider.class), emptySet, "providers");
        this.listOfPgProviderAdapter = listAdapter;
        JsonAdapter booleanLocalAdapter = moshi.adapter(boolean.class, emptySet, "isSelected");
        this.booleanAdapter = booleanLocalAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PgPlace)";
    }

    @Override
    public PgPlace fromJson(JsonReader reader) {
        try {
            // Placeholder only. While bit 6 of the mask stays set, the synthetic constructor
            // ignores this argument and applies the property's declared default.
            Boolean isSelected = Boolean.FALSE;
            reader.beginObject();
            // -1 has every bit set, which means "use the default" for each defaulted property;
            // only bit 6, for isSelected, is ever cleared.
            int mask = -1;
            // The boxed locals stay null until their key is read, which is how a missing key is
            // detected after the loop.
            Integer id = null;
            String name = null;
            String country = null;
            Double latitude = null;
            Double longitude = null;
            List<PgProvider> providers = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // A reader set to fail on unknown names throws here instead of skipping; a
                    // repeated known key overwrites the earlier value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        Integer idValue = this.intAdapter.fromJson(reader);
                        if (idValue == null) {
                            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                            throw exception;
                        }
                        // Boxed back into an Integer, so a read 0 is still told apart from a
                        // missing id.
                        id = idValue.intValue();
                        break;
                    case 1:
                        // name and country share stringAdapter; an explicit null for either throws
                        // unexpectedNull at once, before the rest of the object is read.
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                            throw exception;
                        }
                        break;
                    case 2:
                        country = this.stringAdapter.fromJson(reader);
                        if (country == null) {
                            JsonDataException exception = Util.unexpectedNull("country", "country", reader);
                            throw exception;
                        }
                        break;
                    case 3: {
                        Double value = this.doubleAdapter.fromJson(reader);
                        if (value == null) {
                            JsonDataException exception = Util.unexpectedNull("latitude", "latitude", reader);
                            throw exception;
                        }
                        latitude = value.doubleValue();
                        break;
                    }
                    case 4: {
                        Double value = this.doubleAdapter.fromJson(reader);
                        if (value == null) {
                            JsonDataException exception = Util.unexpectedNull("longitude", "longitude", reader);
                            throw exception;
                        }
                        longitude = value.doubleValue();
                        break;
                    }
                    case 5:
                        providers = this.listOfPgProviderAdapter.fromJson(reader);
                        if (providers == null) {
                            JsonDataException exception = Util.unexpectedNull("providers", "providers", reader);
                            throw exception;
                        }
                        break;
                    case 6:
                        Boolean boolValue = this.booleanAdapter.fromJson(reader);
                        if (boolValue == null) {
                            JsonDataException exception = Util.unexpectedNull("isSelected", "isSelected", reader);
                            throw exception;
                        }
                        isSelected = boolValue.booleanValue();
                        // 4294967231L is ~(1 << 6), which is -65 as an int. It clears bit 6 so the
                        // constructor uses the read value instead of the default.
                        mask = (int) 4294967231L & mask;
                        break;
                }
            }
            // The object is closed before construction, so a truncated document fails here, before
            // any reflection.
            reader.endObject();
            // Read once into a local. Threads that race on first use may each look up the
            // constructor, and each stores the same constructor.
            Constructor constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // synthetic constructor taking the default-value mask and a marker argument
                Class<PgPlace> targetClass = PgPlace.class;
                // Nine parameters: the seven properties in declaration order, then the int mask,
                // then the marker type.
                Class[] parameterTypes = new Class[9];
                // intType is reused at index 7 for the mask parameter.
                Class intType = parameterTypes[0] = int.class;
                parameterTypes[1] = String.class;
                parameterTypes[2] = String.class;
                // Indices 3 and 4 are latitude and longitude, both primitive double.
                parameterTypes[4] = parameterTypes[3] = double.class;
                parameterTypes[5] = List.class;
                parameterTypes[6] = boolean.class;
                parameterTypes[7] = intType;
                // Moshi's marker class as the last parameter type selects the defaults constructor
                // rather than the plain one.
                parameterTypes[8] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                // If no constructor with exactly these parameter types exists,
                // NoSuchMethodException is thrown and passed on through rethrow.
                constructorRef = targetClass.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            // Arguments follow the parameter order above; newInstance unboxes the boxed
            // primitives.
            Object[] arguments = new Object[9];
            // Every key but isSelected is required; a missing one is reported through
            // missingProperty.
            if (id == null) {
                // Checks run in declaration order, so when several keys are missing the error
                // names the first. For example, with id and name both missing, only id is
                // reported.
                JsonDataException exception = Util.missingProperty("id", "id", reader);
                throw exception;
            }
            arguments[0] = id.intValue();
            if (name == null) {
                JsonDataException exception = Util.missingProperty("name", "name", reader);
                throw exception;
            }
            arguments[1] = name;
            if (country == null) {
                JsonDataException exception = Util.missingProperty("country", "country", reader);
                throw exception;
            }
            arguments[2] = country;
            if (latitude == null) {
                JsonDataException exception = Util.missingProperty("latitude", "latitude", reader);
                throw exception;
            }
            arguments[3] = latitude.doubleValue();
            if (longitude == null) {
                JsonDataException exception = Util.missingProperty("longitude", "longitude", reader);
                throw exception;
            }
            arguments[4] = longitude.doubleValue();
            if (providers == null) {
                JsonDataException exception = Util.missingProperty("providers", "providers", reader);
                throw exception;
            }
            arguments[5] = providers;
            arguments[6] = isSelected;
            // Example: with isSelected absent, the mask is -1 and the constructor applies the
            // default; with it present, the mask is -65 and the read value is used.
            arguments[7] = mask;
            // Only the marker's parameter type matters, so null is passed as its value.
            arguments[8] = null;
            // A PgPlace constructor failure arrives wrapped in InvocationTargetException, which
            // the catch passes on as is.
            Object instance = constructorRef.newInstance(arguments);
            return (PgPlace) instance;
        } catch (Throwable throwable) {
            // rethrow throws the original Throwable unchanged. Checked exceptions such as an
            // IOException from the reader therefore leave fromJson even though it declares none.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable be thrown without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    @Override
    public void toJson(JsonWriter writer, PgPlace place) throws IOException {
        // A null value is rejected here; nullable values need this adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(place, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys follow the order of the options, and isSelected is always written, even when it
        // holds its default value.
        writer.name("id");
        this.intAdapter.toJson(writer, Integer.valueOf(place.getId()));
        writer.name("name");
        this.stringAdapter.toJson(writer, place.getName());
        writer.name("country");
        this.stringAdapter.toJson(writer, place.getCountry());
        writer.name("latitude");
        this.doubleAdapter.toJson(writer, Double.valueOf(place.getLatitude()));
        writer.name("longitude");
        this.doubleAdapter.toJson(writer, Double.valueOf(place.getLongitude()));
        writer.name("providers");
        this.listOfPgProviderAdapter.toJson(writer, place.getProviders());
        writer.name("isSelected");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(place.isSelected()));
        writer.endObject();
    }
}
