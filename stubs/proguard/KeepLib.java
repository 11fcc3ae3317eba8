// Stands in for the shrinker annotation proguard.KeepLib of the 3D viewer SDK's build, which is
// not published: a marker that keeps a library class or member, as the SDK marks what its callers
// reach. It has no effect at run time.
package proguard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepLib {
}
