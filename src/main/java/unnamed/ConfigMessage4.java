/*
 * Message class whose single default instance is registered with w3b when the class loads; f
 * answers numbered requests about that instance.
 */
package unnamed;

public final class ConfigMessage4 extends w3b {
  // Field names are resolved by name through the message info.
  private static final ConfigMessage4 zzb = new ConfigMessage4();
  private int zzd;
  private Object zzf;
  private int zzg;
  private int zzh;
  private j7b zzi;
  private j7b zzj;
  private int zzk;
  private int zze = 0;

  static {
    w3b.k(ConfigMessage4.class, zzb);
  }

  @Override
  public final Object f(int methodToInvoke) {
    // Cases use methodToInvoke minus one: 1 gives byte 1, 3 the q5b descriptor, 4 a new instance,
    // 5 an ova, 6 the default; 2 or any other value reaches throw null, which raises a
    // NullPointerException.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        ConfigMessage4 defaultInstance = ConfigMessage4.zzb;
        return new q5b(defaultInstance, "",
          new Object[]{"", "", "", "", a69.Q, "", a79.R, "", "", "", gq7.S, e3b.class});
      case 3:
        return new ConfigMessage4();
      case 4:
        return new ova(zzb);
      case 5:
        return zzb;
      default:
        throw null;
    }
  }
}
