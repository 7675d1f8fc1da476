/*
 * Autofill handler for a view: construction checks autofill support, then looks up the view's
 * AutofillId and fails when none is found.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillNode implements AutofillHandler {
   public final ua owner;
   public final NodeTree source;
   public final AutofillId autofillId;

   public AutofillNode(ua view, NodeTree tree) {
      this.owner = view;
      this.source = tree;
      AutofillChecks.requireSupport(view);
      UnitConverter entry = AutofillIds.lookup(view);
      AutofillId id;
      // A missing lookup entry and an entry holding null both leave id null, which the next check
      // turns into the "Required value was null." error.
      if (entry != null) {
         id = (AutofillId)entry.value;
      } else {
         id = null;
      }

      if (id != null) {
         this.autofillId = id;
      } else {
         throw StringTemplate.error("Required value was null.");
      }
   }
}
