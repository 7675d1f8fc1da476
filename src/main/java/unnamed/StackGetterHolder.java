package unnamed;

public abstract class StackGetterHolder {
  /**
   * Tried in array order. The first class that loads, is an im6 and has a no-arg constructor wins.
   */
  public static final String[] STACK_GETTER_CLASSES =
      new String[] {
        "com.google.common.flogger.util.StackWalkerStackGetter",
        "com.google.common.flogger.util.JavaLangAccessStackGetter"
      };

  /**
   * Resolved once, when the class initializes.
   */
  public static final im6 STACK_GETTER = getStackGetter();

  private static im6 getStackGetter() {
    // Tries each specialized stack getter in turn; the generic implementation is the fallback.
    for (int n = 0; n < STACK_GETTER_CLASSES.length; n++) {
      try {
        Class<? extends im6> cls =
            Class.forName(STACK_GETTER_CLASSES[n]).asSubclass(im6.class);
        return cls.getDeclaredConstructor().newInstance();
      } catch (Throwable e) {
        // Any failure moves on to the next implementation.
      }
    }
    return new im6();
  }
}
