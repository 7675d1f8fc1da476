/*
 * Implements four unrelated functions chosen by kind, each exposed as a shared constant. Kind 0
 * reads and caches a package version, and kind 1 returns an empty string. Kind 2 turns a
 * FlagConfig into a FlagSnapshot message. Any other kind turns one status code into a default
 * ConfigResponse and rethrows every other StatusException.
 */
package unnamed;

import android.content.Context;

public final class ConfigFunction implements ObjectFunction {

	public static final ConfigFunction packageNameFunction = new ConfigFunction((byte) 0);
	public static final ConfigFunction emptyStringFunction = new ConfigFunction((byte) 1);
	public static final ConfigFunction flagsFunction = new ConfigFunction((byte) 2);
	public static final ConfigFunction configFunction = new ConfigFunction((byte) 3);

	public final byte kind;

	public ConfigFunction(byte kind) {
		this.kind = kind;
	}

	@Override
	public final Object apply(Object input) {
		byte t = this.kind;

		switch (t) {
			case 0:
				Context context = (Context) input;
				// Double-checked caching. The unlocked read skips the lock once a version is
				// cached, and the second read inside the lock keeps two threads from both reading
				// it. A null result is stored as null, so the next call reads again.
				String cached = MeasurementVersionCache.version;
				if (cached == null) {
					synchronized (MeasurementVersionCache.class) {
						cached = MeasurementVersionCache.version;
						if (cached == null) {
							String pkg = "com.google.android.gms.measurement";
							cached = PackageVersionReader.read(context, pkg);
							MeasurementVersionCache.version = cached;
						}
					}
				}
				return cached;

			case 1:
				Context ctx = (Context) input;
				FlagHandle unused = ClientFlags.defaultFlag;
				return "";

			case 2:
				FlagConfig config = (FlagConfig) input;
				MessageBuilder builder = FlagSnapshot.newBuilder();

				// A null config yields an empty snapshot rather than null.
				if (config == null) {
					FlagSnapshot out = (FlagSnapshot) builder.build();
					return out;
				}

				for (FlagValue flag : (Iterable<FlagValue>) config.getFlags()) {
					MessageBuilder flagBuilder = FlagEntry.newBuilder();
					String name = flag.getName();
					flagBuilder.ensureMutable();
					((FlagEntry) flagBuilder.instance).setName(name);

					// Type codes 1 to 5 map to long, boolean, double, string and bytes; type 3,
					// for example, gives idx 2 and a double. Code 0 throws, and any other code
					// logs and makes the whole call return null, dropping the entries already
					// built.
					int type = flag.getTypeCode();
					int idx = type - 1;
					if (type == 0) {
						throw null;
					}
					switch (idx) {
						case 0:
							long l = flag.getLongValue();
							flagBuilder.ensureMutable();
							((FlagEntry) flagBuilder.instance).setLongValue(l);
							break;

						case 1:
							boolean b = flag.getBooleanValue();
							flagBuilder.ensureMutable();
							((FlagEntry) flagBuilder.instance).setBooleanValue(b);
							break;

						case 2:
							double d = flag.getDoubleValue();
							flagBuilder.ensureMutable();
							((FlagEntry) flagBuilder.instance).setDoubleValue(d);
							break;

						case 3:
							String str = flag.getStringValue();
							flagBuilder.ensureMutable();
							((FlagEntry) flagBuilder.instance).setStringValue(str);
							break;

						case 4:
							ByteBlob ev = flag.getBytesValue();
							flagBuilder.ensureMutable();
							((FlagEntry) flagBuilder.instance).setBytesValue(ev);
							break;

						default:
							Logger2.reportError("No known flag type");
							return null;
					}

					FlagEntry entry = (FlagEntry) flagBuilder.build();
					builder.ensureMutable();
					((FlagSnapshot) builder.instance).addFlag(entry);
				}

				// appId, version and buildId are always copied, but setting only when hasSetting
				// is true.
				String appId = config.getAppId();
				builder.ensureMutable();
				((FlagSnapshot) builder.instance).setAppId(appId);

				String version = config.getVersion();
				builder.ensureMutable();
				((FlagSnapshot) builder.instance).setVersion(version);

				long buildId = config.getBuildId();
				builder.ensureMutable();
				((FlagSnapshot) builder.instance).setBuildId(buildId);

				if (config.hasSetting()) {
					ByteBlob setting = config.getSetting();
					builder.ensureMutable();
					((FlagSnapshot) builder.instance).setSetting(setting);
				}

				FlagSnapshot result = (FlagSnapshot) builder.build();
				return result;

			default:
				StatusException error = (StatusException) input;
				int status = error.statusCode;

				// Only this status code is answered with a fresh, timestamped fallback response
				if (status != 29514) {
					// Any other status is rethrown unchanged.
					throw error;
				}

				MessageBuilder resBuilder = ConfigResponse.newBuilder();
				MessageBuilder settingsBuilder = SettingsMessage.newBuilder();

				// The fallback carries only a settings message stamped with the current wall-clock
				// time.
				long now = System.currentTimeMillis();
				settingsBuilder.ensureMutable();
				((SettingsMessage) settingsBuilder.instance).setTimestamp(now);

				SettingsMessage messageProto = (SettingsMessage) settingsBuilder.build();
				resBuilder.ensureMutable();
				((ConfigResponse) resBuilder.instance).setSettings(messageProto);

				ConfigResponse fallback = (ConfigResponse) resBuilder.build();
				return fallback;
		}
	}
}
