package app.timing;

/**
 * MonotonicTimeSource builds its marks from nanoTime elapsed since class load.
 */
public interface TimeSource {
  TimePoint mark();
}
