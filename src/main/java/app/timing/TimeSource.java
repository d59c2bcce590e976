/*
 * Declares mark(), which returns a Kotlin TimeMark taken from this source.
 */
package app.timing;

import kotlin.time.TimeMark;

public interface TimeSource {
  TimeMark mark();
}
