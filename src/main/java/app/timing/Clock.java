/*
 * Declares now(), a single long reading of the current time.
 */
package app.timing;

public interface Clock {
  long now();
}
