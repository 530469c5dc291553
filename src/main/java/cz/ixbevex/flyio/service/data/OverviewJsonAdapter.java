/*
 * Reads and writes an Overview as a JSON object with one required key, providers. A delegate list
 * adapter obtained from Moshi decodes and encodes the list. fromJson walks every key of the
 * object, keeps the last providers value seen, and builds the Overview only after the whole object
 * has been read. toJson writes the same single key back.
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
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Generated JsonAdapter for the Overview class.
 */
public final class OverviewJsonAdapter extends JsonAdapter<Overview> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<PgProvider>> listOfPgProviderAdapter;

    /**
     * The only property has no default, so fromJson calls the public constructor directly, with no
     * mask and no reflection.
     */
    public OverviewJsonAdapter(Moshi moshi) {
        super();
        // "providers" is index 0, the only branch in fromJson.
        JsonReader.Options jsonOptions = JsonReader.Options.of("providers");
        this.options = jsonOptions;
        // The delegate is fetched once, with no qualifier annotations. The "providers" name labels
        // this lookup in Moshi's error messages.
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, PgProvider.class), EmptySet.INSTANCE, "providers");
        this.listOfPgProviderAdapter = listAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Overview)";
    }

    @Override
    public Overview fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        List<PgProvider> providers = null;
        // Repeated keys are accepted. Each providers value overwrites the one before, so
        // {"providers":[a],"providers":[b]} yields [b].
        while (reader.hasNext()) {
            // A reader set to fail on unknown names throws JsonDataException on the -1 branch
            // instead of skipping.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null reaches the check below; any other value that is not a list of
                    // PgProvider fails inside the delegate.
                    providers = this.listOfPgProviderAdapter.fromJson(reader);
                    if (providers == null) {
                        JsonDataException exception = Util.unexpectedNull("providers", "providers", reader);
                        throw exception;
                    }
                    break;
            }
        }
        reader.endObject();
        // The key is required. An absent one fails here, after the object is consumed; an explicit
        // null already failed inside the loop with unexpectedNull.
        if (providers == null) {
            JsonDataException exception = Util.missingProperty("providers", "providers", reader);
            throw exception;
        }
        // Example: {"providers":[]} gives an Overview with an empty list, while {} fails above as
        // a missing property.
        return new Overview(providers);
    }

    @Override
    public void toJson(JsonWriter writer, Overview overview) throws IOException {
        // A null value is rejected here; wrap this adapter with nullSafe() for nullable values.
        Objects.requireNonNull(overview, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("providers");
        // The list is written through the same delegate that reads it, so a value that was written
        // can be read back.
        this.listOfPgProviderAdapter.toJson(writer, overview.getProviders());
        writer.endObject();
    }
}
