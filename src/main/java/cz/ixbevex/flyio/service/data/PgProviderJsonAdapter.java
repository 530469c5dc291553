/*
 * Converts PgProvider objects to and from a JSON object with snake_case keys, mapping desc_url,
 * swipe_refresh_allowed, with_overview, before_page_load and on_page_loaded to camelCase
 * properties. The constructor fetches four delegate adapters once: one string adapter serves url
 * and desc_url, and one list adapter serves both string lists. Reading requires id, url and
 * desc_url. The two flags and the two lists are optional, and a bitmask passed to a reflectively
 * found constructor records which of them were read, so the rest take the class's defaults.
 * Writing emits all seven keys.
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
 * Generated JsonAdapter for the PgProvider class.
 */
public final class PgProviderJsonAdapter extends JsonAdapter<PgProvider> {
    /**
     * Index i of these names is case i in fromJson's switch. The JSON keys are snake_case, while
     * error messages also carry the property names.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Built for List<String> with Types.newParameterizedType so the element type reaches Moshi;
     * shared by before_page_load and on_page_loaded.
     */
    private final JsonAdapter<List<String>> listOfStringAdapter;
    /**
     * Cached on the first parse that gets past endObject; volatile, and a race between threads
     * only repeats the lookup.
     */
    private volatile Constructor<PgProvider> constructorRef;

    public PgProviderJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options jsonOptions = JsonReader.Options.of("id", "url", "desc_url", "swipe_refresh_allowed", "with_overview", "before_page_load", "on_page_loaded");
        this.options = jsonOptions;
        Class<Integer> intClass = int.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter idAdapter = moshi.adapter(intClass, emptySet, "id");
        this.intAdapter = idAdapter;
        JsonAdapter urlAdapter = moshi.adapter(String.class, emptySet, "url");
        this.stringAdapter = urlAdapter;
        JsonAdapter swipeRefreshAdapter = moshi.adapter(boolean.class, emptySet, "swipeRefreshAllowed");
        this.booleanAdapter = swipeRefreshAdapter;
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "beforePageLoad");
        this.listOfStringAdapter = listAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PgProvider)";
    }

    @Override
    public PgProvider fromJson(JsonReader reader) {
        try {
            // Both flags start out false. If a flag's key never appears, its mask bit stays set
            // and the constructor uses its own default instead of this value.
            Boolean swipeRefreshAllowed = Boolean.FALSE;
            reader.beginObject();
            // Shares the same Boolean.FALSE instance, but case 4 rebinds only this local, so the
            // two flags never affect each other.
            Boolean withOverview = swipeRefreshAllowed;
            // Bits 3 to 6 match constructor parameters 3 to 6, the optional flags and lists. A
            // read clears the bit; a set bit tells the constructor to substitute its default.
            int mask = -1;
            Integer id = null;
            String url = null;
            String descUrl = null;
            // An absent list stays null and is passed as null with its bit still set.
            List<String> beforePageLoad = null;
            List<String> onPageLoaded = null;
            while (reader.hasNext()) {
                // bits cleared in the mask mark optional values that were read
                long bitMask;
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        // Unknown keys are consumed name and value so the next iteration starts at
                        // a key.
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
                        url = this.stringAdapter.fromJson(reader);
                        if (url == null) {
                            JsonDataException exception = Util.unexpectedNull("url", "url", reader);
                            throw exception;
                        }
                        break;
                    case 2:
                        descUrl = this.stringAdapter.fromJson(reader);
                        if (descUrl == null) {
                            JsonDataException exception = Util.unexpectedNull("descUrl", "desc_url", reader);
                            throw exception;
                        }
                        break;
                    case 3: {
                        Boolean boolValue = this.booleanAdapter.fromJson(reader);
                        if (boolValue == null) {
                            JsonDataException exception = Util.unexpectedNull("swipeRefreshAllowed", "swipe_refresh_allowed", reader);
                            throw exception;
                        }
                        swipeRefreshAllowed = boolValue.booleanValue();
                        // 4294967287L is 0xFFFFFFF7 and clears bit 3, for swipeRefreshAllowed. The
                        // cast to int keeps the low 32 bits, so from -1 the mask becomes -9.
                        bitMask = 4294967287L;
                        mask = (int) bitMask & mask;
                        break;
                    }
                    case 4: {
                        Boolean boolValue = this.booleanAdapter.fromJson(reader);
                        if (boolValue == null) {
                            JsonDataException exception = Util.unexpectedNull("withOverview", "with_overview", reader);
                            throw exception;
                        }
                        withOverview = boolValue.booleanValue();
                        // 0xFFFFFFEF clears bit 4, for withOverview; if case 3 ran as well, the
                        // mask is -1 with 8 and 16 cleared, which is -25.
                        bitMask = 4294967279L;
                        mask = (int) bitMask & mask;
                        break;
                    }
                    case 5:
                        beforePageLoad = this.listOfStringAdapter.fromJson(reader);
                        if (beforePageLoad == null) {
                            JsonDataException exception = Util.unexpectedNull("beforePageLoad", "before_page_load", reader);
                            throw exception;
                        }
                        // 0xFFFFFFDF clears bit 5, for beforePageLoad.
                        bitMask = 4294967263L;
                        mask = (int) bitMask & mask;
                        break;
                    case 6:
                        onPageLoaded = this.listOfStringAdapter.fromJson(reader);
                        if (onPageLoaded == null) {
                            JsonDataException exception = Util.unexpectedNull("onPageLoaded", "on_page_loaded", reader);
                            throw exception;
                        }
                        // 0xFFFFFFBF clears bit 6, for onPageLoaded. With all four optional keys
                        // read, the mask is -121: -1 with 8+16+32+64 = 120 cleared.
                        bitMask = 4294967231L;
                        mask = (int) bitMask & mask;
                        break;
                }
            }
            reader.endObject();
            Constructor constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // synthetic constructor taking the default-value mask and a marker argument
                Class<PgProvider> targetClass = PgProvider.class;
                // Nine slots: seven values, the mask and the marker type. The list parameters use
                // raw List.class because generic types are erased at runtime.
                Class[] parameterTypes = new Class[9];
                Class intType = parameterTypes[0] = int.class;
                parameterTypes[1] = String.class;
                parameterTypes[2] = String.class;
                parameterTypes[4] = parameterTypes[3] = boolean.class;
                parameterTypes[5] = List.class;
                parameterTypes[6] = List.class;
                parameterTypes[7] = intType;
                parameterTypes[8] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructorRef = targetClass.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            // Only the three required values are checked; the four optional ones go in as read, or
            // as placeholders with their bits set.
            Object[] arguments = new Object[9];
            if (id == null) {
                JsonDataException exception = Util.missingProperty("id", "id", reader);
                throw exception;
            }
            arguments[0] = id.intValue();
            if (url == null) {
                JsonDataException exception = Util.missingProperty("url", "url", reader);
                throw exception;
            }
            arguments[1] = url;
            if (descUrl == null) {
                JsonDataException exception = Util.missingProperty("descUrl", "desc_url", reader);
                throw exception;
            }
            arguments[2] = descUrl;
            arguments[3] = swipeRefreshAllowed;
            arguments[4] = withOverview;
            arguments[5] = beforePageLoad;
            arguments[6] = onPageLoaded;
            arguments[7] = mask;
            // The marker slot is always null; only its type picks the constructor.
            arguments[8] = null;
            Object instance = constructorRef.newInstance(arguments);
            return (PgProvider) instance;
        } catch (Throwable throwable) {
            // Passes IOException, reflection failures and constructor exceptions (wrapped by
            // newInstance) to the caller unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T lets any Throwable escape without a throws clause. The method never returns
     * normally; its return type only allows throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Writes the seven keys with the same names that options lists, so the output reads back
     * through fromJson. A null provider fails with NullPointerException before anything is
     * written.
     */
    @Override
    public void toJson(JsonWriter writer, PgProvider provider) throws IOException {
        Objects.requireNonNull(provider, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, Integer.valueOf(provider.getId()));
        writer.name("url");
        this.stringAdapter.toJson(writer, provider.getUrl());
        writer.name("desc_url");
        this.stringAdapter.toJson(writer, provider.getDescUrl());
        writer.name("swipe_refresh_allowed");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(provider.getSwipeRefreshAllowed()));
        writer.name("with_overview");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(provider.getWithOverview()));
        writer.name("before_page_load");
        this.listOfStringAdapter.toJson(writer, provider.getBeforePageLoad());
        writer.name("on_page_loaded");
        this.listOfStringAdapter.toJson(writer, provider.getOnPageLoaded());
        writer.endObject();
    }
}
