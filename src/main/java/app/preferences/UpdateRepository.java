/*
 * Declares the update-check contract. A Response value carries whether the check succeeded, the
 * available version code and whether an update is required, and LiveData streams expose the
 * results. checkForUpdate takes a Kotlin Continuation and returns Object, the calling shape of a
 * Kotlin suspend function, so Java callers must supply the continuation.
 */
package app.preferences;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UpdateRepository{
  final class Response{
    public final boolean success;
    public final int availableVersionCode;
    public final boolean updateRequired;

    /**
     * A plain value type compared field by field, so equal responses hash alike.
     */
    public Response(boolean success, int availableVersionCode, boolean updateRequired){
      this.success = success;
      this.availableVersionCode = availableVersionCode;
      this.updateRequired = updateRequired;
    }

    @Override
    public boolean equals(Object other){
      if (this == other) return true;
      if (!(other instanceof Response)) return false;
      Response response = (Response) other;
      return success == response.success && availableVersionCode == response.availableVersionCode
          && updateRequired == response.updateRequired;
    }

    @Override
    public int hashCode(){
      // Example: success true, version 12 and updateRequired false give (1 * 31 + 12) * 31 + 0 =
      // 1333.
      int result = ((success ? 1 : 0) * 31 + availableVersionCode) * 31;
      return result + (updateRequired ? 1 : 0);
    }

    @Override
    public String toString(){
      return "Response(success=" + success + ", availableVersionCode=" + availableVersionCode
          + ", updateRequired=" + updateRequired + ")";
    }
  }
  LiveData<Boolean> getUpdateRequired();
  Object checkForUpdate(Response response, Continuation<? super Unit> continuation);
  LiveData<Boolean> getUpdateChecked();
  LiveData<Boolean> getUpdateEvents();
}
