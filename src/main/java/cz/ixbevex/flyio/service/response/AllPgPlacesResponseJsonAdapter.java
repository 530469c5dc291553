/*
 * Converts JSON objects to and from AllPgPlacesResponse values through Moshi. The constructor asks
 * the given Moshi instance for one adapter per field type and builds a table of the four accepted
 * keys. fromJson walks the object's keys and hands each known key's value to the matching adapter.
 * It builds the response only after all four fields were seen. toJson writes the same four fields
 * back under the same snake_case keys, and both directions share the adapters built once in the
 * constructor.
 */
package cz.ixbevex.flyio.service.response;

import cz.ixbevex.flyio.service.data.PgPlaceMin;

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

public final class AllPgPlacesResponseJsonAdapter extends JsonAdapter<AllPgPlacesResponse> {
   /**
    * Key table whose positions 0 to 3 (success, available_version_code, update_required, places)
    * are the indices selectName returns and the switch in fromJson branches on, so reordering the
    * keys means reordering the cases.
    */
   private final JsonReader.Options options;
   /**
    * One adapter serves both success and update_required, since both are primitive booleans.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<List<PgPlaceMin>> listOfPgPlaceMinAdapter;

   public AllPgPlacesResponseJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options optionsValue = JsonReader.Options.of("success", "available_version_code", "update_required", "places");
      this.options = optionsValue;
      Class<Boolean> booleanType = Boolean.TYPE;
      EmptySet emptySet = EmptySet.INSTANCE;
      // The empty set means no qualifier annotations, and the last argument is the field name
      // Moshi uses when it reports errors from this adapter.
      JsonAdapter adapter = moshi.adapter(booleanType, emptySet, "success");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, emptySet, "availableVersionCode");
      this.intAdapter = adapter;
      // Types.newParameterizedType builds the List<PgPlaceMin> parameterized type
      adapter = moshi.adapter(Types.newParameterizedType(List.class, PgPlaceMin.class), emptySet, "places");
      this.listOfPgPlaceMinAdapter = adapter;
   }

   @Override
   public AllPgPlacesResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Boxed locals start as null, so after the loop a null means the key never appeared in the
      // object.
      Boolean success = null;
      Integer availableVersionCode = null;
      Boolean updateRequired = null;
      List<PgPlaceMin> places = null;

      while(reader.hasNext()) {
         // selectName gives the key's index in options, or -1 for any other key. Key order in the
         // input doesn't matter, and a key seen twice keeps its later value.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown key: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Boolean successValue = this.booleanAdapter.fromJson(reader);
            if (successValue == null) {
               // A key that is present but holds JSON null is rejected here, with an error
               // separate from the missing-key one below.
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
            List<PgPlaceMin> placesValue = this.listOfPgPlaceMinAdapter.fromJson(reader);
            if (placesValue == null) {
               JsonDataException placesError = Util.unexpectedNull("places", "places", reader);
               throw placesError;
            }

            places = placesValue;
         }
      }

      // After the closing brace is consumed, the fields are checked in a fixed order. For an
      // object lacking both success and places, the thrown error names only success.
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
                  // Reached only when all four fields were read; skipped unknown keys leave no
                  // trace in the result.
                  return new AllPgPlacesResponse(successFlag, versionCode, updateFlag, places);
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, AllPgPlacesResponse value) throws IOException {
      // A null response is refused instead of being written as JSON null, and the message points
      // callers to nullSafe() for that case.
      Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
      // All four keys are always written, in this fixed order and under the exact names fromJson
      // looks up, so this output is accepted by fromJson.
      writer.beginObject();
      writer.name("success");
      this.booleanAdapter.toJson(writer, value.getSuccess());
      writer.name("available_version_code");
      this.intAdapter.toJson(writer, value.getAvailableVersionCode());
      writer.name("update_required");
      this.booleanAdapter.toJson(writer, value.getUpdateRequired());
      writer.name("places");
      this.listOfPgPlaceMinAdapter.toJson(writer, value.getPlaces());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Returns a fixed label naming the target type, for logs and error messages.
      StringBuilder sb = new StringBuilder();
      sb.append("GeneratedJsonAdapter(" + "AllPgPlacesResponse" + ')');
      String result = sb.toString();
      return result;
   }
}
