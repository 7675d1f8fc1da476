/*
 * Protobuf-lite style message with a bit field and three sub-messages. dynamicMethod serves the
 * runtime's requests by index from one shared default instance.
 */
package unnamed;

public final class ProtoRecord extends BaseProtoMessage {
  private static final ProtoRecord DEFAULT_INSTANCE;

  static {
    ProtoRecord defaultInstance = new ProtoRecord();
    DEFAULT_INSTANCE = defaultInstance;
    // The default instance is registered when the class is initialised, so it exists before any
    // dynamicMethod call.
    BaseProtoMessage.registerDefaultInstance(ProtoRecord.class, defaultInstance);
  }

  private int bitField;
  private HeaderProto header;
  private BodyProto body;
  private ProtoMessage6 footer;

  @Override
  public final Object dynamicMethod(int i) {
    // Shift to a zero-based method index
    int method = i - 1;
    // After the shift, 0 returns (byte) 1, 2 returns message info, 3 returns a new instance, 4
    // returns a builder and 5 returns the default instance. For example, i = 5 gives method 4 and
    // a new ProtoBuilder.
    if (method != 0) {
      if (method != 2) {
        if (method != 3) {
            if (method != 4) {
                if (method == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
          return new ProtoBuilder(DEFAULT_INSTANCE);
        }
        return new ProtoRecord();
      }
      Object[] objects = {"", "", "", ""};
      ProtoRecord defaultInstance = DEFAULT_INSTANCE;
      String info = "";
      Object[] messageObjects = objects;
      return new ProtoMessageInfo(defaultInstance, info, messageObjects);
    }
    return (byte) 1;

  }
}
