/*
 * A single callback class with two behaviors, chosen by the constructor used, which fixes the kind
 * byte. Its eight object slots hold that behavior's arguments. In kind 0, transform makes a
 * callback's active flag follow an incoming toggle state, starts or stops related work, and may
 * launch background thumbnail work or cancel a pending request. In kind 1, it fills a component
 * with a description and six labeled actions bound to an editor view model. Both kinds return
 * UnitValue.INSTANCE, and the slots are cast back to the types the matching constructor stored.
 */
package unnamed;

public final class ConfigurableAction implements ValueMapper {
   public final byte kind;
   public final Object first;
   public final boolean enabled;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Object eighth;

   /**
    * Kind 0 keeps the callback, holder, request, track, mapper, pending request, scope and
    * thumbnail source for the toggle path.
    */
   public ConfigurableAction(RequestCallback callback, boolean enabled, SharedReferenceHolder holder, FrameRequest request, Track track, PositionMapper mapper, PendingRequest pending, TaskScope scope, ThumbnailSource thumbnails) {
      this.kind = (byte)0;
      this.first = callback;
      this.enabled = enabled;
      this.second = holder;
      this.third = request;
      this.fourth = track;
      this.fifth = mapper;
      this.sixth = pending;
      this.seventh = scope;
      this.eighth = thumbnails;
   }

   /**
    * Kind 1 keeps the description, six labels and the view model. enabled decides whether
    * transform changes the component at all.
    */
   public ConfigurableAction(boolean enabled, String description, String firstLabel, String secondLabel, String thirdLabel, String fourthLabel, String fifthLabel, String sixthLabel, EditorViewModel viewModel) {
      this.kind = (byte)1;
      this.enabled = enabled;
      this.first = description;
      this.second = firstLabel;
      this.third = secondLabel;
      this.fourth = thirdLabel;
      this.fifth = fourthLabel;
      this.sixth = fifthLabel;
      this.seventh = sixthLabel;
      this.eighth = viewModel;
   }

   @Override
   public final Object transform(Object value) {
      switch (this.kind) {
         case 0: {
            ToggleState state = (ToggleState)value;
            RequestCallback callback = (RequestCallback)this.first;
            SharedReferenceHolder holder = (SharedReferenceHolder)this.second;
            FrameRequest request = (FrameRequest)this.third;
            Track track = (Track)this.fourth;
            PositionMapper mapper = (PositionMapper)this.fifth;
            PendingRequest pending = (PendingRequest)this.sixth;
            TaskScope scope = (TaskScope)this.seventh;
            ThumbnailSource thumbnails = (ThumbnailSource)this.eighth;
            // Work is done only when the active flag actually changes, so a repeated toggle to the
            // same state has no effect.
            if (callback.isActive() != state.isActive()) {
               boolean active = state.isActive();
               ObservableValue activeState = callback.activeState;
               ((MutableValue)activeState).setValue(active);
               // The callback's active flag, read after it was written, decides the branch.
               // Check.activate also needs enabled, and Check.deactivate runs whenever either
               // condition fails.
               if (callback.isActive() && this.enabled) {
                  Check.activate(holder, callback, request, track, mapper);
               } else {
                  Check.deactivate(callback);
               }

               if (state.isActive()) {
                  LayoutBounds bounds = callback.currentBounds();
                  // Background work needs the callback's current bounds. When those bounds are
                  // null, nothing is launched even though the state is active.
                  if (bounds != null) {
                     ClampMath.launch(scope, null, null, new BackgroundWorkRunner(thumbnails, request, callback, bounds, mapper, null, (byte)3), 3);
                  }
               }

               if (!state.isActive()) {
                  // Turning the toggle off cancels the pending request.
                  pending.cancel((Object)null);
               }
            }

            return UnitValue.INSTANCE;
         }
         default: {
            Component component = (Component)value;
            String description = (String)this.first;
            String firstLabel = (String)this.second;
            String secondLabel = (String)this.third;
            String thirdLabel = (String)this.fourth;
            String fourthLabel = (String)this.fifth;
            String fifthLabel = (String)this.sixth;
            String sixthLabel = (String)this.seventh;
            EditorViewModel viewModel = (EditorViewModel)this.eighth;
            if (this.enabled) {
               ActionUtils.setDescription(component, description);
               // Each label is paired with an ActionHandler on the same view model. The handler
               // mode bytes run from 2 to 7 in label order.
               ActionUtils.setActions(
                  component,
                  EntryFactory.listOf(
                     new LabeledAction[]{
                        new LabeledAction(firstLabel, new ActionHandler(viewModel, (byte)2)),
                        new LabeledAction(secondLabel, new ActionHandler(viewModel, (byte)3)),
                        new LabeledAction(thirdLabel, new ActionHandler(viewModel, (byte)4)),
                        new LabeledAction(fourthLabel, new ActionHandler(viewModel, (byte)5)),
                        new LabeledAction(fifthLabel, new ActionHandler(viewModel, (byte)6)),
                        new LabeledAction(sixthLabel, new ActionHandler(viewModel, (byte)7))
                     }
                  )
               );
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
