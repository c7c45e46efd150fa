/*
 * Lets a type hand out its annotations as a raw List.
 */
package unnamed;

import java.util.List;

public interface Annotatable {
    List getAnnotations();
}
