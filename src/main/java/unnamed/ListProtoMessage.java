/*
 * A message type with two list fields whose single default instance is registered with
 * DelegateHost when the class loads. dynamicMethod converts its code with StringTemplate.toIndex,
 * then maps 2 to message info, 3 to a new instance, 4 to a builder, and anything else to null.
 */
package unnamed;

public final class ListProtoMessage extends DelegateHost {
  private static final ListProtoMessage defaultInstance;
  static {
    ListProtoMessage instance = new ListProtoMessage();
    defaultInstance = instance;
    DelegateHost.registerDefault(ListProtoMessage.class, instance);
  }

  private ProtoList items = ProtoLists.EMPTY;
  /**
   * Starts as the very same list object as items.
   */
  private ProtoList secondaryItems = items;

  @Override
  public final Object dynamicMethod(int method, DelegateHost host) {
    switch (StringTemplate.toIndex(method)) {
      case 2: {
        Object[] objects = new Object[] {"", ""};
        return new MessageInfo(defaultInstance, "", objects);
      }
      case 3:
        return new ListProtoMessage();

      case 4:
        return new ListProtoBuilder(defaultInstance);

      default:
        return null;
    }
  }
}
