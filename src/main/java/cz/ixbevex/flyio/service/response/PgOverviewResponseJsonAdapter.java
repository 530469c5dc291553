/*
 * Converts JSON objects to and from PgOverviewResponse values through Moshi, with the nested
 * overview object passed to an adapter for Overview. The constructor fetches a boolean, an int and
 * an Overview adapter once, and both directions reuse them. fromJson collects the four accepted
 * keys in any order and skips the rest. It fails if any of them is null or absent. toJson emits
 * the same keys from the response's getters.
 */
package cz.ixbevex.flyio.service.response;

import cz.ixbevex.flyio.service.data.Overview;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class PgOverviewResponseJsonAdapter extends JsonAdapter<PgOverviewResponse> {
   /**
    * Its positions 0 to 3 must line up with the case labels in fromJson, since selectName returns
    * an index into this table.
    */
   private final JsonReader.Options options;
   /**
    * Shared by success and update_required, which are both primitive booleans.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<Overview> overviewAdapter;

   public PgOverviewResponseJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options optionsValue = JsonReader.Options.of("success", "available_version_code", "update_required", "overview");
      this.options = optionsValue;
      Class<Boolean> booleanType = Boolean.TYPE;
      EmptySet emptySet = EmptySet.INSTANCE;
      // No qualifier annotations are requested, and the trailing name only labels this adapter in
      // error messages.
      JsonAdapter adapter = moshi.adapter(booleanType, emptySet, "success");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, emptySet, "availableVersionCode");
      this.intAdapter = adapter;
      adapter = moshi.adapter(Overview.class, emptySet, "overview");
      this.overviewAdapter = adapter;
   }

   @Override
   public PgOverviewResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Left null until their key is read, which is how the checks after the loop detect a missing
      // key.
      Boolean success = null;
      Integer availableVersionCode = null;
      Boolean updateRequired = null;
      Overview overview = null;

      while(reader.hasNext()) {
         // Unknown keys give -1. A repeated key is read again, and its last value wins.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown key: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Boolean successValue = this.booleanAdapter.fromJson(reader);
            if (successValue == null) {
               // Separates a JSON null on a present key from a key that is absent altogether,
               // which is reported after the loop.
               JsonDataException successError = Util.unexpectedNull("success", "success", reader);
               throw successError;
            }

            success = successValue.booleanValue();
            break;
         case 1:
            Integer versionCodeValue = this.intAdapter.fromJson(reader);
            if (versionCodeValue == null) {
               JsonDataException versionCodeError = Util.unexpectedNull("availableVersionCode", "available_version_code", reader);
               throw versionCodeError;
            }

            availableVersionCode = versionCodeValue.intValue();
            break;
         case 2:
            Boolean updateRequiredValue = this.booleanAdapter.fromJson(reader);
            if (updateRequiredValue == null) {
               JsonDataException updateRequiredError = Util.unexpectedNull("updateRequired", "update_required", reader);
               throw updateRequiredError;
            }

            updateRequired = updateRequiredValue.booleanValue();
            break;
         case 3:
            // The whole nested object is delegated to the Overview adapter, so its inner layout is
            // handled there, not here.
            Overview overviewValue = this.overviewAdapter.fromJson(reader);
            if (overviewValue == null) {
               JsonDataException overviewError = Util.unexpectedNull("overview", "overview", reader);
               throw overviewError;
            }

            overview = overviewValue;
         }
      }

      // The fields are checked in declaration order after the object closes. An input such as
      // {"overview":{}} fails on success first, even though two more keys are missing.
      reader.endObject();
      if (success == null) {
         JsonDataException missingSuccess = Util.missingProperty("success", "success", reader);
         throw missingSuccess;
      } else {
         boolean successFlag = success.booleanValue();
         if (availableVersionCode == null) {
            JsonDataException missingVersionCode = Util.missingProperty("availableVersionCode", "available_version_code", reader);
            throw missingVersionCode;
         } else {
            int versionCode = availableVersionCode.intValue();
            if (updateRequired == null) {
               JsonDataException missingUpdateRequired = Util.missingProperty("updateRequired", "update_required", reader);
               throw missingUpdateRequired;
            } else {
               boolean updateFlag = updateRequired.booleanValue();
               if (overview == null) {
                  JsonDataException missingOverview = Util.missingProperty("overview", "overview", reader);
                  throw missingOverview;
               } else {
                  // Built only when every one of the four fields was supplied.
                  return new PgOverviewResponse(successFlag, versionCode, updateFlag, overview);
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, PgOverviewResponse value) throws IOException {
      // Rejects a null response rather than emitting JSON null; wrapping with nullSafe() is what
      // the message suggests for nullable values.
      Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
      // Writes all four keys in a fixed order, using the names fromJson expects.
      writer.beginObject();
      writer.name("success");
      this.booleanAdapter.toJson(writer, value.getSuccess());
      writer.name("available_version_code");
      this.intAdapter.toJson(writer, value.getAvailableVersionCode());
      writer.name("update_required");
      this.booleanAdapter.toJson(writer, value.getUpdateRequired());
      writer.name("overview");
      this.overviewAdapter.toJson(writer, value.getOverview());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Produces a constant description naming PgOverviewResponse.
      StringBuilder sb = new StringBuilder();
      sb.append("GeneratedJsonAdapter(" + "PgOverviewResponse" + ')');
      String result = sb.toString();
      return result;
   }
}
