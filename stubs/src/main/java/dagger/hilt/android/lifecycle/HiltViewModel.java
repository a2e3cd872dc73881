// Stand-in for hilt-android's HiltViewModel annotation: the marker on a ViewModel class. The served
// hilt-android AAR is not on the class path of this build and no Hilt processor runs; the tree's
// own factories build the view models.
package dagger.hilt.android.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltViewModel {
}
