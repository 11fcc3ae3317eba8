/*
 * Picks the random source by Android API level: a new RandomImpl at level 34 or above, else the
 * base provider's random. SdkVersion reads the level once, reflectively, when it is first loaded.
 */
package app.compat;

import platform.BaseSdkProvider;

import platformrandom.RandomImpl;

import util.random.RandomBase;

public class SdkAwareProvider extends BaseSdkProvider {
   @Override
   public RandomBase getRandom() {
      return (RandomBase)(this.isApiAtLeast(34) ? new RandomImpl() : super.getRandom());
   }

   public final boolean isApiAtLeast(int level) {
      Integer apiLevel = SdkAwareProvider.SdkVersion.sdkInt;
      // A null level counts as new enough, so where the level is unknown getRandom also picks
      // RandomImpl; with level 33 against 34 this returns false.
      return apiLevel == null || apiLevel.intValue() >= level;
   }

   public static final class SdkVersion {
      public static final SdkAwareProvider.SdkVersion INSTANCE = new SdkAwareProvider.SdkVersion();
      public static final Integer sdkInt;

      // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
      static {
         Integer version;
         try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object)null);
            version = value instanceof Integer ? (Integer)value : null;
         } catch (Throwable e) {
            version = null;
         }

         sdkInt = version != null && version.intValue() > 0 ? version : null;
      }
   }
}
