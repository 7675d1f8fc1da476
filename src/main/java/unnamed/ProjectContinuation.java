/*
 * Suspend frame for ProjectRepository.refreshThumbnail. Its fields hold the function's locals and
 * resume state across suspension.
 */
package unnamed;

public final class ProjectContinuation extends SuspendFrame {
   public boolean active;
   public Object result;
   public long startTime;
   public long endTime;
   public final ProjectRepository owner;
   public int resumeState;

   public ProjectContinuation(ProjectRepository owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object value) {
      // The value is kept for refreshThumbnail to read once it re-enters with this frame.
      this.result = value;
      // Sign bit marks this frame as resumed before re-entering the suspend function.
      this.resumeState |= Integer.MIN_VALUE;
      // Re-enters with zero, null and false arguments, passing this frame as the continuation.
      return this.owner.refreshThumbnail((long)0, null, false, this);
   }
}
