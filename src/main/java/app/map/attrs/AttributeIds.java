/*
 * Holds a fixed array of fourteen integer attribute ids, kept in the order written here.
 */
package app.map.attrs;

public final class AttributeIds {
   public static final int[] ATTRIBUTE_IDS;

   static {
      ATTRIBUTE_IDS = new int[]{2130968772, 2130968808, 2130969059, 2130969099, 2130969169, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969203, 2130969271, 2130969272};
   }
}
