// Stands in for the shrinker annotation proguard.KeepPublic of the 3D viewer SDK's build, which is
// not published: a marker that keeps the public members of a class. It has no effect at run time.
package proguard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepPublic {
}
