// Stands in for the shrinker annotation proguard.KeepName of the 3D viewer SDK's build, which is
// not published: a marker that keeps the name of a class or member that is found by name. It has
// no effect at run time.
package proguard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
}
