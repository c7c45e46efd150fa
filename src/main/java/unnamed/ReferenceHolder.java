/*
 * An AtomicReference under its own final class name, adding no members.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder extends AtomicReference {
}
