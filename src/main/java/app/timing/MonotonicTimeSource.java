/*
 * Measures time in nanoseconds as an offset from startNanos, the System.nanoTime value taken when
 * the class initialises. read and mark pass that offset through NanoClock.Reading. elapsedSince
 * and differenceBetween subtract readings with Kotlin's saturating long math rather than plain
 * subtraction.
 */
package app.timing;

import kotlin.time.DurationUnit;
import kotlin.time.LongSaturatedMathKt;
import kotlin.time.TimeMark;

public final class MonotonicTimeSource implements TimeSource {
  public static final MonotonicTimeSource instance = new MonotonicTimeSource();
  public static final long startNanos = System.nanoTime();

  @Override
  public TimeMark mark() {
    return NanoClock.Reading.wrap(read());
  }

  public final long differenceBetween(long one, long another) {
    return LongSaturatedMathKt.saturatingOriginsDiff(one, another, DurationUnit.NANOSECONDS);
  }

  public final long elapsedSince(long startNs) {
    return LongSaturatedMathKt.saturatingDiff(elapsedNanos(), startNs, DurationUnit.NANOSECONDS);
  }

  public long read() {
    return NanoClock.Reading.of(elapsedNanos());
  }

  public final long elapsedNanos() {
    return System.nanoTime() - startNanos;
  }

  @Override
  public String toString() {
    return "TimeSource(System.nanoTime())";
  }
}
