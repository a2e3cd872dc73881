// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelInject (no registry serves it):
// the marker on a ViewModel's constructor. No Hilt processor runs here; the tree's own factories
// build the view models.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
