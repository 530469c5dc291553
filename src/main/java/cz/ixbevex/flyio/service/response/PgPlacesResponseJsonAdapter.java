/*
 * Converts JSON objects to and from PgPlacesResponse values through Moshi, with the places array
 * read as a list of PgPlace. The constructor obtains the field adapters once from the given Moshi
 * instance. fromJson gathers the four known keys in whatever order they come, skips others, and
 * refuses nulls or absent keys. toJson writes the fields back under those same keys, so one
 * instance handles both directions for any number of documents.
 */
package cz.ixbevex.flyio.service.response;

import cz.ixbevex.flyio.service.data.PgPlace;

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

public final class PgPlacesResponseJsonAdapter extends JsonAdapter<PgPlacesResponse> {
   /**
    * Index table for selectName: success is 0, available_version_code 1, update_required 2 and
    * places 3, matching the switch cases in fromJson.
    */
   private final JsonReader.Options options;
   /**
    * Used for both boolean fields, success and update_required.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<List<PgPlace>> listOfPgPlaceAdapter;

   public PgPlacesResponseJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options optionsValue = JsonReader.Options.of("success", "available_version_code", "update_required", "places");
      this.options = optionsValue;
      Class<Boolean> booleanType = Boolean.TYPE;
      EmptySet emptySet = EmptySet.INSTANCE;
      // The empty annotation set asks for an unqualified adapter, and the field name is only used
      // to label errors.
      JsonAdapter adapter = moshi.adapter(booleanType, emptySet, "success");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, emptySet, "availableVersionCode");
      this.intAdapter = adapter;
      // Types.newParameterizedType builds the List<PgPlace> parameterized type
      adapter = moshi.adapter(Types.newParameterizedType(List.class, PgPlace.class), emptySet, "places");
      this.listOfPgPlaceAdapter = adapter;
   }

   @Override
   public PgPlacesResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Null marks "not yet seen", so the post-loop checks can tell a missing key from one that
      // was read.
      Boolean success = null;
      Integer availableVersionCode = null;
      Boolean updateRequired = null;
      List<PgPlace> places = null;

      while(reader.hasNext()) {
         // -1 means a key outside the table. Duplicates overwrite earlier values, so
         // {"success":true,"success":false} ends with success false.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown key: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Boolean successValue = this.booleanAdapter.fromJson(reader);
            if (successValue == null) {
               // Thrown when the key exists but its value is JSON null; a key that never appears
               // is handled after the loop.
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
            // The list adapter reads the whole array, delegating each element to the PgPlace
            // adapter that Moshi supplied.
            List<PgPlace> placesValue = this.listOfPgPlaceAdapter.fromJson(reader);
            if (placesValue == null) {
               JsonDataException placesError = Util.unexpectedNull("places", "places", reader);
               throw placesError;
            }

            places = placesValue;
         }
      }

      // Checks follow the order success, version code, update flag, places. Only the first missing
      // field is reported, so an empty object {} fails on success.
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
               if (places == null) {
                  JsonDataException missingPlaces = Util.missingProperty("places", "places", reader);
                  throw missingPlaces;
               } else {
                  // Returned only when none of the four fields is missing.
                  return new PgPlacesResponse(successFlag, versionCode, updateFlag, places);
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, PgPlacesResponse value) throws IOException {
      // Refuses a null response instead of writing JSON null; callers that need nulls should wrap
      // the adapter with nullSafe(), as the message says.
      Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
      // Every key is written, in the same order each time, with the names fromJson reads, so the
      // output can be parsed back by this adapter.
      writer.beginObject();
      writer.name("success");
      this.booleanAdapter.toJson(writer, value.getSuccess());
      writer.name("available_version_code");
      this.intAdapter.toJson(writer, value.getAvailableVersionCode());
      writer.name("update_required");
      this.booleanAdapter.toJson(writer, value.getUpdateRequired());
      writer.name("places");
      this.listOfPgPlaceAdapter.toJson(writer, value.getPlaces());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Builds a constant description naming PgPlacesResponse, shown when the adapter is printed.
      StringBuilder sb = new StringBuilder();
      sb.append("GeneratedJsonAdapter(" + "PgPlacesResponse" + ')');
      String result = sb.toString();
      return result;
   }
}
