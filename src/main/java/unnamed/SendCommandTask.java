/*
 * Sends one command, whose code depends on mode, to the CommandSink reached through the owner's
 * ServiceHolder.
 */
package unnamed;

public final class SendCommandTask implements Runnable {
   public final byte mode;
   public final TaskContext owner;

   public SendCommandTask(TaskContext owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      TaskContext owner = this.owner;
      // Mode 0 builds command 6, and any other mode builds command 4. Both pass null for the other
      // two arguments.
      switch (mode) {
         case 0:
            ((CommandSink)((ServiceHolder)owner.holder).target).send(AnimateRunner.buildCommand(6, null, null));
            return;
         default:
            ((CommandSink)((ServiceHolder)owner.holder).target).send(AnimateRunner.buildCommand(4, null, null));
            return;
      }
   }
}
