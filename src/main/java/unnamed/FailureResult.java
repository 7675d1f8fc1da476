/*
 * A worker failure result that carries output data and compares by that data alone. The
 * no-argument constructor uses OutputData.EMPTY.
 */
package unnamed;

public final class FailureResult extends WorkerResult {
   public final OutputData outputData;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && FailureResult.class == o.getClass()) {
         FailureResult failure = (FailureResult) o;
         return this.outputData.equals(failure.outputData);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixing in the class-name hash keeps this value apart from the bare data hash.
      int classHash = FailureResult.class.getName().hashCode() * 31;
      return this.outputData.hashCode() + classHash;
   }

   @Override
   public final String toString() {
      return "Failure {mOutputData=" + this.outputData + '}';
   }

   public FailureResult() {
      this(OutputData.EMPTY);
   }

   public FailureResult(OutputData outputData) {
      this.outputData = outputData;
   }
}
