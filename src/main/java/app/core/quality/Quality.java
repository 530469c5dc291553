/*
 * Quality levels ordered from LOW to ULTRA_HIGH, with ordinals following declaration order.
 */
package app.core.quality;

public enum Quality {
   LOW,
   MEDIUM,
   HIGH,
   ULTRA_HIGH;

   private Quality() {
   }
}
