/*
 * Converts PgProviderMin to and from a JSON object holding url and logo_url, using one Moshi
 * string adapter for both. Both keys must be present and non-null. The object is built through its
 * two-argument constructor directly, with no bitmask or reflection. Writing emits the two keys in
 * order.
 */
package cz.ixbevex.flyio.service.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Generated JsonAdapter for the PgProviderMin class.
 */
public final class PgProviderMinJsonAdapter extends JsonAdapter<PgProviderMin> {
    /**
     * Index 0 is url and 1 is logo_url, matching the selector tests in fromJson.
     */
    private final JsonReader.Options options;
    /**
     * Serves both keys; fetched once with an empty annotation set.
     */
    private final JsonAdapter<String> stringAdapter;

    public PgProviderMinJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options jsonOptions = JsonReader.Options.of("url", "logo_url");
        this.options = jsonOptions;
        JsonAdapter urlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
        this.stringAdapter = urlAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PgProviderMin)";
    }

    @Override
    public PgProviderMin fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String url = null;
        String logoUrl = null;
        while (reader.hasNext()) {
            // Returns -1 for a key not in options, otherwise that key's index.
            int selector = reader.selectName(this.options);
            if (selector != -1) {
                if (selector != 0) {
                    if (selector != 1) {
                        continue;
                    }
                    logoUrl = this.stringAdapter.fromJson(reader);
                    if (logoUrl == null) {
                        JsonDataException exception = Util.unexpectedNull("logoUrl", "logo_url", reader);
                        throw exception;
                    }
                } else {
                    // A null from the string adapter is rejected here, so a JSON null url fails
                    // while the object is still being read.
                    url = this.stringAdapter.fromJson(reader);
                    if (url == null) {
                        JsonDataException exception = Util.unexpectedNull("url", "url", reader);
                        throw exception;
                    }
                }
            } else {
                // Consumes the unknown key and its value so the loop resumes at the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so an object missing either key is fully consumed before the
        // JsonDataException is thrown.
        if (url == null) {
            JsonDataException exception = Util.missingProperty("url", "url", reader);
            throw exception;
        }
        if (logoUrl == null) {
            JsonDataException exception = Util.missingProperty("logoUrl", "logo_url", reader);
            throw exception;
        }
        return new PgProviderMin(url, logoUrl);
    }

    @Override
    public void toJson(JsonWriter writer, PgProviderMin min) throws IOException {
        // A null object fails with NullPointerException before anything is written; nullable
        // values need nullSafe.
        Objects.requireNonNull(min, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("url");
        this.stringAdapter.toJson(writer, min.getUrl());
        writer.name("logo_url");
        this.stringAdapter.toJson(writer, min.getLogoUrl());
        writer.endObject();
    }
}
