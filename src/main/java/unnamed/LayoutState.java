/*
 * Mutable holder of layout and transition fields with two operations: reset sets the selected and
 * pending indexes to -1, and setLevel records a level in the range 0 to 1.
 */
package unnamed;

public final class LayoutState {
   public boolean active;
   public int flags;
   public Metadata2 listener;
   public byte anchor;
   public Mapper mapper;
   public int frameCount;
   public ScaledSize animator;
   public mp5 size;
   public Clock2 startTransition;
   public Clock2 endTransition;
   public Clock2 exitTransition;
   public TransitionSpec startSpec;
   public TransitionSpec endSpec;
   public PaintSpec paint;
   public byte gravity;
   public StateObserver observer;
   public float scale;
   public float targetScale;
   public os3 first;
   public os3 second;
   public byte alignment;
   public OptionsBase scope;
   public int selectedIndex;
   public boolean isEnabled;
   public byte kind;
   public LayoutObserver layout;
   public Policy policy;
   public int pendingIndex;
   public short padding;
   public Bounds source;
   public ShapeSpec shape;
   public boolean visible;
   public MessageHandler handler;
   public jw2 bounds;
   public short offsetX;
   public short offsetY;
   public long timestamp;
   public Long durationMs;

   public final void reset() {
      this.selectedIndex = -1;
      this.pendingIndex = -1;
   }

   public final void setLevel(float level) {
      // mc9.o receives whether the level lies between 0 and 1 inclusive.
      mc9.o(level >= 0.0F && level <= 1.0F);
      // A zero level keeps the previous level as the scale
      this.scale = level != 0.0F ? level : this.targetScale;
      // targetScale always keeps the raw level. For example, setLevel(0.4) followed by setLevel(0)
      // leaves scale at 0.4 and sets targetScale to 0.
      this.targetScale = level;
   }
}
