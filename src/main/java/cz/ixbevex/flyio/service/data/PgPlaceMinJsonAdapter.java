/*
 * Converts PgPlaceMin objects to and from a JSON object with the keys id, name, country, latitude,
 * longitude and isInFavorites. The constructor resolves one delegate adapter per value type from
 * Moshi, and both directions route every value through those delegates. Reading collects each
 * known key into a local, skips unknown keys and rejects explicit nulls. It then requires the
 * first five values and builds the object through a reflectively found constructor that also takes
 * a bitmask. isInFavorites is optional and falls back to the class's default through that mask.
 * Writing emits all six keys in a fixed order.
 */
package cz.ixbevex.flyio.service.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Generated JsonAdapter for the PgPlaceMin class.
 */
public final class PgPlaceMinJsonAdapter extends JsonAdapter<PgPlaceMin> {
    /**
     * Index i of these names is case i in fromJson's switch, so reordering the names here changes
     * which case handles each key.
     */
    private final JsonReader.Options options;
    /**
     * Converts the id value; fromJson still checks its result for null before unboxing.
     */
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by name and country.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Shared by latitude and longitude.
     */
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Reflective constructor, looked up on the first parse that gets past endObject and reused
     * after that. It is volatile so other threads see the published reference; two threads racing
     * only repeat the lookup.
     */
    private volatile Constructor<PgPlaceMin> constructorRef;

    /**
     * The delegates are looked up once here with an empty annotation set, so fromJson and toJson
     * do not go back to Moshi for adapters.
     */
    public PgPlaceMinJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options jsonOptions = JsonReader.Options.of("id", "name", "country", "latitude", "longitude", "isInFavorites");
        this.options = jsonOptions;
        Class<Integer> intClass = int.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter idAdapter = moshi.adapter(intClass, emptySet, "id");
        this.intAdapter = idAdapter;
        JsonAdapter nameAdapter = moshi.adapter(String.class, emptySet, "name");
        this.stringAdapter = nameAdapter;
        JsonAdapter latitudeAdapter = moshi.adapter(double.class, emptySet, "latitude");
        this.doubleAdapter = latitudeAdapter;
        JsonAdapter booleanLocalAdapter = moshi.adapter(boolean.class, emptySet, "isInFavorites");
        this.booleanAdapter = booleanLocalAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PgPlaceMin)";
    }

    /**
     * Parses one JSON object. A required key that is missing, or any key given as null, ends in a
     * JsonDataException naming both the property and the JSON key.
     */
    @Override
    public PgPlaceMin fromJson(JsonReader reader) {
        try {
            // Placeholder for an absent isInFavorites. While bit 5 of mask stays set, the
            // constructor ignores this value and applies its own default.
            Boolean isInFavorites = Boolean.FALSE;
            reader.beginObject();
            // All bits set means every parameter with a default starts out as "use the default"
            // until a successful read clears its bit.
            int mask = -1;
            Integer id = null;
            String name = null;
            String country = null;
            Double latitude = null;
            Double longitude = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Keys not listed in options are consumed name and value, so the reader lands
                    // on the next key.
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
                        id = idValue.intValue();
                        break;
                    case 1:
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
                        Boolean boolValue = this.booleanAdapter.fromJson(reader);
                        if (boolValue == null) {
                            JsonDataException exception = Util.unexpectedNull("isInFavorites", "isInFavorites", reader);
                            throw exception;
                        }
                        // 4294967263L is 0xFFFFFFDF; the bit it clears matches isInFavorites'
                        // constructor parameter index, 5. Starting from -1, the int result is -33:
                        // every bit set except bit 5.
                        isInFavorites = boolValue.booleanValue();
                        // clear bit 5 so the constructor uses the read value instead of the default
                        mask = (int) 4294967263L & mask;
                        break;
                }
            }
            reader.endObject();
            // Reads the volatile field once, so the null check and the later call use the same
            // reference.
            Constructor constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // synthetic constructor taking the default-value mask and a marker argument
                Class<PgPlaceMin> targetClass = PgPlaceMin.class;
                // Mirrors the argument array below: five values, isInFavorites, the int mask and
                // the marker type last. getDeclaredConstructor throws if PgPlaceMin has no
                // constructor of exactly this shape.
                Class[] parameterTypes = new Class[8];
                Class intType = parameterTypes[0] = int.class;
                parameterTypes[1] = String.class;
                parameterTypes[2] = String.class;
                parameterTypes[4] = parameterTypes[3] = double.class;
                parameterTypes[5] = boolean.class;
                parameterTypes[6] = intType;
                parameterTypes[7] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructorRef = targetClass.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            // Required values are checked only after endObject. A missing key is therefore
            // reported once the whole object has been consumed, while an explicit null already
            // failed inside the loop.
            Object[] arguments = new Object[8];
            if (id == null) {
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
            arguments[5] = isInFavorites;
            arguments[6] = mask;
            // The marker slot is always null; its type only serves to select the constructor.
            arguments[7] = null;
            // An exception thrown by the constructor arrives wrapped in InvocationTargetException
            // and passes through rethrow in that form.
            Object instance = constructorRef.newInstance(arguments);
            return (PgPlaceMin) instance;
        } catch (Throwable throwable) {
            // Lets the checked IOException and reflection exceptions leave a method that declares
            // none, unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast makes the compiler treat the throw as type T, so any Throwable escapes
     * without a throws clause. The method never returns; its RuntimeException return type only
     * lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Writes all six keys in order, boxing each primitive for its delegate. A null object fails at
     * once with NullPointerException, so nullable values need the nullSafe wrapper the message
     * names.
     */
    @Override
    public void toJson(JsonWriter writer, PgPlaceMin min) throws IOException {
        Objects.requireNonNull(min, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, Integer.valueOf(min.getId()));
        writer.name("name");
        this.stringAdapter.toJson(writer, min.getName());
        writer.name("country");
        this.stringAdapter.toJson(writer, min.getCountry());
        writer.name("latitude");
        this.doubleAdapter.toJson(writer, Double.valueOf(min.getLatitude()));
        writer.name("longitude");
        this.doubleAdapter.toJson(writer, Double.valueOf(min.getLongitude()));
        writer.name("isInFavorites");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(min.isInFavorites()));
        writer.endObject();
    }
}
