/*
 * A message with optional video and audio settings, backed by a shared default instance. The
 * static block registers that instance. parseFrom and newBuilder both start from it. Setters mark
 * set fields in a bit field, and getters fall back to default instances when a field is unset.
 */
package unnamed;

public final class MediaRenderConfig extends DelegateHost {
   private static final MediaRenderConfig DEFAULT_INSTANCE = new MediaRenderConfig();
   /**
    * Bit 1 means video was set and bit 2 means audio was set. The setters only add bits and never
    * clear them.
    */
   private int bitField;
   private VideoSettings video;
   private AudioSettings audio;

   static {
      // Static initializers run in textual order, so DEFAULT_INSTANCE already exists when it is
      // registered here.
      DelegateHost.registerDefaultInstance(MediaRenderConfig.class, DEFAULT_INSTANCE);
   }

   public static MediaRenderConfig parseFrom(ProtoInput data, yp9 extensionRegistry) {
      return (MediaRenderConfig)DelegateHost.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static MediaRenderConfigBuilder newBuilder() {
      return (MediaRenderConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Never returns null: an unset field yields the AudioSettings default instance.
    */
   public final AudioSettings getAudio() {
      AudioSettings audio = this.audio;
      return audio == null ? AudioSettings.getDefaultInstance() : audio;
   }

   public final void setVideo(VideoSettings value) {
      this.video = value;
      this.bitField |= 1;
   }

   public final void setAudio(AudioSettings value) {
      this.audio = value;
      this.bitField |= 2;
   }

   @Override
   public final Object dynamicMethod(int method, DelegateHost other) {
      // Ordinal 3 creates an empty message, 4 creates a builder around the default instance, and 2
      // creates the ir9 object. Any other ordinal returns null.
      int ordinal = StringTemplate.ordinalOf(method);
      if (ordinal != 2) {
         if (ordinal != 3) {
            if (ordinal != 4) {
               return null;
            }
            return new MediaRenderConfigBuilder(DEFAULT_INSTANCE);
         }
         return new MediaRenderConfig();
      }
      Object[] objects = {"", "", ""};
      return new ir9(DEFAULT_INSTANCE, "", objects);
   }

   public final VideoSettings getVideo() {
      VideoSettings video = this.video;
      return video == null ? VideoSettings.getDefaultInstance() : video;
   }
}
