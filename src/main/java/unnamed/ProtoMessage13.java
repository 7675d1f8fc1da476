/*
 * Message type whose single default instance is registered with LiteMessage when the class loads.
 * dynamicMethod answers runtime requests by op code.
 */
package unnamed;

public final class ProtoMessage13 extends LiteMessage {
	private static final ProtoMessage13 DEFAULT_INSTANCE = new ProtoMessage13();

	private int bitField;

	private ItemList firstList = ListDefaults.EMPTY;
	/**
	 * All three lists start as the same empty list object.
	 */
	private ItemList secondList = firstList;
	private ItemList thirdList = secondList;

	private long timeOffset;

	@Override
	public final Object dynamicMethod(int opCode) {
		// Op codes 3 to 7 give the layout, a new instance, a builder, the default instance and a
		// class-built default; any other code gives null.
		int smallOpCode = opCode - 1;
		if (smallOpCode != 2) {
			if (smallOpCode != 3) {
				if (smallOpCode != 4) {
					if (smallOpCode != 5) {
						if (smallOpCode != 6) {
							return null;
						}
						return LiteMessage.buildDefault(ProtoMessage13.class);
					}
					return DEFAULT_INSTANCE;
				}
				return new MessageBuilder(DEFAULT_INSTANCE);
			}
			return new ProtoMessage13();
		}
		return new MessageLayout(
			DEFAULT_INSTANCE,
			"",
			new Object[]{
				"",
				"",
				"",
				"",
				ProtoEntry.class,
				""
			}
		);
	}

	static {
		LiteMessage.registerDefaultInstance(ProtoMessage13.class, DEFAULT_INSTANCE);
	}
}
