package app.timing;

/**
 * Holds four thread-local slots and a flag that reports whether they are in use; the flag is
 * always off.
 */
public abstract class ThreadSlots {
  public static final boolean enabled;

  public static final ThreadLocal[] slots = new ThreadLocal[4];
  static {
    enabled = false;
    // Fill every entry so that no slot is null once the class has been initialized.
    for (int i = 0; i < slots.length; i++) {
      slots[i] = new ThreadLocal<>();
    }
  }

  public static final boolean isEnabled() {
    return enabled;
  }
}
