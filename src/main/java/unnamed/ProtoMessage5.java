/*
 * A message type with two int fields and a boolean whose single default instance is registered
 * with LiteMessage when the class loads. dynamicMethod switches on method - 1: 0 gives byte 1, 2
 * message info, 3 a new instance, 4 a builder and 5 the default. Every other value, including 1,
 * throws a NullPointerException.
 */
package unnamed;

public final class ProtoMessage5 extends LiteMessage {
  private static final ProtoMessage5 DEFAULT_INSTANCE;
  static {
    ProtoMessage5 instance = new ProtoMessage5();
    DEFAULT_INSTANCE = instance;
    LiteMessage.registerDefault(ProtoMessage5.class, instance);
  }

  private int firstField_;
  private int secondField_;
  private boolean flagField_;

  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] objects = new Object[] {"", "", ProtoEnumVerifiers.DEFAULT_VERIFIER, ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }

      case 3:
        return new ProtoMessage5();

      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        throw null;
    }
  }
}
